/*
 * Adapts the HyDJ payment SDK to the ITargetDelegate contract. onApplicationCreate initializes the
 * SDK with an app id and key read through UtilMi, and onMainActivityCreate passes the main
 * activity to the SDK instance. pay builds a RepeatPurchase from the DetailedPayInfo and relays
 * the SDK's result to the caller's listener. Login and quit finish at once without calling the
 * SDK, and most lifecycle hooks are empty. HyDJ.init runs at application creation, before the
 * activity-level methods reach HyDJ.getInstance().
 */
package com.ec.adap;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.ec.union.ecu.spg.intface.IECELoginResultListener;
import com.ec.union.ecu.spg.intface.IECEPayResultListener;
import com.ec.union.ecu.spg.intface.IECQuitResultListener;
import com.ec.union.ecu.spg.intface.IMissingRewardResultListener;
import com.ec.union.ecu.spg.intface.ITargetDelegate;
import com.ec.union.ecu.spg.model.DetailedPayInfo;
import com.ec.union.ecu.spg.model.UserInfo;
import com.ec.union.ecu.spg.tool.LogTool;
import com.xiaomi.hy.dj.HyDJ;
import com.xiaomi.hy.dj.InitCallback;
import com.xiaomi.hy.dj.PayResultCallback;
import com.xiaomi.hy.dj.purchase.RepeatPurchase;

import java.util.Map;

public class PayAgent implements ITargetDelegate {

    /**
     * Returned by getType as this adapter's type identifier.
     */
    private static final String PAY_TYPE = "mipay";
    /**
     * Returned by getVersion; it is a fixed string, not read from the SDK at runtime.
     */
    private static final String PAY_VERSION = "3.4.2";


    @Override
    public void attachBaseContext(Application application) {

    }

    @Override
    public String getType(Context context) {
        return PAY_TYPE;
    }

    @Override
    public String getVersion(Context context) {
        return PAY_VERSION;
    }

    @Override
    public void onApplicationCreate(Application application) {
        String appId = UtilMi.getAppId(application);
        LogTool.i("小米appid=" + appId);
        String appKey = UtilMi.getAppKey(application);
        LogTool.i("小米appKey=" + appKey);
        // The catch only covers exceptions thrown synchronously by init, while asynchronous
        // failures arrive in onInitFail. Both paths only log, so application startup continues
        // even when init fails.
        try {
            HyDJ.init(application, appId, appKey, new InitCallback() {
                @Override
                public void onInitCompleted() {
                    LogTool.i("小米初始化成功。");
                }

                @Override
                public void onInitFail(String msg) {
                    LogTool.e("小米初始化失败。msg： " + msg);
                }
            });
        } catch (Exception e) {
            LogTool.e("小米初始化失败。msg： " + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onMainActivityCreate(Activity activity) {
        // Hands the main activity to the SDK instance created by the init in onApplicationCreate.
        HyDJ.getInstance().onMainActivityCreate(activity);
    }

    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onRestart(Activity activity) {

    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onStop(Activity activity) {

    }

    @Override
    public void onDestroy(Activity activity) {

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {

    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {

    }


    @Override
    public void login(Activity activity, IECELoginResultListener loginResultListener) {
        // Reports success at once with an empty UserInfo; no account login goes through the SDK.
        loginResultListener.onSuccess(new UserInfo());
    }


    @Override
    public void checkMissingOrders(Activity activity, IMissingRewardResultListener missingRewardListener) {

    }

    @Override
    public void quit(Activity activity, final IECQuitResultListener resultListener) {
        // Signals quit at once, with no confirmation step.
        resultListener.onQuit();
    }


    @Override
    public void reportUserGameInfoData(Activity activity, Map userGameInfo) {

    }


    @Override
    public void pay(Activity activity, final DetailedPayInfo detailedPayInfo, final IECEPayResultListener payResultListener) {

        RepeatPurchase repeatPurchase = new RepeatPurchase();
        // The platform order id is preferred. Only an exception from getPlatOrderId switches to
        // the CP order id, so a null platform id is passed on unchanged.
        String orderId = null;
        try {
            orderId = detailedPayInfo.getPlatOrderId();
        } catch (Exception e) {
            e.printStackTrace();
            LogTool.i("getPlatOrderId failed.....");
            orderId = detailedPayInfo.getCpOrderId();
        }
        repeatPurchase.setCpOrderId(orderId);
        // The product id doubles as the SDK charge code.
        repeatPurchase.setChargeCode(detailedPayInfo.getProductId());
        // The anonymous callback captures detailedPayInfo and payResultListener, which is why both
        // parameters are final.
        HyDJ.getInstance().wxPay(activity, repeatPurchase, new PayResultCallback() {
            @Override
            public void onSuccess(String cpOrderId) {
                LogTool.i("小米支付成功 cpOrderId:" + cpOrderId);
                // The listener receives the payment result info from the original request, not the
                // cpOrderId the SDK hands back.
                payResultListener.onSuccess(detailedPayInfo.getPaymentResultInfo());
            }

            @Override
            public void onError(int code, String msg) {
                LogTool.e("小米支付失败。code:" + code + ",msg:" + msg);
                // Folds the code and message into one string: code 5 with msg "x" becomes "code:5,
                // msg:x".
                payResultListener.onFailure("code:" + code + ", msg:" + msg);
            }
        });
    }


    @Override
    public void jumpSpecialArea(Activity activity) {
    }
}
