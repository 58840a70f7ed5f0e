package pl.weldevo.notepad.feature.editor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

/**
 * Text field for one checklist item; a backspace on an empty field is reported through
 * backspaceSignal instead of being passed on.
 */
public class ChecklistItemEditText extends EditText {
    private final subject.PublishSubject<Void> backspaceSignal
            = subject.PublishSubject.create();

    public ChecklistItemEditText(Context context) {
        super(context);
    }

    public ChecklistItemEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChecklistItemEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Returns true after emitting when the field is empty, and the caller then drops the key; any
     * other backspace deletes as usual.
     */
    public boolean handleEmptyBackspace() {
        if (this.length() < 1) {
            backspaceSignal.onNext(null);
            return true;
        }

        return false;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Wraps the platform connection so soft-keyboard deletes also pass through
        // handleEmptyBackspace.
        return new DeleteKeyConnection(super.onCreateInputConnection(outAttrs), true);
    }

    private class DeleteKeyConnection extends InputConnectionWrapper {

        public DeleteKeyConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // a single-character delete before the cursor is handled as a key press
            if (beforeLength == 1 && afterLength == 0) {
                // backspace
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                        KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP,
                        KeyEvent.KEYCODE_DEL));
            }

            return super.deleteSurroundingText(beforeLength, afterLength);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            // Only the DEL key-down is checked; the matching key-up always reaches the superclass.
            if (event.getAction() == KeyEvent.ACTION_DOWN
                    && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                if (handleEmptyBackspace())
                    return true;
            }
            return super.sendKeyEvent(event);
        }
    }
}
