// Stand-in for Google Mobile Ads' AdSize (play-services-ads is not served): only the smart banner.
package com.google.android.gms.ads;

public final class AdSize {
    /** Full width; 50 dp high, the smart banner's height on a phone. */
    public static final AdSize SMART_BANNER = new AdSize(-1, 50);

    private final int height;

    /** Width and height in dp; a width of -1 fills the parent. */
    public AdSize(int width, int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }
}
