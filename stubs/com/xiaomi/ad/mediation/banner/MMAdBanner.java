// Stand-in for the banner of Xiaomi's ad SDK, an ad service that is not rebuilt here: it shows one
// plain solid view in the banner container.
package com.xiaomi.ad.mediation.banner;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

public class MMAdBanner {
    private final String posId;
    private View adView;

    public interface BannerAdInteractionListener {
        void onAdLoad();

        void onError(MMAdError error);

        void onAdShow();

        void onAdClicked();

        void onAdDismissed();
    }

    public MMAdBanner(Activity activity, String posId) {
        this.posId = posId;
    }

    public void onCreate() {
    }

    public void loadAndShow(MMAdConfig config, final BannerAdInteractionListener listener) {
        if (TextUtils.isEmpty(posId)) {
            listener.onError(new MMAdError(-100, "posId is empty"));
            return;
        }
        adView = new View(config.bannerActivity);
        adView.setBackgroundColor(Color.rgb(255, 103, 0));
        adView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClicked();
            }
        });
        config.bannerContainer.addView(adView, new ViewGroup.LayoutParams(config.viewWidth, config.viewHeight));
        listener.onAdLoad();
        listener.onAdShow();
    }

    public void destroy() {
        if (adView != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
            adView = null;
        }
    }
}
