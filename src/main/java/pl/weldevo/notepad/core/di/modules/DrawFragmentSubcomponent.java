/*
 * Declares the injector for DrawFragment; its Builder, an AndroidInjector.Factory, creates one per
 * fragment instance.
 */
package pl.weldevo.notepad.core.di.modules;

import dagger.android.AndroidInjector;
import pl.weldevo.notepad.feature.draw.DrawFragment;

public interface DrawFragmentSubcomponent extends AndroidInjector<DrawFragment> {
  public interface Builder extends AndroidInjector.Factory<DrawFragment> {}
}
