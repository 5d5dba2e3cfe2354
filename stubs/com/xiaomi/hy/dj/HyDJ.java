// Stand-in for Xiaomi's game payment SDK, a billing service that is not rebuilt here: init checks
// its keys, and every payment answers unpaid.
package com.xiaomi.hy.dj;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.hy.dj.purchase.RepeatPurchase;

public class HyDJ {
    private static final HyDJ INSTANCE = new HyDJ();

    public static void init(Context context, String appId, String appKey, InitCallback callback) {
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            callback.onInitFail("appId or appKey is empty");
        } else {
            callback.onInitCompleted();
        }
    }

    public static HyDJ getInstance() {
        return INSTANCE;
    }

    public void onMainActivityCreate(Activity activity) {
    }

    public void wxPay(Activity activity, RepeatPurchase purchase, PayResultCallback callback) {
        callback.onError(-1, "unpaid: order " + purchase.getCpOrderId() + ", charge code " + purchase.getChargeCode());
    }
}
