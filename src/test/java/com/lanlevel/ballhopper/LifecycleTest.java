/*
 * Checks that destroying the activity removes both ad placeholders and the banner window, and that
 * a later activity starts ads again. An interstitial is shown first, so its removal from the decor
 * view is tested as well as the banner's.
 */
package com.lanlevel.ballhopper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LifecycleTest {
    @Test
    public void destroyRecyclesBothWorkersAndRemovesBannerWindow() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // After 3 s the banner window and its placeholder exist, so there is something to remove.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        ShadowWindowManagerImpl windowManager =
                Shadow.extract(controller.get().getSystemService(Context.WINDOW_SERVICE));
        // Index 1 is the banner window, which is added after the activity's own window.
        ViewGroup banner = (ViewGroup) windowManager.getViews().get(1);
        ViewGroup decor = (ViewGroup) controller.get().getWindow().getDecorView();
        int children = decor.getChildCount();
        Ads.showInterstitial();

        // The full pause, stop, destroy sequence runs each forwarded callback in the order Android
        // uses.
        controller.pause().stop().destroy();

        // An empty banner means the banner worker's recycle removed its placeholder. The decor
        // count back at its old value means the interstitial's recycle did the same.
        assertEquals(0, banner.getChildCount());
        assertEquals(children, decor.getChildCount());
        // The window itself must also leave the window manager, not only its content.
        assertFalse(windowManager.getViews().contains(banner));

        // A recreated activity gets a banner window of its own.
        MainActivity recreated = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        ShadowWindowManagerImpl recreatedWindowManager =
                Shadow.extract(recreated.getSystemService(Context.WINDOW_SERVICE));
        // One child means the new banner window holds a fresh placeholder. So state left from the
        // destroyed activity does not stop a second start.
        assertEquals(1, ((ViewGroup) recreatedWindowManager.getViews().get(1)).getChildCount());
    }
}
