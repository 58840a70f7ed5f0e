/*
 * Attaches an AnimatorListener whose only action is to run the given callback when the animator
 * reports that it has ended.
 */
package pl.weldevo.notepad.util;

import android.animation.Animator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AnimatorExtensionsKt {

	public static final void addAnimationEndListener(Animator $this$addListener, final Function0<Unit> onAnimationEnded) {
		Intrinsics.checkParameterIsNotNull($this$addListener, "$this$addListener");
		Intrinsics.checkParameterIsNotNull(onAnimationEnded, "onAnimationEnded");
		// The listener is added rather than set, so any listeners already on the animator keep
		// running alongside it.
		$this$addListener.addListener(new Animator.AnimatorListener() {
			@Override public void onAnimationStart(Animator animator) {
				// Start, cancel and repeat only null-check their argument and forward nothing to
				// the callback.
				Intrinsics.checkParameterIsNotNull(animator, "animator");
			}

			@Override public void onAnimationEnd(Animator animator) {
				Intrinsics.checkParameterIsNotNull(animator, "animator");
				onAnimationEnded.invoke();
			}

			@Override public void onAnimationCancel(Animator animator) {
				Intrinsics.checkParameterIsNotNull(animator, "animator");
			}

			@Override public void onAnimationRepeat(Animator animator) {
				Intrinsics.checkParameterIsNotNull(animator, "animator");
			}
		});
	}
}
