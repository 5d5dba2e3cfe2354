/*
 * Shows a banner ad through MMAdBanner inside a caller-supplied container, once Entry.adInit
 * reports that the ad SDK is ready. Each show destroys the previous banner, empties the old
 * container, adds a fresh FrameLayout to the new one and loads the ad into it. The last requested
 * visibility is kept in mVisibility, so a hide issued while the ad is still loading is applied
 * again in onAdLoad. SDK callbacks are forwarded to the optional IECAdListener.
 */
package com.ec.union.miad;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ec.union.ad.sdk.Ut;
import com.ec.union.ad.sdk.platform.ECAdError;
import com.ec.union.ad.sdk.platform.IECAdListener;
import com.ec.union.ad.sdk.platform.banner.BaseBanner;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.banner.MMAdBanner;

import org.json.JSONObject;

public class Banner extends BaseBanner {
    /**
     * The single live banner, created per show and released and nulled in onDestroy.
     */
    private MMAdBanner mAdBanner;
    /**
     * Container from the latest show. setVisibility toggles this whole container, not just the
     * banner frame inside it.
     */
    private ViewGroup mContainner;
    /**
     * Last requested visibility, defaulting to shown until setVisibility is called.
     */
    private boolean mVisibility = true;

    @Override
    public void show(final Activity activity, final ViewGroup containner, final String posId, final JSONObject showParam, final IECAdListener adListener) {
        // Nothing is built until init reports back. If init is already done, the callback runs
        // right away; if an init is still running, the show fails through onFailed.
        Entry.adInit(activity.getApplicationContext(), new Entry.IAdInitListener() {
            @Override
            public void onSuccess() {
                // Releases any banner left from an earlier show before a new one is created.
                onDestroy(activity);

                //* 清除已有View
                if (mContainner != null) {
                    // Empties the previous container, which may be the same view as the new one.
                    mContainner.removeAllViews();
                }
                mContainner = containner;
                //* 布局参数
                ViewGroup.LayoutParams layoutParams = genLayoutParams(containner, showParam);
                // In landscape the width is set to 360dp converted to pixels, replacing whatever
                // width genLayoutParams chose.
                if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    layoutParams.width = Ut.dip2px(activity, 360);
                }
                // A dedicated child frame holds the SDK's view, so the next show's removeAllViews
                // clears it as well.
                FrameLayout bannerContainer = new FrameLayout(activity);
                containner.addView(bannerContainer, layoutParams);

                mAdBanner = new MMAdBanner(activity, posId);
                mAdBanner.onCreate();
                // 加载 Banner 广告，完整回调接口
                MMAdConfig mLoadConfig = new MMAdConfig();
                mLoadConfig.supportDeeplink = true;
                // These fixed image (640x320) and view (600x90) sizes go to the SDK no matter what
                // layoutParams were chosen.
                mLoadConfig.imageWidth = 640;
                mLoadConfig.imageHeight = 320;
                mLoadConfig.viewWidth = 600;
                mLoadConfig.viewHeight = 90;
                mLoadConfig.setBannerContainer(bannerContainer);
                mLoadConfig.setBannerActivity(activity);
                mAdBanner.loadAndShow(mLoadConfig, new MMAdBanner.BannerAdInteractionListener() {
                    @Override
                    public void onAdLoad() {
                        // Reapplies the stored visibility, so a setVisibility(false) made during
                        // loading still hides the loaded ad.
                        setVisibility(mVisibility);
                        if (adListener != null) {
                            adListener.onAdReady();
                        }
                    }

                    @Override
                    public void onError(MMAdError error) {
                        if (adListener != null) {
                            // Carries the SDK's numeric error code along with its text form.
                            adListener.onAdFailed(new ECAdError(error.errorCode, error.toString()));
                        }
                    }

                    @Override
                    public void onAdShow() {
                        if (adListener != null) {
                            adListener.onAdShow();
                        }
                    }

                    @Override
                    public void onAdClicked() {
                        if (adListener != null) {
                            adListener.onAdClick();
                        }
                    }

                    @Override
                    public void onAdDismissed() {
                        if (adListener != null) {
                            adListener.onAdDismissed();
                        }
                    }
                });
            }

            @Override
            public void onFailed(String failedMsg) {
                if (adListener != null) {
                    adListener.onAdFailed(new ECAdError(failedMsg));
                }
            }
        });
    }

    @Override
    public void setVisibility(boolean isShow) {
        // Saved even when no container exists yet, so it takes effect once an ad loads.
        mVisibility = isShow;
        if (mContainner != null) {
            if (isShow) {
                mContainner.setVisibility(View.VISIBLE);
                Ut.logI("mi banner 显示");
            } else {
                mContainner.setVisibility(View.GONE);
                Ut.logI("mi banner 隐藏");
            }
        }
    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onStop(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onDestroy(Activity activity) {
        // The null check and reset make calls after the first do nothing, which lets show call
        // this on every request.
        if (mAdBanner != null) {
            mAdBanner.destroy();
            mAdBanner = null;
        }
    }

    @Override
    public void onRestart(Activity activity) {

    }

    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {

    }

    @Override
    public void onSaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onConfigurationChanged(Activity activity, Configuration newConfig) {

    }
}
