/*
 * Starts the ad code from the launcher activity and passes each lifecycle step on to it. Every
 * step calls the superclass first and then the matching Ads method, so Ads always sees the
 * activity's own state change already done.
 */
package com.lanlevel.ballhopper;

import android.app.Activity;
import android.os.Bundle;

/**
 * The launcher activity that hosts the game; it starts the ads and forwards its lifecycle to them.
 */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Ads.init gets this activity. GameScreenTest shows nothing is added to the window manager
        // here; the banner window appears only once the main looper has advanced 3 s.
        Ads.init(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Ads.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Ads.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Ads.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        Ads.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Ads.onDestroy();
    }
}
