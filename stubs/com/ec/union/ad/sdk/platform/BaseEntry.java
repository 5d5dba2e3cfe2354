// Stand-in for the host ad framework's platform entry: the host creates a subclass, hands in
// context, params and listener through init and reads name, version and permissions.
package com.ec.union.ad.sdk.platform;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;

public abstract class BaseEntry {
    protected String sdkNm;
    protected String sdkVer;
    protected String[] sdkPermission;
    protected Context mContext;
    protected JSONObject mInitParams;
    protected IInitListener mInitListener;

    public interface IInitListener {
        void onSuccess();

        void onFail(ECAdError error);
    }

    public void init(Context context, JSONObject initParams, IInitListener initListener) {
        mContext = context;
        mInitParams = initParams;
        mInitListener = initListener;
        onApplicationCreate();
    }

    public String getSdkNm() {
        return sdkNm;
    }

    public String getSdkVer() {
        return sdkVer;
    }

    public String[] getSdkPermission() {
        return sdkPermission;
    }

    public abstract void onApplicationCreate();

    public abstract void onActivityCreate(Activity activity);

    public abstract void onDestroy(Activity activity);

    public abstract void onStart(Activity activity);

    public abstract void onRestart(Activity activity);

    public abstract void onResume(Activity activity);

    public abstract void onPause(Activity activity);

    public abstract void onStop(Activity activity);
}
