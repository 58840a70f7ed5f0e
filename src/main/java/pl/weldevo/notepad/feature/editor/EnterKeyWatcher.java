/*
 * Text watcher that hands the whole current text to a callback whenever it contains a line break.
 */
package pl.weldevo.notepad.feature.editor;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class EnterKeyWatcher implements TextWatcher {
    private final Function1<String, Unit> onEnter;

    public EnterKeyWatcher(@NonNull Function1<? super String, Unit> onEnter) {
        Intrinsics.checkParameterIsNotNull(onEnter, "onEnter");
        // The cast drops the wildcard; the function is only ever invoked with a String.
        this.onEnter = (Function1<String, Unit>) onEnter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        //Do nothing
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Checks the entire text, not just the inserted span, so the callback fires on every later
        // change until the newline is removed; a null sequence is ignored.
        if (s != null && StringsKt.contains(s, "\n", false))
            onEnter.invoke(s.toString());

    }

    @Override
    public void afterTextChanged(Editable s) {
        //Do nothing

    }
}
