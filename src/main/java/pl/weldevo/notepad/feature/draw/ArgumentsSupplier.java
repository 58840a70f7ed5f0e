/*
 * Supplies a fragment's argument Bundle on demand and serves as the source that DrawFragment
 * passes to NavArgsLazy. invoke returns the fragment's current arguments and throws
 * IllegalStateException when none were set.
 */
package pl.weldevo.notepad.feature.draw;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArgumentsSupplier extends Lambda<Bundle> implements Function0<Bundle> {
    /**
     * The fragment whose arguments are read. They are read on each invoke, not captured at
     * construction.
     */
    final Fragment $this_navArgs;

    public ArgumentsSupplier(Fragment fragment) {
        super(0);
        this.$this_navArgs = fragment;
    }

    @Override
    public final Bundle invoke() {
        Bundle arguments = this.$this_navArgs.getArguments();
        if (arguments != null) {
            return arguments;
        }
        throw new IllegalStateException("Fragment " + this.$this_navArgs + " has null arguments");
    }
}
