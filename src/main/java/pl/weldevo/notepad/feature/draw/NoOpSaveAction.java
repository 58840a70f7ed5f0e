/*
 * Serves as the cancel action of the save-drawing dialog. It is a single shared instance whose
 * invoke does nothing and returns Unit.
 */
package pl.weldevo.notepad.feature.draw;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpSaveAction extends Lambda implements Function0 {
    public static final NoOpSaveAction INSTANCE = new NoOpSaveAction();

    NoOpSaveAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
