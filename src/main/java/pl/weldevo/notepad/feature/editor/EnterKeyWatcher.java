package pl.weldevo.notepad.feature.editor;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.NonNull;

import g.e0.f_2;
import g.s;
import g.y.d.h_2;

/**
 * Calls onEnter with the whole text whenever a change leaves it holding a newline.
 */
public final class EnterKeyWatcher implements TextWatcher {
    private final g.y.c.b<String, s> onEnter;

    public EnterKeyWatcher(@NonNull g.y.c.b<? super String, s> onEnter) {
        h_2.b(onEnter, "onEnter");
        this.onEnter = (g.y.c.b<String, s>) onEnter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        //Do nothing
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Tests the whole text with "\n", not just the changed range given by start and count, so
        // any later edit keeps calling onEnter while a newline stays in the text. Null text never
        // reaches onEnter.
        if (s != null && f_2.a(s, "\n", false, 2, null))
            onEnter.a(s.toString());

    }

    @Override
    public void afterTextChanged(Editable s) {
        //Do nothing

    }
}
