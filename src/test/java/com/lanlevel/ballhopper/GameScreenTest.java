/*
 * Follows the delayed ad start on the main looper. At 2 s nothing but the activity's window exists
 * and no ad log entry is written. At 3 s a second window holds the banner and the interstitial has
 * loaded. The banner is read through Robolectric's window manager shadow and the placeholder view
 * that the stub worker adds to its container.
 */
package com.lanlevel.ballhopper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {
    @Test
    public void putsBannerInItsOwnWindowAndLoadsInterstitialAfterFirstCheck() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowWindowManagerImpl windowManager = Shadow.extract(activity.getSystemService(Context.WINDOW_SERVICE));
        // Two seconds is just short of the first check. The window count and the empty ad log here
        // show that nothing starts earlier.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // The single view is the activity's own window; a banner added early would make this 2.
        assertEquals(1, windowManager.getViews().size());
        assertTrue(ShadowLog.getLogsForTag("crazyAds").isEmpty());

        // The extra second reaches the 3 s mark and runs the first check.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        List<View> windows = windowManager.getViews();
        assertEquals(2, windows.size());
        // Index 1 relies on the banner window being added after the activity's window.
        ViewGroup banner = (ViewGroup) windows.get(1);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) banner.getLayoutParams();
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, params.gravity);
        // Masking with the flag checks only that bit, so other flags on the banner window don't
        // affect the test. A not-focusable window leaves key input with the activity.
        assertEquals(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                params.flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // The stub's show writes "Ad " plus the loaded position id before clearing that id. So
        // this text shows which position id the banner loaded.
        assertEquals("Ad YOUR_BANNER_POSITION_ID", ((TextView) banner.getChildAt(0)).getText().toString());
        // The fixed index 4 means exactly four crazyAds entries come before the interstitial's
        // load. The stub calls onAdLoaded inside load, so the entry is written at once. Any new
        // log line written earlier shifts this index.
        assertEquals("inter:onAdLoaded", ShadowLog.getLogsForTag("crazyAds").get(4).msg);
    }
}
