// Stand-in for the ad SDK: no ad service is rebuilt here; it keeps the app's calls working and shows no ads.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /**
     * Does nothing, unlike Mobile Ads, which starts its SDK.
     */
    public static void initialize(Context context, String appId) {
    }
}
