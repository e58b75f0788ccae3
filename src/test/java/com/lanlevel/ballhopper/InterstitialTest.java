/*
 * Drives the interstitial through one cycle on the stub worker. It shows a loaded ad, asks again
 * while nothing is loaded, then taps the placeholder to dismiss it. Each step is read from the
 * last crazyAds entry and from the decor view's child count, since the stub adds its placeholder
 * to the container it was given.
 */
package com.lanlevel.ballhopper;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {
    /**
     * Throws if the tag has no entries. The tag's list is fetched twice, once for its size.
     */
    private static String lastAdLog() {
        return ShadowLog.getLogsForTag("crazyAds").get(ShadowLog.getLogsForTag("crazyAds").size() - 1).msg;
    }

    @Test
    public void showsReadyAdOrLoadsOneAndReloadsAfterDismiss() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling 3 s first lets the workers be created and the interstitial loaded before any
        // show.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int children = decor.getChildCount();

        Ads.showInterstitial();
        assertEquals("inter:onAdPresent", lastAdLog());
        // The stub adds its placeholder to the decor view at full size, so the decor has one child
        // more.
        assertEquals(children + 1, decor.getChildCount());

        // The stub's show cleared the loaded id, so isReady is false now and this call loads
        // instead of showing. The child count stays the same.
        Ads.showInterstitial();
        assertEquals("inter:onAdLoaded", lastAdLog());
        assertEquals(children + 1, decor.getChildCount());

        // The placeholder is the child added last, at the old count. Clicking it runs the stub's
        // recycle and then onAdDismissed.
        decor.getChildAt(children).performClick();
        assertEquals(children, decor.getChildCount());
        assertEquals("inter:onAdDismissed", ShadowLog.getLogsForTag("crazyAds").get(9).msg);
        // A last entry of onAdLoaded after the dismissal shows a new ad is loaded once the old one
        // closes. Index 9 is fixed by every crazyAds entry logged since startup.
        assertEquals("inter:onAdLoaded", lastAdLog());
    }
}
