/*
 * Dagger factory that builds DrawViewModelImpl from an Application, AppPreferences and a
 * PhotoRepository, each resolved through its own Provider.
 */
package pl.weldevo.notepad.feature.draw;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.weldevo.notepad.util.AppPreferences;

public final class DrawViewModelFactory implements Factory<DrawViewModelImpl> {
    private final Provider<Application> application;
    private final Provider<AppPreferences> preferencesProvider;
    private final Provider<PhotoRepository> repositoryProvider;

    public DrawViewModelFactory(Provider<Application> application, Provider<AppPreferences> preferencesProvider, Provider<PhotoRepository> repositoryProvider) {
        this.application = application;
        this.preferencesProvider = preferencesProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Each call resolves all three providers again and returns a new view model, so calls share
     * nothing beyond what the providers themselves share.
     */
    @Override
    public DrawViewModelImpl get() {
        return newInstance(this.application.get(), this.preferencesProvider.get(), this.repositoryProvider.get());
    }

    /**
     * Direct construction path for callers that already hold the three dependencies.
     */
    public static DrawViewModelImpl newInstance(Application application, AppPreferences preferences, PhotoRepository photoRepository) {
        return new DrawViewModelImpl(application, preferences, photoRepository);
    }

    /**
     * Only stores the providers; nothing is resolved until get() runs.
     */
    public static DrawViewModelFactory create(Provider<Application> application, Provider<AppPreferences> preferencesProvider, Provider<PhotoRepository> photoRepository) {
        return new DrawViewModelFactory(application, preferencesProvider, photoRepository);
    }
}
