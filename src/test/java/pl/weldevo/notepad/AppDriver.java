package pl.weldevo.notepad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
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

    /** The screen the navigation graph shows now. */
    public static Fragment screen(FragmentActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.layoutHomeContainer);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The dialog of the given class the activity shows now, or null. */
    public static <T extends DialogFragment> T dialog(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** Lets the app run until the condition holds (work on other threads too), ten seconds at most. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        idle();
    }

    /** Taps the view with the given id within a dialog. */
    public static void click(DialogFragment dialog, int id) {
        dialog.requireView().findViewById(id).performClick();
        idle();
    }

    /** Types the text into the field with the given id on the activity's screen. */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        idle();
    }

    /** Types the text into the field with the given id within a dialog. */
    public static void type(DialogFragment dialog, int id, String text) {
        ((TextView) dialog.requireView().findViewById(id)).setText(text);
        idle();
    }

    /** Taps the row or button on the activity's screen that shows the given text. */
    public static void clickText(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
