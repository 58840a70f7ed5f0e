/*
 * Picks black or white as a contrast colour for an item, using weighted luminance of the item's
 * background colour.
 */
package pl.weldevo.notepad.util;

import android.graphics.Color;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import pl.weldevo.notepad.data.model.Item;

public final class ContrastColorUtils {
	// Black for light backgrounds, white for dark ones, based on weighted RGB luminance.
	private static final int pickContrastColor(int backgroundColor) {
		// Masking with 0xFFFFFF drops alpha, and formatting to six hex digits then parsing back
		// yields the same RGB value.
		Object[] formatArgs = new Object[]{backgroundColor & 16777215};
		String hex = String.format("%06X", Arrays.copyOf(formatArgs, formatArgs.length));
		Intrinsics.checkExpressionValueIsNotNull(hex, "java.lang.String.format(format, *args)");
		int rgb = (int)Long.parseLong(hex, 16);
		double r = 0.299D;
		double g = 0.587D;
		double b = 0.114D;
		double brightness = (rgb >> 16 & 255) * r + (rgb >> 8 & 255) * g + (rgb >> 0 & 255) * b;
		// For example, 0xFF808080 gives 128 per channel and a brightness of 128. Since 128/255 ≈
		// 0.502 > 0.5, the result is black.
		return brightness / (double)255 > 0.5D ? Color.BLACK : Color.WHITE;
	}

	public static final int pickItemContrastColor(Item $this$pickItemContrastColor) {
		// A null item gets white.
		return $this$pickItemContrastColor != null ? pickContrastColor($this$pickItemContrastColor.getBackgroundColor()) : Color.WHITE;
	}
}
