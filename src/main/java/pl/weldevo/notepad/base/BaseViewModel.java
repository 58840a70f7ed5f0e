package pl.weldevo.notepad.base;

import android.app.Application;

import g.y.d.h_2;

import pl.weldevo.notepad.utils.NotepadConstants;

public abstract class BaseViewModel extends j.a.a.j.e_2 {

    public BaseViewModel(Application application) {
        super(application);
        h_2.b(application, "application");
    }

    @Override
    public j.a.a.g.a v() {
        // A new config object is built on every call.
        Object configCompanion = j.a.a.g.a.m;
        boolean isEnabled = NotepadConstants.isEnabled();
        Boolean bool = NotepadConstants.isDesignedForFamily;
        // The Boolean is unboxed next, so it must not be null here.
        h_2.a(bool, "NotepadConstants.isDesignedForFamily");
        return new j.a.a.g.a(false, isEnabled, false, true, bool.booleanValue(), "ca-app-pub-0000000000000000/0000000001", null, "ca-app-pub-0000000000000000/0000000002", "ca-app-pub-0000000000000000/0000000003", null, 580, null);
    }
}
