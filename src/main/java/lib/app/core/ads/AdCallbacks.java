package lib.app.core.ads;

/** Callbacks of the ads manager. */
public final class AdCallbacks {

    private AdCallbacks() {
    }

    /** Told once an interstitial is over, or at once when none could be shown. */
    public interface OnAdFinishedListener {
        void onAdFinished(boolean shown);
    }
}
