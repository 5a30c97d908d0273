// Stand-in for the ad SDK: no ad service is rebuilt here; it keeps the app's calls working and shows no ads.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {
    public StartAppAd(Context context) {
    }

    /**
     * Shows nothing here, while StartApp displays an ad.
     */
    public void showAd() {
    }

    public void onBackPressed() {
    }
}
