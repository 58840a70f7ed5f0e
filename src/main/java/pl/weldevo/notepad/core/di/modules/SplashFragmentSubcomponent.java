/*
 * Declares the injector for SplashFragment; its Builder, an AndroidInjector.Factory, creates one
 * injector per fragment instance.
 */
package pl.weldevo.notepad.core.di.modules;

import dagger.android.AndroidInjector;
import pl.weldevo.notepad.feature.splash.SplashFragment;

public interface SplashFragmentSubcomponent extends AndroidInjector<SplashFragment> {

    interface Builder extends AndroidInjector.Factory<SplashFragment> { }

}
