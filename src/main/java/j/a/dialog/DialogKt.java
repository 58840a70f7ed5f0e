/*
 * Resizes a DialogFragment's window to fractions of the default display's size and centres it. The
 * window comes from the fragment's current dialog. When there is no dialog or window, the call
 * does nothing.
 */
package j.a.dialog;

import android.app.Dialog;
import android.graphics.Point;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DialogKt {
    // A ratio of 0 leaves that dimension as wrap_content; otherwise it is a fraction of the screen size.
    public static final void setDialogSize(DialogFragment fragment, double widthRatio, double heightRatio) {
        Intrinsics.checkParameterIsNotNull(fragment, "$this$setDialogSize");
        Dialog dialog = fragment.getDialog();
        // With no dialog or no window the whole block below is skipped, gravity included.
        Window window = dialog != null ? dialog.getWindow() : null;
        Point point = new Point();
        if (window != null) {
            WindowManager windowManager = window.getWindowManager();
            Intrinsics.checkExpressionValueIsNotNull(windowManager, "window.windowManager");
            Display defaultDisplay = windowManager.getDefaultDisplay();
            Intrinsics.checkExpressionValueIsNotNull(defaultDisplay, "window.windowManager.defaultDisplay");
            // getSize fills the point with the display's width and height in pixels.
            defaultDisplay.getSize(point);
            int width = point.x;
            int height = point.y;
            if (heightRatio == 0.0d && widthRatio == 0.0d) {
                // Both ratios at 0 keep the dialog's natural size.
                window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            } else if (widthRatio != 0.0d && heightRatio != 0.0d) {
                // The casts truncate. On a 1080x1920 display, ratios 0.9 and 0.5 give 972x960
                // pixels.
                window.setLayout((int) (((double) width) * widthRatio), (int) (((double) height) * heightRatio));
            } else if (widthRatio != 0.0d) {
                // Only the width is scaled and the height wraps its content. For example, 0.8 on a
                // 720-wide display gives 576.
                window.setLayout((int) (((double) width) * widthRatio), WindowManager.LayoutParams.WRAP_CONTENT);
            } else if (heightRatio != 0.0d) {
                // This mirrors the width-only case: only the height is scaled.
                window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, (int) (((double) height) * heightRatio));
            }
            // It is applied whichever sizes were set.
            window.setGravity(Gravity.CENTER);
        }
    }
}
