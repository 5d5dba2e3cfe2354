/*
 * Checks PayAgent against the host pay interface under Robolectric. Startup should hand both
 * meta-data values to HyDJ.init and the main activity to the shared HyDJ instance. Login and quit
 * should answer at once. Pay should turn the result of HyDJ.wxPay into host callbacks. Tests that
 * replace HyDJ use a scoped static mock, so its static methods act normally again once the try
 * block closes.
 */
package com.ec.adap;

import static org.junit.Assert.assertEquals;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.*;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.ec.union.ecu.spg.intface.IECELoginResultListener;
import com.ec.union.ecu.spg.intface.IECEPayResultListener;
import com.ec.union.ecu.spg.intface.IECQuitResultListener;
import com.ec.union.ecu.spg.model.DetailedPayInfo;
import com.ec.union.ecu.spg.model.UserInfo;
import com.xiaomi.hy.dj.HyDJ;
import com.xiaomi.hy.dj.PayResultCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PayAgentTest {
    private final PayAgent payAgent = new PayAgent();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final DetailedPayInfo payInfo = new DetailedPayInfo("cp-1", "plat-1", "prod-1");
    private final IECEPayResultListener payListener = mock(IECEPayResultListener.class);

    @Test
    public void startsSdkWithMetaDataKeysAndMainActivity() {
        Application application = RuntimeEnvironment.getApplication();
        Bundle metaData = new Bundle();
        metaData.putString(UtilMi.MI_APP_ID_KEY, "id-1");
        metaData.putString(UtilMi.MI_APP_KEY_KEY, "key-1");
        // Meta-data is set before onApplicationCreate, which the test expects to read both keys
        // and pass them to HyDJ.init.
        application.getApplicationInfo().metaData = metaData;
        HyDJ sdk = mock(HyDJ.class);
        try (MockedStatic<HyDJ> hyDJ = mockStatic(HyDJ.class)) {
            // getInstance must return the mock so that the call on the shared instance in
            // onMainActivityCreate can be verified.
            hyDJ.when(HyDJ::getInstance).thenReturn(sdk);
            payAgent.onApplicationCreate(application);
            payAgent.onMainActivityCreate(activity);
            // The callback is matched with any(), since only the application and the two
            // credentials are checked.
            hyDJ.verify(() -> HyDJ.init(eq(application), eq("id-1"), eq("key-1"), any()));
            verify(sdk).onMainActivityCreate(activity);
        }
    }

    @Test
    public void typeVersionLoginAndQuitAnswerAtOnce() {
        // Type and version are compared as one joined string: "mipay", a space, then "3.4.2".
        assertEquals("mipay 3.4.2", payAgent.getType(activity) + " " + payAgent.getVersion(activity));
        IECELoginResultListener loginListener = mock(IECELoginResultListener.class);
        payAgent.login(activity, loginListener);
        // Login should succeed with some UserInfo, with no SDK call mocked.
        verify(loginListener).onSuccess(any(UserInfo.class));
        IECQuitResultListener quitListener = mock(IECQuitResultListener.class);
        payAgent.quit(activity, quitListener);
        verify(quitListener).onQuit();
    }

    @Test
    public void unpaidFailsWithCodeAndMsgOfPlatformOrCpOrder() {
        // Without a mock, wxPay fails with -1 and a message naming the purchase's order id and
        // charge code. The expected text shows PayAgent sends the platform order id plat-1 as that
        // order id and prod-1 as the charge code. It also shows PayAgent reports a failure as
        // "code:<code>, msg:<msg>".
        payAgent.pay(activity, payInfo, payListener);
        verify(payListener).onFailure("code:-1, msg:unpaid: order plat-1, charge code prod-1");

        // getPlatOrderId throws here, and the expected message names cp-2. So a failing platform
        // id should fall back to the cp order id rather than abort the payment.
        payAgent.pay(activity, new DetailedPayInfo("cp-2", "plat-2", "prod-2") {
            @Override
            public String getPlatOrderId() {
                throw new IllegalStateException();
            }
        }, payListener);
        verify(payListener).onFailure("code:-1, msg:unpaid: order cp-2, charge code prod-2");
    }

    @Test
    public void paidGivesPaymentResultInfo() {
        HyDJ paid = mock(HyDJ.class);
        // Argument 2 is the PayResultCallback; calling onSuccess on it synchronously lets the
        // result reach the listener before the static mock is closed.
        doAnswer(call -> {
            ((PayResultCallback) call.getArgument(2)).onSuccess("cp-1");
            return null;
        }).when(paid).wxPay(any(), any(), any());
        try (MockedStatic<HyDJ> hyDJ = mockStatic(HyDJ.class)) {
            hyDJ.when(HyDJ::getInstance).thenReturn(paid);
            payAgent.pay(activity, payInfo, payListener);
        }
        // Success should hand the host getPaymentResultInfo of the same pay info,
        // "cpOrderId=cp-1&platOrderId=plat-1&productId=prod-1", not the order id that the callback
        // received.
        verify(payListener).onSuccess(payInfo.getPaymentResultInfo());
    }
}
