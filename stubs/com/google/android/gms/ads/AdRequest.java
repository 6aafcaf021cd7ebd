/*
 * Stand-in for the ad SDK's request (com.google.android.gms.ads.AdRequest); the app sends
 * requests without options.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
