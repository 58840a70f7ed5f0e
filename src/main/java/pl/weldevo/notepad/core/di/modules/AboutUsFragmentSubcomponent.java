/*
 * Declares the injector for AboutUsFragment; its Builder, an AndroidInjector.Factory, creates one
 * injector per fragment instance.
 */
package pl.weldevo.notepad.core.di.modules;

import dagger.android.AndroidInjector;
import pl.weldevo.notepad.feature.aboutus.AboutUsFragment;

public interface AboutUsFragmentSubcomponent extends AndroidInjector<AboutUsFragment> {
  public interface Builder extends AndroidInjector.Factory<AboutUsFragment> {}
}
