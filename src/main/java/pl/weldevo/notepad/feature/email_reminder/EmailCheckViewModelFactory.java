/*
 * Dagger factory for EmailCheckViewModel. create() wraps a provider of AppPreferences, and each
 * get() asks that provider for an instance and builds a new view model through newInstance().
 * newInstance() skips the provider for callers that already hold the preferences.
 */
package pl.weldevo.notepad.feature.email_reminder;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.weldevo.notepad.util.AppPreferences;

public final class EmailCheckViewModelFactory implements Factory<EmailCheckViewModel> {
  private final Provider<AppPreferences> sharedPreferencesHelperProvider;

  public EmailCheckViewModelFactory(Provider<AppPreferences> sharedPreferencesHelperProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
  }

  @Override
  public EmailCheckViewModel get() {
    return newInstance(sharedPreferencesHelperProvider.get());
  }

  public static EmailCheckViewModelFactory create(
      Provider<AppPreferences> sharedPreferencesHelperProvider) {
    return new EmailCheckViewModelFactory(sharedPreferencesHelperProvider);
  }

  public static EmailCheckViewModel newInstance(AppPreferences sharedPreferencesHelper) {
    return new EmailCheckViewModel(sharedPreferencesHelper);
  }
}
