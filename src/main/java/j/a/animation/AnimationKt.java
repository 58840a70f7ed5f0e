/*
 * Starts a drawable's animation through a cast to Animatable.
 */
package j.a.animation;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public final class AnimationKt {
    /**
     * The cast throws ClassCastException unless the drawable implements Animatable.
     */
    public static final void startAnim(Drawable drawable) {
        Intrinsics.checkParameterIsNotNull(drawable, "$this$startAnim");
        ((Animatable) drawable).start();
    }
}
