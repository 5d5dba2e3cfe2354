/*
 * Checks Banner under Robolectric. show should wrap the SDK banner in a frame added to the host
 * container and map SDK callbacks onto IECAdListener. A hide before loading should still apply, an
 * old banner should be removed, and errors should reach onAdFailed. Before each test, Entry's
 * static state is cleared and Entry is started with appId a1, because showing relies on Entry
 * having been set up.
 */
package com.ec.union.miad;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.ec.union.ad.sdk.platform.ECAdError;
import com.ec.union.ad.sdk.platform.IECAdListener;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final FrameLayout container = new FrameLayout(activity);
    private final Banner banner = new Banner();
    private final IECAdListener adListener = mock(IECAdListener.class);

    @Before
    public void startEntry() throws Exception {
        // Reset comes before start, so an earlier test's isInit cannot carry over into this one.
        EntryTest.reset();
        EntryTest.start(activity, "{\"appId\":\"a1\"}");
    }

    private FrameLayout show(String posId) {
        banner.show(activity, container, posId, new JSONObject(), adListener);
        // The load's results arrive through posted main-thread work; idling runs it, so the frame
        // and ad view exist when they are read.
        shadowOf(Looper.getMainLooper()).idle();
        // The container's first child is the frame Banner adds; the ad view sits inside that
        // frame.
        return (FrameLayout) container.getChildAt(0);
    }

    @Test
    public void showLoadsBannerIntoFrameAndMapsCallbacks() {
        FrameLayout frame = show("pos-1");
        assertEquals(1, container.getChildCount());
        assertEquals(1, frame.getChildCount());
        verify(adListener).onAdReady();
        verify(adListener).onAdShow();
        // Clicking the ad view, the frame's only child, should reach onAdClick.
        frame.getChildAt(0).performClick();
        verify(adListener).onAdClick();
    }

    /**
     * Layout widths are in pixels. At Robolectric's default mdpi density of 1, the 360dp in the
     * test name equals 360 pixels.
     */
    @Test
    @Config(qualifiers = "land")
    public void landscapeFrameIs360dpWide() {
        assertEquals(360, show("pos-1").getLayoutParams().width);
    }

    @Test
    public void hideBeforeLoadAppliesOnceLoaded() {
        // Hiding before show must be remembered and applied to the container once the banner has
        // loaded.
        banner.setVisibility(false);
        show("pos-1");
        assertEquals(View.GONE, container.getVisibility());
        banner.setVisibility(true);
        assertEquals(View.VISIBLE, container.getVisibility());
    }

    @Test
    public void destroyAndSecondShowRemoveTheOldBanner() {
        // A second show on the same Banner should empty the first frame and leave a single frame
        // in the container.
        FrameLayout first = show("pos-1");
        FrameLayout second = show("pos-2");
        assertEquals(0, first.getChildCount());
        assertEquals(1, container.getChildCount());
        banner.onDestroy(activity);
        assertEquals(0, second.getChildCount());
        // A second onDestroy, after everything has already been removed, must not throw.
        banner.onDestroy(activity);
    }

    @Test
    public void sdkAndInitErrorsReachOnAdFailed() throws Exception {
        // An empty posId makes MMAdBanner report -100. Banner should keep that code and use the
        // SDK error's own text as the message.
        show("");
        ArgumentCaptor<ECAdError> error = ArgumentCaptor.forClass(ECAdError.class);
        verify(adListener).onAdFailed(error.capture());
        assertEquals("code:-100, msg:MMAdError{errorCode=-100, msg=posId is empty}", error.getValue().toString());

        EntryTest.reset();
        // Starting Entry again with an empty appId makes the SDK init fail with -1. The failure
        // text should reach onAdFailed with code -1.
        EntryTest.start(activity, "{\"appId\":\"\"}");
        show("pos-1");
        // times(2) also counts the posId failure, and getValue returns the latest capture.
        verify(adListener, times(2)).onAdFailed(error.capture());
        assertEquals("code:-1, msg:mi init failed : -1", error.getValue().toString());
    }
}
