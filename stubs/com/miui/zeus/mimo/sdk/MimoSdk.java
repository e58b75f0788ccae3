package com.miui.zeus.mimo.sdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ad SDK, which no registry serves: init logs its arguments and makes the SDK ready.
 */
public class MimoSdk {
    private static boolean sReady = false;

    public static void init(Context context, String appId, String appKey, String appToken) {
        Log.d("MimoSdk", "init, appId=" + appId + ", appKey=" + appKey + ", appToken=" + appToken);
        sReady = true;
    }

    public static boolean isSdkReady() {
        return sReady;
    }
}
