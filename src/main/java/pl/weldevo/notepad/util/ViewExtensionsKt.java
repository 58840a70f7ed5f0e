package pl.weldevo.notepad.util;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ViewExtensionsKt {
	/**
	 * true always yields View.VISIBLE. false uses hiddenStatus, and null uses nullStatus.
	 */
	public static final void setVisibility(View $this$setVisibility, Boolean visible, int hiddenStatus, int nullStatus) {
		Intrinsics.checkParameterIsNotNull($this$setVisibility, "$this$setVisibility");
		int visibility;
		if (visible == null) {
			visibility = nullStatus;
		} else if (Intrinsics.areEqual(visible, true)) {
			visibility = View.VISIBLE;
		} else {
			visibility = hiddenStatus;
		}

		$this$setVisibility.setVisibility(visibility);
	}

	// Default-argument overload: bit 2 defaults hiddenStatus to GONE, bit 4 defaults nullStatus to hiddenStatus.
	public static void setVisibility(View view, Boolean visible, int hiddenStatus, int nullStatus, int defaultsMask, Object marker) {
		if ((defaultsMask & 2) != 0) {
			hiddenStatus = View.GONE;
		}

		// Runs after the bit-2 default, so with both bits set nullStatus also becomes GONE.
		if ((defaultsMask & 4) != 0) {
			nullStatus = hiddenStatus;
		}

		setVisibility(view, visible, hiddenStatus, nullStatus);
	}
}
