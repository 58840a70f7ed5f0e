// Stand-in for Google Mobile Ads' InterstitialAd (play-services-ads is not served): it loads at
// once, and showing it opens and closes it at once, so the screen behind goes on straight away.
// It counts the interstitials shown; only test code (in this package) reads the count.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    /** How many interstitials have been shown in this process. */
    static int shownCount;

    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        shownCount++;
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }
}
