// Stand-in for the ad SDK: no ad service is rebuilt here; it keeps the app's calls working and shows no ads.
package com.adcolony.sdk;

public class AdColonyAppOptions {
    /**
     * The user ID is ignored here, while AdColony keeps it.
     */
    public AdColonyAppOptions setUserID(String userId) {
        return this;
    }
}
