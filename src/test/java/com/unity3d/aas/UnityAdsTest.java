/*
 * Tests the UnityAds calls on a running MainActivity. Start and finish callbacks reach the current
 * listener with the placement last passed to show. A true finish maps to COMPLETED and false to
 * SKIPPED. setListener replaces the listener given to initialize, and isReady reports no placement
 * ready. The tests call UnityAds.onUnityAdsStart and onUnityAdsFinish themselves to raise the
 * events.
 */
package com.unity3d.aas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.lanlevel.ballhopper.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UnityAdsTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own freshly set-up activity.
     */
    private final Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * Records each callback as a string, with the finish result by its enum name. That lets one
     * list comparison check both the events and their order.
     */
    private static IUnityAdsListener recordTo(final List<String> events) {
        return new IUnityAdsListener() {
            @Override
            public void onUnityAdsStart(String placementId) {
                events.add("start " + placementId);
            }

            @Override
            public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
                events.add("finish " + placementId + " " + result);
            }
        };
    }

    @Test
    public void listenerGetsStartAndFinishWithShownPlacement() {
        List<String> events = new ArrayList<>();
        UnityAds.initialize(activity, "game", recordTo(events));
        UnityAds.show(activity, "rewardedVideo");

        // These calls take no placement, yet the listener still gets the one passed to show.
        UnityAds.onUnityAdsStart();
        UnityAds.onUnityAdsFinish(true);
        // A second finish is passed on as well, so two finish entries are expected.
        UnityAds.onUnityAdsFinish(false);

        assertEquals(List.of("start rewardedVideo", "finish rewardedVideo COMPLETED",
                "finish rewardedVideo SKIPPED"), events);
    }

    @Test
    public void setListenerReplacesInitializedOne() {
        List<String> first = new ArrayList<>();
        List<String> second = new ArrayList<>();
        UnityAds.initialize(activity, "game", recordTo(first));
        UnityAds.setListener(recordTo(second));
        UnityAds.show(activity, "video");

        UnityAds.onUnityAdsStart();

        // Once replaced, the first listener gets nothing.
        assertEquals(List.of(), first);
        assertEquals(List.of("start video"), second);
    }

    @Test
    public void noPlacementIsReady() {
        // Neither name may report ready.
        assertFalse(UnityAds.isReady("rewardedVideo"));
        assertFalse(UnityAds.isReady("video"));
    }
}
