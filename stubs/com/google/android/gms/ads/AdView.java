// Stand-in for Google Mobile Ads' banner AdView (play-services-ads is not served): a plain
// placeholder view that shows the word "Ad" at the banner's height once an ad is loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public final class AdView extends TextView {
    public AdView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.DKGRAY);
        setVisibility(View.GONE);
    }

    public void setAdSize(AdSize adSize) {
        setMinHeight(Math.round(adSize.getHeight() * getResources().getDisplayMetrics().density));
    }

    /** The placeholder needs no ad unit. */
    public void setAdUnitId(String adUnitId) {
    }

    /** The placeholder ad arrives at once. */
    public void loadAd(AdRequest request) {
        setText("Ad");
        setVisibility(View.VISIBLE);
    }

    public void resume() {
    }

    public void destroy() {
    }
}
