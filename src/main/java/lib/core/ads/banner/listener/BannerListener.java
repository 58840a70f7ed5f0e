package lib.core.ads.banner.listener;

/** Told once the ad shown on leaving a screen is over; true when an ad was shown. */
public interface BannerListener {
    void onResult(boolean flag);
}
