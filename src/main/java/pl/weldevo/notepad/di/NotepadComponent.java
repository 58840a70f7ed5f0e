/*
 * Root injector for NotepadApplication, created through a Builder that receives the Application
 * before build() returns the component.
 */
package pl.weldevo.notepad.di;

import android.app.Application;

import javax.inject.Singleton;

import dagger.android.AndroidInjector;
import pl.weldevo.notepad.NotepadApplication;

@Singleton
public interface NotepadComponent extends AndroidInjector<NotepadApplication> {

    interface Builder {
        Builder application(Application application);
        
        NotepadComponent build();
    }

}
