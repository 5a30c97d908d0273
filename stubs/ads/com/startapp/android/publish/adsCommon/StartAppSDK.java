// Stand-in for the ad SDK: no ad service is rebuilt here; it keeps the app's calls working and shows no ads.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
    /**
     * Does nothing, unlike StartApp, which sets up its SDK.
     */
    public static void init(Context context, String appId, boolean returnAds) {
    }
}
