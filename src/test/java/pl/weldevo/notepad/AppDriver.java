package pl.weldevo.notepad;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import pl.weldevo.notepad.feature.home.HomeActivity;
import pl.weldevo.winterprincessnotepad.R;

/** Drives the app as a user would: starts it, taps views and lets time pass. */
public final class AppDriver {

    private static ActivityController<HomeActivity> running;

    private AppDriver() {
    }

    /** Starts the launcher activity and lets the splash pass to the home grid. */
    public static HomeActivity start() {
        return start(null);
    }

    /** Starts the launcher activity with the given intent (a notification's, say), past the splash. */
    public static HomeActivity start(Intent intent) {
        running = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        idle();
        return running.get();
    }

    /** Hands an intent to the running activity, as a tapped notification does while the app is open. */
    public static void open(Intent intent) {
        running.newIntent(intent);
        idle();
    }

    /** The user switches to another app and back: the activity stops, then starts and resumes again. */
    public static void leaveAndReturn() {
        running.pause().stop().restart().resume();
        idle();
    }

    /** The system recreates the activity (a rotation, say), its fragments restored from saved state. */
    public static HomeActivity recreate() {
        running.recreate();
        idle();
        return running.get();
    }

    /** Runs what the main looper has due within the next five seconds (delays, animations). */
    public static void idle() {
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
    }

    /**
     * Lets the main looper run until done holds, failing after 20 seconds: work on other threads
     * (network calls, image loads, file writes) posts its results back to it.
     */
    public static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
        if (!done.getAsBoolean()) {
            throw new AssertionError("Still not done after 20 s");
        }
    }

    /** Taps the view with the given id and lets the app react. */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Taps the row that shows the given text, e.g. a preference. */
    public static void clickText(Activity activity, int textRes) {
        clickText(activity, activity.getString(textRes));
    }

    /** The nearest clickable view around the text shown on the screen. */
    public static View rowOf(Activity activity, int textRes) {
        return rowOf(activity, activity.getString(textRes));
    }

    /** The nearest clickable view around the text shown on the screen. */
    public static View rowOf(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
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

    /** The view with the given id in the newest showing dialog that has one, or null. */
    public static View inDialog(int id) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View view = dialogs.get(i).isShowing() ? dialogs.get(i).findViewById(id) : null;
            if (view != null) {
                return view;
            }
        }
        return null;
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
        rowOf(activity, text).performClick();
        idle();
    }

    /** Taps the view with the given id in a showing dialog and lets the app react. */
    public static void clickInDialog(int id) {
        inDialog(id).performClick();
        idle();
    }

    /** Closes the newest showing dialog with the back key. */
    public static void backInDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.onBackPressed();
        idle();
    }

    /**
     * A finger stroke across the view, in its own coordinates: it rests a while after touching (a
     * long press picks a grid cell up), then moves in ten steps.
     */
    public static void drag(View view, float fromX, float fromY, float toX, float toY) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        idle();
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000 + i * 16, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * i / 10, fromY + (toY - fromY) * i / 10, 0));
            idle();
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 2000, MotionEvent.ACTION_UP, toX, toY, 0));
        idle();
    }

    /** Ends the activity last started for a result (camera, gallery) with RESULT_OK and the data. */
    public static void answerActivity(Activity activity, Intent data) {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, data);
        idle();
    }
}
