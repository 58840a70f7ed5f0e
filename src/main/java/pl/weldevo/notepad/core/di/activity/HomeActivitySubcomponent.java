/*
 * Declares the injector for HomeActivity; its Builder, an AndroidInjector.Factory, creates one
 * injector per activity instance.
 */
package pl.weldevo.notepad.core.di.activity;

import dagger.android.AndroidInjector;

import pl.weldevo.notepad.feature.home.HomeActivity;

public interface HomeActivitySubcomponent extends AndroidInjector<HomeActivity> {

    public interface Builder extends AndroidInjector.Factory<HomeActivity> {
    }
}
