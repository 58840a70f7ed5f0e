package pl.weldevo.notepad;

import dagger.android.DispatchingAndroidInjector;

public final class NotepadApplicationMembersInjector implements dagger.MembersInjector<NotepadApplication> {
    /**
     * Assigns the public field directly, which is why androidInjector cannot be private.
     */
    public static void injectAndroidInjector(NotepadApplication instance, DispatchingAndroidInjector<Object> androidInjector) {
        instance.androidInjector = androidInjector;
    }

    /** This injector holds no providers; the graph injects through the static setter above. */
    @Override
    public void injectMembers(NotepadApplication instance) {
        throw new UnsupportedOperationException("inject through the static setter");
    }
}
