package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics SDK, which no registry serves: it only logs the start.
 */
public class TalkingDataGA {
    public static void init(Context context, String appId, String channelId) {
        Log.d("TalkingDataGA", "init, appId=" + appId + ", channelId=" + channelId);
    }
}
