/*
 * Adapts SeekBar's three-method change listener to a single Kotlin function that receives each new
 * progress value.
 */
package pl.weldevo.notepad.feature.draw.picker;

import android.widget.SeekBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SeekBarKt {

    /**
     * Installs a new listener, replacing any existing one, and forwards every progress change
     * whether or not it came from the user; touch start and stop are ignored.
     */
    public static final void setOnProgressChanged(SeekBar $this$setOnProgressChanged, Function1<? super Integer, Unit> listener) {
        Intrinsics.checkParameterIsNotNull($this$setOnProgressChanged, "$this$setOnProgressChanged");
        Intrinsics.checkParameterIsNotNull(listener, "onProgressChanged");
        $this$setOnProgressChanged.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.invoke(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
}
