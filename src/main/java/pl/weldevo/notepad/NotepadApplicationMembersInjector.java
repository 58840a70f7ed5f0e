package pl.weldevo.notepad;

import f.c.c_2;

public final class NotepadApplicationMembersInjector implements f.b<NotepadApplication> {
    /**
     * Assigns the public field directly, which is why androidInjector cannot be private.
     */
    public static void injectAndroidInjector(NotepadApplication instance, c_2<Object> androidInjector) {
        instance.androidInjector = androidInjector;
    }
}
