package pl.weldevo.notepad.base;

import androidx.lifecycle.l0;

public final class BaseDialogFragmentMembersInjector implements f.b<BaseDialogFragment> {
    /**
     * Direct field write; viewModelFactory must stay non-private.
     */
    public static void injectViewModelFactory(BaseDialogFragment instance, l0.b viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
