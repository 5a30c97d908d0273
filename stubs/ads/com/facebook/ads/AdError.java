// Stand-in for the ad SDK: no ad service is rebuilt here; it keeps the app's calls working and shows no ads.
package com.facebook.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
