/*
 * Declares the injector for HomeFragment; its Builder, an AndroidInjector.Factory, creates one per
 * fragment instance.
 */
package pl.weldevo.notepad.core.di.modules;

import dagger.android.AndroidInjector;
import pl.weldevo.notepad.feature.home.HomeFragment;

public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {

    interface Builder extends AndroidInjector.Factory<HomeFragment> { }

}
