/*
 * Builds AboutUsViewModel instances for dependency injection. get() pulls an Application from the
 * stored provider on every call and passes it to newInstance, so each call returns a new view
 * model. create only wraps a provider.
 */
package pl.weldevo.notepad.feature.aboutus;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutUsViewModel_Factory implements Factory<AboutUsViewModel> {

    private final Provider<Application> applicationProvider;

    public AboutUsViewModel_Factory(Provider<Application> provider) {
        this.applicationProvider = provider;
    }

    @Override
    public AboutUsViewModel get() {
        return newInstance(this.applicationProvider.get());
    }

    public static AboutUsViewModel_Factory create(Provider<Application> provider) {
        return new AboutUsViewModel_Factory(provider);
    }

    public static AboutUsViewModel newInstance(Application application) {
        return new AboutUsViewModel(application);
    }
}
