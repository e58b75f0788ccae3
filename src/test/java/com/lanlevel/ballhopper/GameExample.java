/*
 * Prints instead of asserting, so the whole call sequence can be read in the console. It dumps the
 * log so far, then streams later log lines to standard output. It then walks through startup, the
 * UnityAds calls, an interstitial and destroy.
 */
package com.lanlevel.ballhopper;

import com.unity3d.aas.IUnityAdsListener;
import com.unity3d.aas.UnityAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Starts the app as Android does (the application from the manifest, then MainActivity) and
 * makes the game's calls. Run it with: mvn test -Dtest=GameExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
    @Test
    public void run() {
        // Entries logged while the app started, before this method ran, are printed here. The
        // stream set below only receives lines logged after it is set.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println(item.tag + ": " + item.msg);
        }
        ShadowLog.stream = System.out;
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Three seconds of looper time lets the delayed first check run, so the banner and
        // interstitial workers exist before the calls below.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        UnityAds.initialize(controller.get(), "game", new IUnityAdsListener() {
            @Override
            public void onUnityAdsStart(String placementId) {
                System.out.println("game: start " + placementId);
            }

            @Override
            public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
                System.out.println("game: finish " + placementId + " " + result);
            }
        });
        // No assertion follows. UnityAdsTest expects false for this placement.
        System.out.println("game: rewardedVideo ready " + UnityAds.isReady("rewardedVideo"));
        UnityAds.show(controller.get(), "rewardedVideo");
        Ads.showInterstitial();
        // Destroy runs last, so its teardown logs also reach the stream.
        controller.destroy();
    }
}
