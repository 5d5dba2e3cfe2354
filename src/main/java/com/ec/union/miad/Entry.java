/*
 * Initializes the MiMo ad SDK in two stages. onApplicationCreate checks by reflection that the SDK
 * class is present and reads appId and an optional debug flag from the init params into static
 * fields. It then reports to mInitListener but does not start the SDK. adInit, called by ad types
 * such as Banner, runs MiMoNewSdk.init with those static fields and delivers the result on the
 * main thread. The static isInit and isIniting flags record success and an init in progress.
 */
package com.ec.union.miad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ec.union.ad.sdk.Ut;
import com.ec.union.ad.sdk.platform.BaseEntry;
import com.ec.union.ad.sdk.platform.ECAdError;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

public class Entry extends BaseEntry {
    /**
     * Set in onApplicationCreate and read by adInit, so it stays null if adInit runs first.
     */
    private static String appId;
    private static boolean isDebug = false;
    /**
     * Set only by a successful SDK init; from then on adInit returns at once.
     */
    private static boolean isInit = false;
    /**
     * True from the start of MiMoNewSdk.init until either of its callbacks fires.
     */
    private static boolean isIniting = false;

    public Entry() {
        sdkNm = Config.MI_PLATFORM_NAME;
        sdkVer = Config.MI_PLATFORM_VER;
        sdkPermission = Config.MI_PLATFORM_PERMISSION;
    }

    @Override
    public void onApplicationCreate() {
        // Looked up by name through the context class loader, so a missing SDK class is reported
        // as error 112.
        Class<?> miMoSdkCls = Ut.getCls(mContext.getClassLoader(), Config.MI_CLS_NM);
        if (miMoSdkCls == null) {
            if (mInitListener != null) {
                mInitListener.onFail(new ECAdError(112, sdkNm + Config.ExplainConfig.MI_AD_SPLIT_FLAG + sdkVer + Config.ExplainConfig.MI_MAIN_CLS_NOT_EXIST));
            }
        } else {
            appId = mInitParams.optString(Config.MI_APPID_KEY);
            // An empty appId fails with error 111 and leaves the debug flag unchanged.
            if (Ut.isStringEmpty(appId)) {
                if (mInitListener != null) {
                    mInitListener.onFail(new ECAdError(111, sdkNm + Config.ExplainConfig.MI_AD_SPLIT_FLAG + sdkVer + Config.ExplainConfig.MI_PARAM_EMPTY));
                }
            } else {
                if (mInitParams.has(Config.MI_IS_DEBUG)) {
                    // Read only when the key exists; otherwise the earlier value, false by
                    // default, is kept.
                    isDebug = mInitParams.optBoolean(Config.MI_IS_DEBUG, false);
                }

                if (mInitListener != null) {
                    mInitListener.onSuccess();
                }
            }
        }
    }

    @Override
    public void onActivityCreate(Activity activity) {

    }

    @Override
    public void onDestroy(Activity activity) {

    }

    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onRestart(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onStop(Activity activity) {

    }

    public interface IAdInitListener {
        void onSuccess();

        void onFailed(String failedMsg);
    }

    public static void adInit(Context applicationContext, final IAdInitListener listener) {
        // After a success, later calls complete at once on the caller's thread without touching
        // the SDK.
        if (isInit) {
            if (listener != null) {
                listener.onSuccess();
            }
            return;
        }

        // A second caller during a running init is told it failed, not queued, and has to call
        // again later.
        if (isIniting) {
            if (listener != null) {
                listener.onFailed("正在初始化中。");
            }
            return;
        }
        isIniting = true;

        String appName = Ut.getAppName(applicationContext);
        MIMOAdSdkConfig.Builder builder = new MIMOAdSdkConfig.Builder();
        // One flag switches on both debug and staging mode.
        builder.setDebug(isDebug).setStaging(isDebug);

        MIMOAdSdkConfig config = builder.build();
        MiMoNewSdk.init(applicationContext, appId, appName, config, new IMediationConfigInitListener() {
            @Override
            public void onSuccess() {
                Ut.logI("mi init success");
                isIniting = false;
                isInit = true;
                // Posting to the main looper runs the listener on the UI thread, which Banner's
                // view work needs, whatever thread the SDK calls back on.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onSuccess();
                        }
                    }
                });
            }

            @Override
            public void onFailed(final int errorCode) {
                Ut.logI("mi init failed : " + errorCode);
                isIniting = false;
                // Clearing both flags lets a later adInit call try the init again.
                isInit = false;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onFailed("mi init failed : " + errorCode);
                        }
                    }
                });
            }
        });
    }

}
