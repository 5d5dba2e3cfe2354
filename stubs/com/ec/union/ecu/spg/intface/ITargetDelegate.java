// Stand-in for the host framework's pay delegate interface: the methods that PayAgent overrides.
package com.ec.union.ecu.spg.intface;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.ec.union.ecu.spg.model.DetailedPayInfo;

import java.util.Map;

public interface ITargetDelegate {
    void attachBaseContext(Application application);

    String getType(Context context);

    String getVersion(Context context);

    void onApplicationCreate(Application application);

    void onMainActivityCreate(Activity activity);

    void onStart(Activity activity);

    void onRestart(Activity activity);

    void onPause(Activity activity);

    void onResume(Activity activity);

    void onStop(Activity activity);

    void onDestroy(Activity activity);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void onNewIntent(Activity activity, Intent intent);

    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);

    void login(Activity activity, IECELoginResultListener loginResultListener);

    void checkMissingOrders(Activity activity, IMissingRewardResultListener missingRewardListener);

    void quit(Activity activity, IECQuitResultListener resultListener);

    void reportUserGameInfoData(Activity activity, Map userGameInfo);

    void pay(Activity activity, DetailedPayInfo detailedPayInfo, IECEPayResultListener payResultListener);

    void jumpSpecialArea(Activity activity);
}
