package pl.weldevo.notepad.base;

import androidx.lifecycle.ViewModelProvider;

public final class BaseDialogFragmentMembersInjector implements dagger.MembersInjector<BaseDialogFragment> {
    /**
     * Direct field write; viewModelFactory must stay non-private.
     */
    public static void injectViewModelFactory(BaseDialogFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    /** This injector holds no providers; the graph injects through the static setter above. */
    @Override
    public void injectMembers(BaseDialogFragment instance) {
        throw new UnsupportedOperationException("inject through the static setter");
    }
}
