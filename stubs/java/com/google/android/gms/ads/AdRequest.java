package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdRequest: carries nothing, since the stand-in InterstitialAd asks
 * no network.
 */
public final class AdRequest {

    private AdRequest() {
    }

    /**
     * Offers only build(), without the real builder's setters for targeting or test devices.
     */
    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
