/*
 * Holds twelve fixed colours, parsed once from hex strings when the class loads, plus a constant
 * enabled flag.
 */
package pl.weldevo.notepad.util;

import android.graphics.Color;

public class ColorPalette {

    public static final Boolean enabled = true;

    public static Integer[] colors = {
            Color.parseColor("#00A4FF"),
            Color.parseColor("#FFAB00"),
            Color.parseColor("#FF5723"),
            Color.parseColor("#E51C22"),
            Color.parseColor("#FF50C1"),
            Color.parseColor("#5677FC"),
            Color.parseColor("#3F51B6"),
            Color.parseColor("#8CC63F"),
            Color.parseColor("#249B23"),
            Color.parseColor("#009688"),
            Color.parseColor("#795548"),
            Color.parseColor("#5F7D8C")
    };

    /**
     * Always returns false, whatever the values of enabled or colors.
     */
    public static boolean isFlagSet() {
        return false;
    }
}
