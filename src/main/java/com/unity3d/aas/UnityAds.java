package com.unity3d.aas;

import android.app.Activity;
import android.util.Log;

import com.lanlevel.ballhopper.Ads;

/**
 * Stand-in for the Unity Ads API that logs calls and forwards video requests to {@link Ads}.
 * Keeps the UnityAds method signatures for existing callers. Only the "rewardedVideo"
 * placement and show(Activity, String) reach Ads.
 */
public final class UnityAds {
    private static String TAG = "crazyUnityAds";
    /**
     * The placement from the last show(Activity, String) call. It is echoed in the start and
     * finish callbacks and stays null until show is called.
     */
    private static String mPlacementId = null;
        
    public enum FinishState {
      ERROR,
      SKIPPED,
      COMPLETED
    }

    public enum UnityAdsError {
      NOT_INITIALIZED,
      INITIALIZE_FAILED,
      INVALID_ARGUMENT,
      VIDEO_PLAYER_ERROR,
      INIT_SANITY_CHECK_FAIL,
      AD_BLOCKER_DETECTED,
      FILE_IO_ERROR,
      DEVICE_ID_ERROR,
      SHOW_ERROR,
      INTERNAL_ERROR
    }
        
    public enum PlacementState {
      READY,
      NOT_AVAILABLE,
      DISABLED,
      WAITING,
      NO_FILL
    }
    
    /**
     * Set by initialize or setListener. onUnityAdsFinish and onUnityAdsStart call it without a
     * null check, so one of those two must run first.
     */
    private static IUnityAdsListener mIUnityAdsListener = null;
    
    private static boolean _debugMode = false;

    /// <summary>
    /// Gets a value indicating whether debug mode is set.
    /// </summary>
    /// <value><c>true</c> if debug mode; otherwise, <c>false</c>.</value>
    public static boolean getDebugMode() {
      return _debugMode;
    }
    
    /// <summary>
    /// Gets the version.
    /// </summary>
    /// <value>The version.</value>
    public static String getVersion() {
      return "0.1";
    }

    /**
     * testMode defaults to false. The activity and gameId are not used by either overload.
     */
    public static void initialize(Activity activity,
            String gameId, 
            IUnityAdsListener listener) {
      initialize(activity, gameId, listener, false);
    }

    /// <summary>
    /// Stores the listener; nothing else is initialized.
    /// </summary>
    /// <param name="listener">Listener.</param>
    public static void initialize(Activity activity,
            String gameId, 
            IUnityAdsListener listener, 
            boolean testMode) {
        Log.d(TAG, "initialize");
        mIUnityAdsListener = listener;
    }

    /// <summary>
    /// Always reports the SDK as initialized.
    /// </summary>
    /// <returns><c>true</c>.</returns>
    public static boolean isInitialized() {
      Log.d(TAG, "isInitialized");
      return true;
    }

    /// <summary>
    /// No video ad is ever available at the default placement.
    /// </summary>
    /// <returns><c>false</c>.</returns>
    public static boolean isReady() {
      Log.d(TAG, "isReady");
      return false;
    }

    /// <summary>
    /// Determines if video ad is available at placementId.
    /// Only the "rewardedVideo" placement can be ready.
    /// </summary>
    public static boolean isReady(String placementId) {
      Log.d(TAG, "isReady, " + placementId);
      if ("rewardedVideo".equals(placementId)) {
        return Ads.hasRewardedVideo();
      }
      return false;
    }

    /// <summary>
    /// Always reports the device as supported.
    /// </summary>
    /// <value><c>true</c>.</value>
    public static boolean isSupported() {
      return true;
    }

    /// <summary>
    /// Sets the debug mode flag.
    /// </summary>
    /// <param name="debugMode">Debug mode.</param>
    public static void setDebugMode(boolean debugMode) {
      _debugMode = debugMode;
    }
    
    /// <summary>
    /// Sets the listener.
    /// </summary>
    /// <param name="listener">Listener.</param>
    public static void setListener(IUnityAdsListener listener) {
        Log.d(TAG, "setListener");
        mIUnityAdsListener = listener;
    }

    /// <summary>
    /// Show default video ad placement; only logs the call.
    /// </summary>
    public static void show(Activity activity) {
      Log.d(TAG, "show");
    }

    /// <summary>
    /// Show video ad placement with specific identifier.
    /// </summary>
    /// <param name="placementId">Placement identifier.</param>
    public static void show(Activity activity, String placementId) {
      Log.d(TAG, "show, " + placementId);
      // The placement is stored before the video is requested, so callbacks fired from Ads report
      // the right id.
      mPlacementId = placementId;
      Ads.showVideoAds();
    }
    
    /**
     * true maps to COMPLETED and false to SKIPPED. FinishState.ERROR is never sent from here.
     */
    public static void onUnityAdsFinish(boolean onRewarded) {
      if (onRewarded) {
        mIUnityAdsListener.onUnityAdsFinish(mPlacementId, FinishState.COMPLETED);
      } else {
        mIUnityAdsListener.onUnityAdsFinish(mPlacementId, FinishState.SKIPPED);
      }
    }
    
    public static void onUnityAdsStart() {
      mIUnityAdsListener.onUnityAdsStart(mPlacementId);
    }
}
