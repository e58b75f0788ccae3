/*
 * At process start-up, MyApplication starts TalkingDataGA with an ID and a channel taken from the
 * app's manifest meta-data. It then starts the Mimo SDK through Ads.initMimoSdk, so the SDK can
 * get ready before an activity calls Ads.init.
 */
package com.lanlevel.ballhopper;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.tendcloud.tenddata.TalkingDataGA;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        initTD();
        Ads.initMimoSdk(this);
    }

    private void initTD() {
        ApplicationInfo _appInfo = null;
        try {
            _appInfo = getPackageManager()
                    .getApplicationInfo(getPackageName(),
                            PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // GET_META_DATA is what fills metaData with the manifest entries "TD_ID" and "TD_Channel".
        String _tdId = _appInfo.metaData.getString("TD_ID");
        String _tdChannelId = _appInfo.metaData.getString("TD_Channel");

        TalkingDataGA.init(this, _tdId, _tdChannelId);
    }
}
