package pl.weldevo.notepad.util;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ViewExtensionsKt {
	/**
	 * true always yields View.VISIBLE (0). false uses visibleStatus, and null uses
	 * invisibleStatus.
	 */
	public static final void setVisibility(View $this$setVisibility, Boolean visible, int visibleStatus, int invisibleStatus) {
		Intrinsics.checkParameterIsNotNull($this$setVisibility, "$this$setVisibility");
		int visibility;
		if (visible == null) {
			visibility = invisibleStatus;
		} else if (Intrinsics.areEqual(visible, true)) {
			visibility = 0;
		} else {
			visibility = visibleStatus;
		}

		$this$setVisibility.setVisibility(visibility);
	}

	// Default-argument overload: bit 2 defaults visibleStatus to GONE, bit 4 defaults invisibleStatus to visibleStatus.
	public static void setVisibility(View view, Boolean visible, int visibleStatus, int invisibleStatus, int defaultsMask, Object marker) {
		if ((defaultsMask & 2) != 0) {
			visibleStatus = 8;
		}

		// Runs after the bit-2 default, so with both bits set invisibleStatus also becomes GONE
		// (8).
		if ((defaultsMask & 4) != 0) {
			invisibleStatus = visibleStatus;
		}

		setVisibility(view, visible, visibleStatus, invisibleStatus);
	}
}
