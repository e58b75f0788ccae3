/*
 * Checks app startup under Robolectric. Before any activity exists, analytics has logged its start
 * and the ad SDK is ready. An interstitial request made and torn down before the delayed 3 s check
 * must leave the screen and the ad log unchanged.
 */
package com.lanlevel.ballhopper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.MimoSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** No test here lets the first 3 s check run before destroy cancels it, so no ad worker exists. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void startsAnalyticsWithManifestValuesAndAdSdk() {
        // Index 0 means this must be the first log under the TalkingDataGA tag. This test builds
        // no activity, so the entry comes from app startup alone.
        assertEquals("init, appId=YOUR_TD_ID, channelId=YOUR_TD_CHANNEL",
                ShadowLog.getLogsForTag("TalkingDataGA").get(0).msg);
        // The stub's isSdkReady turns true only inside MimoSdk.init, so this passes only once init
        // has run.
        assertTrue(MimoSdk.isSdkReady());
    }

    @Test
    public void showAndDestroyBeforeFirstCheckDoNothing() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ViewGroup decor = (ViewGroup) controller.get().getWindow().getDecorView();
        int children = decor.getChildCount();

        Ads.showInterstitial();
        // Destroying before the looper advances is what this test is about. If the pending check
        // were still queued, the 3 s idle below would run it, and a worker's view or log entries
        // would appear.
        controller.destroy();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        assertEquals(children, decor.getChildCount());
        // A single crazyAds entry is all this sequence may leave. A created interstitial worker's
        // load would add an inter:onAdLoaded entry of its own, as GameScreenTest shows.
        assertEquals(1, ShadowLog.getLogsForTag("crazyAds").size());
    }
}
