/*
 * Drives the real PayAgent, Entry and Banner in the order a host would call them. One object
 * serves as the pay, ad-init and ad listener, and the prefix of each printed line tells which path
 * answered. Meta-data has to be in place before PayAgent.onApplicationCreate reads it. The main
 * looper has to be idled after show so that work posted to the main thread runs before the
 * container is inspected.
 */
package com.ec.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.ec.adap.PayAgent;
import com.ec.adap.UtilMi;
import com.ec.union.ad.sdk.platform.BaseEntry;
import com.ec.union.ad.sdk.platform.ECAdError;
import com.ec.union.ad.sdk.platform.IECAdListener;
import com.ec.union.ecu.spg.intface.IECEPayResultListener;
import com.ec.union.ecu.spg.model.DetailedPayInfo;
import com.ec.union.miad.Banner;
import com.ec.union.miad.Entry;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

/**
 * Plays the host: runs every job of PayAgent, Entry and Banner once and prints what comes back.
 * Inputs are system properties, e.g. mvn -B test -Dtest=HostExample -Dmi.appId=123 -Dad.posId=p1
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample implements IECEPayResultListener, BaseEntry.IInitListener, IECAdListener {

    @Test
    public void run() throws Exception {
        // Sends android.util.Log output to standard output, so SDK log lines appear between the
        // printed results.
        ShadowLog.stream = System.out;
        Application application = RuntimeEnvironment.getApplication();
        Bundle metaData = new Bundle();
        // A property left out uses the default shown. A property given as empty, e.g. -Dmi.appId=,
        // leaves the key out, so UtilMi returns null for it.
        putIfGiven(metaData, UtilMi.MI_APP_ID_KEY, System.getProperty("mi.appId", "2882303761517000000"));
        putIfGiven(metaData, UtilMi.MI_APP_KEY_KEY, System.getProperty("mi.appKey", "5561700000000"));
        application.getApplicationInfo().metaData = metaData;

        PayAgent payAgent = new PayAgent();
        // Type and version are printed before onApplicationCreate; PayAgentTest shows they need no
        // startup.
        System.out.println(payAgent.getType(application) + " " + payAgent.getVersion(application));
        payAgent.onApplicationCreate(application);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        payAgent.onMainActivityCreate(activity);
        // Login and quit listeners are lambdas because each of those interfaces has a single
        // method.
        payAgent.login(activity, userInfo -> System.out.println("login success: " + userInfo));
        // The order ids and product id default to cp-0001, plat-0001 and coins_60. This object
        // receives the pay result through onSuccess(String) or onFailure.
        payAgent.pay(activity, new DetailedPayInfo(System.getProperty("pay.cpOrderId", "cp-0001"),
                System.getProperty("pay.platOrderId", "plat-0001"), System.getProperty("pay.productId", "coins_60")), this);
        payAgent.quit(activity, () -> System.out.println("quit"));

        Entry entry = new Entry();
        System.out.println(entry.getSdkNm() + " " + entry.getSdkVer() + " " + Arrays.toString(entry.getSdkPermission()));
        // Boolean.parseBoolean gives true only for "true" in any letter case, so any other text
        // turns debug off.
        entry.init(application, new JSONObject().put("appId", System.getProperty("ad.appId", "2882303761517000001"))
                .put("isDebug", Boolean.parseBoolean(System.getProperty("ad.isDebug", "true"))), this);

        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        Banner banner = new Banner();
        // The posId comes from ad.posId, and the show params are empty.
        banner.show(activity, container, System.getProperty("ad.posId", "banner-pos-1"), new JSONObject(), this);
        // Runs the main-thread work the banner load waits on, as BannerTest does, before the
        // container's children are counted.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("container children: " + container.getChildCount());
        // Hiding acts on the host container itself, as BannerTest checks with GONE, which is why
        // the container's visibility is printed next.
        banner.setVisibility(false);
        System.out.println("container visibility: " + (container.getVisibility() == View.GONE ? "GONE" : "VISIBLE"));
        // onDestroy takes the ad view out of its frame.
        banner.onDestroy(activity);
    }

    /**
     * The value is never null here, because every property read above has a default; only an empty
     * value is skipped.
     */
    private static void putIfGiven(Bundle metaData, String key, String value) {
        if (!value.isEmpty()) {
            metaData.putString(key, value);
        }
    }

    @Override
    public void onSuccess(String paymentResultInfo) {
        System.out.println("pay success: " + paymentResultInfo);
    }

    @Override
    public void onFailure(String msg) {
        System.out.println("pay failure: " + msg);
    }

    /**
     * The no-argument onSuccess belongs to BaseEntry.IInitListener; overloading keeps it apart
     * from the pay listener's onSuccess(String).
     */
    @Override
    public void onSuccess() {
        System.out.println("init success");
    }

    @Override
    public void onFail(ECAdError error) {
        System.out.println("init failure: " + error);
    }

    @Override
    public void onAdReady() {
        System.out.println("banner ready");
    }

    @Override
    public void onAdFailed(ECAdError error) {
        System.out.println("banner failed: " + error);
    }

    @Override
    public void onAdShow() {
        System.out.println("banner shown");
    }

    @Override
    public void onAdClick() {
        System.out.println("banner clicked");
    }

    @Override
    public void onAdDismissed() {
        System.out.println("banner dismissed");
    }
}
