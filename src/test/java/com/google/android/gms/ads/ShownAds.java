package com.google.android.gms.ads;

/** Lets the tests see the interstitials the ad stand-in has shown. */
public final class ShownAds {

    private ShownAds() {
    }

    public static int interstitials() {
        return InterstitialAd.shownCount;
    }
}
