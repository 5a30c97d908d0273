// Stand-in for the ad SDK: no ad service is rebuilt here; it keeps the app's calls working and shows no ads.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {
    private AdListener listener;

    /**
     * Placement ID and size are ignored, unlike Facebook's view, which loads by them.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    // no ad network can be reached here: every load fails
    public void loadAd() {
        if (listener != null) {
            listener.onError(this, new AdError("No ad network available"));
        }
    }

    public void destroy() {
    }
}
