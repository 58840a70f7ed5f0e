package pl.weldevo.notepad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import pl.weldevo.notepad.feature.home.HomeActivity;
import pl.weldevo.winterprincessnotepad.R;

/** Drives the app as a user would in the job tests: starts it, taps views and lets time pass. */
public final class AppDriver {

    private AppDriver() {
    }

    /** Starts the launcher activity and lets the splash pass to the home grid. */
    public static HomeActivity start() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        return activity;
    }

    /** Runs what the main looper has due within the next five seconds (delays, animations). */
    public static void idle() {
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
    }

    /** Taps the view with the given id and lets the app react. */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Taps the row that shows the given text, e.g. a preference. */
    public static void clickText(Activity activity, int textRes) {
        rowOf(activity, textRes).performClick();
        idle();
    }

    /** The nearest clickable view around the text shown on the screen. */
    public static View rowOf(Activity activity, int textRes) {
        View view = find(activity.getWindow().getDecorView(), activity.getString(textRes));
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Lets background work (e.g. image loads) deliver to the main looper until done, five seconds at most. */
    public static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
    }

    /** The screen the navigation graph shows now. */
    public static Fragment screen(FragmentActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.layoutHomeContainer);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
