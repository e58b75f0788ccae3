/*
 * Ads shows banner and interstitial ads through the Mimo SDK, keeping all state in static fields.
 * The application calls initMimoSdk at start-up, and later init(activity) polls until the SDK is
 * ready. It then builds a banner worker in a window of its own and an interstitial worker on the
 * activity's decor view. The interstitial reloads after every dismissal, and showInterstitial
 * shows it if it is ready, otherwise it asks for a load. The video and lifecycle hooks do nothing,
 * and onDestroy tears everything down. Every method except initMimoSdk uses mContext, so init must
 * run before any of them.
 */
package com.lanlevel.ballhopper;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.miui.zeus.mimo.sdk.MimoSdk;
import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IAdWorker;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.xiaomi.ad.common.pojo.AdType;

public class Ads {
    private final static String APP_ID = "YOUR_APP_ID";
    private final static String APP_KEY = "fake_app_key";
    private final static String APP_TOKEN = "fake_app_token";
    private final static String BANNER_POSITION_ID = "YOUR_BANNER_POSITION_ID";
    private final static String INTER_POSITION_ID = "YOUR_INTER_POSITION_ID";
    /**
     * Set by init. All UI work is posted through this activity, and the ad workers are created
     * with it.
     */
    private static MainActivity mContext;
    private static String TAG = "crazyAds";

    /**
     * Both workers stay null until the SDK is ready. The poll checks that both are still null, and
     * onDestroy sets them back to null.
     */
    private static IAdWorker BANNER_AdWorker = null;
    private static IAdWorker INTER_AdWorker = null;
    private static RelativeLayout mBannerView = null;
    /**
     * Kept so that onDestroy can cancel a poll that is still waiting to run.
     */
    private static Handler mHandler = null;

    static void initMimoSdk(Context context) {
        MimoSdk.init(context, APP_ID, APP_KEY, APP_TOKEN);
    }

    public static void init(MainActivity mActivity) {
        mContext = mActivity;
        // A no-argument Handler binds to the calling thread's Looper, so init must be called on a
        // thread that has one, such as the main thread. The polling runnable and initInterstitial
        // run on that thread.
        final Handler handler = new Handler();
        mHandler = handler;
        // Poll every 3 seconds until the SDK is ready, then create the ad workers once
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (MimoSdk.isSdkReady() && BANNER_AdWorker == null && INTER_AdWorker == null) {
                    Log.d(TAG, "MimoSdk Ready");
                    initBannerAd();
                    initInterstitial();
                    initVideoAds();
                } else {
                    handler.postDelayed(this, 3000L);
                }
            }
        };
        handler.postDelayed(runnable, 3000L);
    }

    private static void initBannerAd() {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The banner gets its own window through WindowManager rather than going into the
                // activity layout, so it sits over the game at the bottom centre.
                mBannerView = new RelativeLayout(mContext);
                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                // The window takes the size of the banner.
                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                // Not focusable, so key input still goes to the activity window underneath.
                params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                WindowManager mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
                // With no window manager, neither the view nor a worker is created, and
                // BANNER_AdWorker stays null.
                if (mWindowManager != null) {
                    mWindowManager.addView(mBannerView, params);
                    try {
                        // The worker draws into mBannerView. The listener only logs the banner's
                        // events.
                        BANNER_AdWorker = AdWorkerFactory.getAdWorker(mContext, mBannerView, new MimoAdListener() {
                            @Override
                            public void onAdPresent() {
                                Log.d(TAG, "banner:onAdPresent");
                            }

                            @Override
                            public void onAdClick() {
                                Log.d(TAG, "banner:onAdClick");
                            }

                            @Override
                            public void onAdDismissed() {
                                Log.d(TAG, "banner:onAdDismissed");
                            }

                            @Override
                            public void onAdFailed(String message) {
                                Log.d(TAG, "banner:onAdFailed, " + message);
                            }

                            @Override
                            public void onAdLoaded() {
                                Log.d(TAG, "banner:onAdLoaded");
                            }
                        }, AdType.AD_BANNER);
                        //加载Banner广告
                        BANNER_AdWorker.loadAndShow(BANNER_POSITION_ID);
                    } catch (Exception e) {
                        // Errors are only printed. The banner window stays attached, so onDestroy
                        // still removes it through mBannerView.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private static void initInterstitial() {
        Log.d(TAG, "initInterstitial()");
        try {
            // This call is not wrapped in runOnUiThread. It runs on the polling handler's thread,
            // and the ad draws into the activity's decor view.
            INTER_AdWorker = AdWorkerFactory.getAdWorker(mContext, (ViewGroup) mContext.getWindow().getDecorView(), new MimoAdListener() {
                @Override
                public void onAdPresent() {
                    Log.d(TAG, "inter:onAdPresent");
                }

                @Override
                public void onAdClick() {
                    Log.d(TAG, "inter:onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.d(TAG, "inter:onAdDismissed");
                    // A new load starts after each dismissal, so the next showInterstitial can
                    // find an ad ready.
                    loadInterstitial();
                }

                @Override
                public void onAdFailed(String message) {
                    Log.d(TAG, "inter:onAdFailed, " + message);
                }

                @Override
                public void onAdLoaded() {
                    Log.d(TAG, "inter:onAdLoaded");
                }
            }, AdType.AD_INTERSTITIAL);
            // First load, made as soon as the worker exists.
            loadInterstitial();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The load is posted to the UI thread. The null check covers calls made before
     * initInterstitial has created a worker or after it failed.
     */
    private static void loadInterstitial() {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    //加载插屏广告
                    if (INTER_AdWorker != null) {
                        INTER_AdWorker.load(INTER_POSITION_ID);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void showInterstitial() {
        Log.d(TAG, "showInterstitial");
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (INTER_AdWorker != null) {
                        // When no ad is ready, this call shows nothing and only starts a load, so
                        // a later call can show the ad.
                        if (INTER_AdWorker.isReady()) {
                            //显示插屏广告
                            INTER_AdWorker.show();
                        } else {
                            loadInterstitial();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Posts an empty task, so no video worker is ever set up.
     */
    private static void initVideoAds() {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    /**
     * Always false, so UnityAds.isReady("rewardedVideo") also reports false.
     */
    public static boolean hasRewardedVideo() {
        return false;
    }

    /**
     * Only logs; nothing is shown here.
     */
    public static void showVideoAds() {
        Log.d(TAG, "showVideoAds()");
    }

    /**
     * The lifecycle hooks onStart, onStop, onPause and onResume are all empty.
     */
    public static void onStart() {

    }

    public static void onStop() {

    }

    public static void onPause() {

    }

    public static void onResume() {

    }

    /**
     * Either worker can be null if init never finished, so each one is recycled only if it exists.
     * A pending check is cancelled, the banner window is removed and the workers are dropped, so
     * the next init builds new ones.
     */
    public static void onDestroy() {
        try {
            // A null token removes every pending callback, so a waiting poll cannot rebuild the
            // workers after teardown.
            if (mHandler != null) {
                mHandler.removeCallbacksAndMessages(null);
            }
            if (BANNER_AdWorker != null) {
                BANNER_AdWorker.recycle();
                BANNER_AdWorker = null;
            }
            if (INTER_AdWorker != null) {
                INTER_AdWorker.recycle();
                INTER_AdWorker = null;
            }
            // The view was added to the window manager in initBannerAd, so it has to be removed
            // the same way or its window would stay on screen.
            if (mBannerView != null) {
                ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).removeView(mBannerView);
                mBannerView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
