/*
 * Declares the injector for CreateNoteFragment; its Builder, an AndroidInjector.Factory, creates
 * one injector for each fragment instance.
 */
package pl.weldevo.notepad.core.di.modules;

import dagger.android.AndroidInjector;
import pl.weldevo.notepad.feature.editor.CreateNoteFragment;

public interface CreateNoteFragmentSubcomponent extends AndroidInjector<CreateNoteFragment> {
  public interface Builder extends AndroidInjector.Factory<CreateNoteFragment> {}
}
