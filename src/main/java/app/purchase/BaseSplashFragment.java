package app.purchase;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import j.a.a.j.BaseAdsActivity;

/**
 * Shows the splash for a moment, then tells the subclass through onSplashEvent and goes on with
 * navigateToHome. The splash shares the view model of its activity.
 */
public abstract class BaseSplashFragment<VM extends NoAdsViewModel> extends Fragment {

    /** How long the splash stays, in milliseconds. */
    private static final long SPLASH_MILLIS = 1500L;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable splashOver = new Runnable() {
        @Override
        public void run() {
            onSplashEvent();
            navigateToHome();
        }
    };

    public abstract void onSplashEvent();

    public abstract void navigateToHome();

    @SuppressWarnings("unchecked")
    public VM getViewModel() {
        return ((BaseAdsActivity<VM>) requireActivity()).v();
    }

    @Override
    public void onResume() {
        super.onResume();
        handler.postDelayed(splashOver, SPLASH_MILLIS);
    }

    /** A splash left before its time is up starts again when it is resumed. */
    @Override
    public void onPause() {
        handler.removeCallbacks(splashOver);
        super.onPause();
    }

    /** Clears the views a subclass has cached; this class caches none. */
    public void _$_clearFindViewByIdCache() {
    }
}
