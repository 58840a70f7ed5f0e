/*
 * Dagger factory for SettingsViewModelImpl. It holds providers for the application, the emoticon
 * and sticker repositories and AppPreferences, and each get() reads all four and builds an
 * instance through newInstance(). create() and the constructor are equivalent ways to obtain the
 * factory.
 */
package pl.weldevo.notepad.feature.settings;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.weldevo.notepad.data.repository.EmoticonRepository;
import pl.weldevo.notepad.data.repository.StickerRepository;
import pl.weldevo.notepad.util.AppPreferences;

public final class SettingsViewModelFactory implements Factory<SettingsViewModelImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<EmoticonRepository> emoticonDaoProvider;

  private final Provider<StickerRepository> stickerDaoProvider;

  private final Provider<AppPreferences> sharedPreferencesHelperProvider;

  /**
   * Argument order here, in create() and in newInstance() is application, emoticon, sticker,
   * preferences; the two repository providers have different types, so swapping them does not
   * compile.
   */
  public SettingsViewModelFactory(Provider<Application> applicationProvider,
      Provider<EmoticonRepository> emoticonDaoProvider,
      Provider<StickerRepository> stickerDaoProvider,
      Provider<AppPreferences> sharedPreferencesHelperProvider) {
    this.applicationProvider = applicationProvider;
    this.emoticonDaoProvider = emoticonDaoProvider;
    this.stickerDaoProvider = stickerDaoProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
  }

  @Override
  public SettingsViewModelImpl get() {
    // Each call constructs a new SettingsViewModelImpl; any reuse of one instance has to come from
    // how the graph wraps this factory.
    return newInstance(applicationProvider.get(), emoticonDaoProvider.get(), stickerDaoProvider.get(), sharedPreferencesHelperProvider.get());
  }

  public static SettingsViewModelFactory create(Provider<Application> applicationProvider,
      Provider<EmoticonRepository> emoticonDaoProvider,
      Provider<StickerRepository> stickerDaoProvider,
      Provider<AppPreferences> sharedPreferencesHelperProvider) {
    return new SettingsViewModelFactory(applicationProvider, emoticonDaoProvider, stickerDaoProvider, sharedPreferencesHelperProvider);
  }

  public static SettingsViewModelImpl newInstance(Application application,
      EmoticonRepository emoticonDAO, StickerRepository stickerDAO,
      AppPreferences sharedPreferencesHelper) {
    return new SettingsViewModelImpl(application, emoticonDAO, stickerDAO, sharedPreferencesHelper);
  }
}
