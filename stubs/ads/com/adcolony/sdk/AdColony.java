// Stand-in for the ad SDK: no ad service is rebuilt here; it keeps the app's calls working and shows no ads.
package com.adcolony.sdk;

import android.app.Activity;

/**
 * Every call returns false, stores nothing and never calls a listener, unlike AdColony.
 */
public class AdColony {
    public static boolean configure(Activity activity, AdColonyAppOptions options, String appId, String... zoneIds) {
        return false;
    }

    public static boolean setRewardListener(AdColonyRewardListener listener) {
        return false;
    }

    public static boolean requestInterstitial(String zoneId, AdColonyInterstitialListener listener, AdColonyAdOptions options) {
        return false;
    }
}
