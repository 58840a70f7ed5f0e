/*
 * Recolours a drawable in place, choosing the setter by its runtime class: shape, gradient or
 * solid colour drawable.
 */
package pl.weldevo.notepad.util;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.util.Log;

public class DrawableUtils {

    /**
     * Any other drawable type is left unchanged and nothing is logged. Each handled case writes a
     * debug log line under the tag Utils.
     */
    public static void setDrawableColor(int color, Drawable backgroundDrawable, Context context) {
        if (backgroundDrawable instanceof ShapeDrawable) {
            Log.d("Utils", "setDrawableColor: Shape");
            ((ShapeDrawable) backgroundDrawable).getPaint().setColor(color);
        } else if (backgroundDrawable instanceof GradientDrawable) {
            Log.d("Utils", "setDrawableColor: Gradient");
            ((GradientDrawable) backgroundDrawable).setColor(color);
        } else if (backgroundDrawable instanceof ColorDrawable) {
            Log.d("Utils", "setDrawableColor: Color");
            ((ColorDrawable) backgroundDrawable).setColor(color);
        }
    }
}
