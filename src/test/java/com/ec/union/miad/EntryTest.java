/*
 * Checks Entry, the ad platform entry. init should first check that an SDK class can be loaded and
 * then that an appId is given. The static adInit should start MiMoNewSdk once and report through
 * the main looper, retry after a failure, and turn away a call made while an init is still
 * running. Entry keeps this state in four static fields, which reset clears by reflection;
 * BannerTest reuses reset and start.
 */
package com.ec.union.miad;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;

import com.ec.union.ad.sdk.platform.BaseEntry;
import com.ec.union.ad.sdk.platform.ECAdError;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.mockito.MockedConstruction;
import org.mockito.MockedStatic;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class EntryTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final Entry.IAdInitListener listener = mock(Entry.IAdInitListener.class);

    /** Entry keeps its state in statics: each test starts as a new process would. */
    @Before
    public void resetEntry() throws Exception {
        reset();
    }

    static void reset() throws Exception {
        // These names must match Entry's static fields exactly; otherwise getDeclaredField throws
        // NoSuchFieldException and every test fails in setup.
        for (String name : new String[]{"appId", "isDebug", "isInit", "isIniting"}) {
            Field field = Entry.class.getDeclaredField(name);
            field.setAccessible(true);
            // Fields typed exactly boolean get false, and the rest get null. A primitive field
            // cannot be set to null: Field.set would throw.
            field.set(null, field.getType() == boolean.class ? false : null);
        }
    }

    /**
     * Returns the mock listener so callers can verify whether onSuccess or onFail was called.
     */
    static BaseEntry.IInitListener start(Context context, String params) throws Exception {
        BaseEntry.IInitListener initListener = mock(BaseEntry.IInitListener.class);
        new Entry().init(context, new JSONObject(params), initListener);
        return initListener;
    }

    private static String failure(BaseEntry.IInitListener initListener) {
        ArgumentCaptor<ECAdError> error = ArgumentCaptor.forClass(ECAdError.class);
        // This verify fails unless onFail was called exactly once.
        verify(initListener).onFail(error.capture());
        return error.getValue().toString();
    }

    @Test
    public void startChecksSdkClassThenAppId() throws Exception {
        Entry entry = new Entry();
        assertEquals("miad 1.5.6", entry.getSdkNm() + " " + entry.getSdkVer());
        assertArrayEquals(Config.MI_PLATFORM_PERMISSION, entry.getSdkPermission());

        verify(start(app, "{\"appId\":\"a1\"}")).onSuccess();
        // An empty appId fails with code 111, and the message starts with the name and version as
        // "miad:1.5.6".
        assertEquals("code:111, msg:miad:1.5.6参数未初始化...", failure(start(app, "{\"appId\":\"\"}")));
        // A class loader whose parent is null can only reach bootstrap classes, so the SDK class
        // is not found. The expected code is 112 even though "{}" has no appId, which shows the
        // class check runs before the appId check.
        Context noSdk = new ContextWrapper(app) {
            @Override
            public ClassLoader getClassLoader() {
                return new ClassLoader(null) {
                };
            }
        };
        assertEquals("code:112, msg:miad:1.5.6找不到jar关键类...", failure(start(noSdk, "{}")));
    }

    @Test
    public void isDebugIsReadOnlyWhenPresent() throws Exception {
        // The first start stores isDebug true. The second start, without the key, must leave it
        // true, so the Builder that adInit creates still gets setDebug(true).
        start(app, "{\"appId\":\"a1\",\"isDebug\":true}");
        start(app, "{\"appId\":\"a1\"}");
        // Every Builder constructed inside the block is a mock that still runs the real methods,
        // so build keeps working. get(0) is the first Builder made.
        try (MockedConstruction<MIMOAdSdkConfig.Builder> builders = mockConstruction(MIMOAdSdkConfig.Builder.class,
                withSettings().defaultAnswer(CALLS_REAL_METHODS))) {
            // The listener is null here because only the Builder is inspected.
            Entry.adInit(app, null);
            verify(builders.constructed().get(0)).setDebug(true);
        }
    }

    @Test
    public void adInitInitsOnceThenSucceedsAtOnce() throws Exception {
        start(app, "{\"appId\":\"a1\"}");
        // CALLS_REAL_METHODS lets the real init run and report success while the static call is
        // still recorded.
        try (MockedStatic<MiMoNewSdk> sdk = mockStatic(MiMoNewSdk.class, CALLS_REAL_METHODS)) {
            Entry.adInit(app, listener);
            // Success is not reported synchronously; it waits until the main looper runs.
            verify(listener, never()).onSuccess();
            shadowOf(Looper.getMainLooper()).idle();
            verify(listener).onSuccess();
            // After a success, a second call reports onSuccess again without any idle. The static
            // verify, which defaults to once, shows the SDK was initialised only once.
            Entry.adInit(app, listener);
            verify(listener, times(2)).onSuccess();
            sdk.verify(() -> MiMoNewSdk.init(any(), any(), any(), any(), any()));
        }
    }

    @Test
    public void failedInitIsRetriedAndCallDuringInitFails() throws Exception {
        // start reports 111 here, which is ignored. appId is left empty, so MiMoNewSdk.init
        // answers -1 and the failure text ends with that code.
        start(app, "{\"appId\":\"\"}");
        Entry.adInit(app, listener);
        shadowOf(Looper.getMainLooper()).idle();
        verify(listener).onFailed("mi init failed : -1");

        // After a failed init, a new start with a1 lets adInit try the SDK again.
        start(app, "{\"appId\":\"a1\"}");
        // This mock does nothing in init, so the first call never finishes and the second call is
        // refused with the in-progress message. The SDK is still called only once.
        try (MockedStatic<MiMoNewSdk> sdk = mockStatic(MiMoNewSdk.class)) {
            Entry.adInit(app, listener);
            Entry.adInit(app, listener);
            verify(listener).onFailed("正在初始化中。");
            sdk.verify(() -> MiMoNewSdk.init(any(), any(), any(), any(), any()));
        }
    }
}
