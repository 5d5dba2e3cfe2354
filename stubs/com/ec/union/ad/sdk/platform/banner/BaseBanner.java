// Stand-in for the host ad framework's banner base: the methods that Banner overrides and the
// layout params of the banner frame.
package com.ec.union.ad.sdk.platform.banner;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ViewGroup;

import com.ec.union.ad.sdk.platform.IECAdListener;

import org.json.JSONObject;

public abstract class BaseBanner {
    public abstract void show(Activity activity, ViewGroup containner, String posId, JSONObject showParam, IECAdListener adListener);

    public abstract void setVisibility(boolean isShow);

    public abstract void onPause(Activity activity);

    public abstract void onStop(Activity activity);

    public abstract void onResume(Activity activity);

    public abstract void onDestroy(Activity activity);

    public abstract void onRestart(Activity activity);

    public abstract void onStart(Activity activity);

    public abstract void onNewIntent(Activity activity, Intent intent);

    public abstract void onSaveInstanceState(Activity activity, Bundle outState);

    public abstract void onConfigurationChanged(Activity activity, Configuration newConfig);

    protected ViewGroup.LayoutParams genLayoutParams(ViewGroup container, JSONObject showParam) {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
