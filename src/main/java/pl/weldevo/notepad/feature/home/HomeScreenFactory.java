/*
 * Builds HomeViewModel for the Dagger graph in two stages. Five dependencies go to the constructor
 * through newInstance(), then six more are handed in through HomeMembersInjector's static setters.
 * Each get() calls get() once on every one of the eleven providers and returns the fully wired
 * instance. The setters run only after construction, so the HomeViewModel constructor cannot use
 * the note service, folder, photo, editor, checklist item or theme dependencies. newInstance()
 * covers just the constructor stage and leaves the six setter dependencies unset.
 */
package pl.weldevo.notepad.feature.home;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.weldevo.notepad.data.model.ChecklistItem;
import pl.weldevo.notepad.data.model.Photo;
import pl.weldevo.notepad.data.realm.ItemListManager;
import pl.weldevo.notepad.data.repository.EmoticonRepository;
import pl.weldevo.notepad.data.repository.GenericRealmRepository;
import pl.weldevo.notepad.data.repository.ItemRepository;
import pl.weldevo.notepad.data.repository.StickerRepository;
import pl.weldevo.notepad.feature.editor.ChecklistRepository;
import pl.weldevo.notepad.feature.email_reminder.EmailRepository;
import pl.weldevo.notepad.util.AppPreferences;
import pl.weldevo.notepad.util.AssetItemProvider;

public final class HomeScreenFactory implements Factory<HomeViewModel> {
  /**
   * Providers for the constructor stage, listed in the order newInstance() takes them.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<EmailRepository> reminderRepositoryProvider;

  private final Provider<AppPreferences> sharedPreferencesHelperProvider;

  private final Provider<StickerRepository> stickerDaoProvider;

  private final Provider<EmoticonRepository> emoticonDaoProvider;

  /**
   * Providers for the setter stage; each feeds one HomeMembersInjector call in get().
   */
  private final Provider<ItemListManager> noteServiceProvider;

  private final Provider<ItemRepository> folderDaoProvider;

  private final Provider<GenericRealmRepository<Photo>> photoDaoProvider;

  private final Provider<ChecklistRepository> editorProvider;

  private final Provider<GenericRealmRepository<ChecklistItem>> checklistItemDaoProvider;

  private final Provider<AssetItemProvider> themeSettingsProvider;

  /**
   * Only stores the providers; none of them is read until get().
   */
  public HomeScreenFactory(Provider<Application> applicationProvider,
      Provider<EmailRepository> reminderRepositoryProvider,
      Provider<AppPreferences> sharedPreferencesHelperProvider,
      Provider<StickerRepository> stickerDaoProvider,
      Provider<EmoticonRepository> emoticonDaoProvider,
      Provider<ItemListManager> noteServiceProvider, Provider<ItemRepository> folderDaoProvider,
      Provider<GenericRealmRepository<Photo>> photoDaoProvider,
      Provider<ChecklistRepository> editorProvider,
      Provider<GenericRealmRepository<ChecklistItem>> checklistItemDaoProvider,
      Provider<AssetItemProvider> themeSettingsProvider) {
    this.applicationProvider = applicationProvider;
    this.reminderRepositoryProvider = reminderRepositoryProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.stickerDaoProvider = stickerDaoProvider;
    this.emoticonDaoProvider = emoticonDaoProvider;
    this.noteServiceProvider = noteServiceProvider;
    this.folderDaoProvider = folderDaoProvider;
    this.photoDaoProvider = photoDaoProvider;
    this.editorProvider = editorProvider;
    this.checklistItemDaoProvider = checklistItemDaoProvider;
    this.themeSettingsProvider = themeSettingsProvider;
  }

  @Override
  public HomeViewModel get() {
    // Stage one: the view model exists here, but its six setter dependencies are still unset.
    HomeViewModel instance = newInstance(applicationProvider.get(),
        reminderRepositoryProvider.get(),
        sharedPreferencesHelperProvider.get(),
        stickerDaoProvider.get(),
        emoticonDaoProvider.get()) ;
    // Stage two. If any provider throws here, the exception leaves get() and the partly wired
    // instance is never returned.
    HomeMembersInjector.injectNoteService(instance, noteServiceProvider.get());
    HomeMembersInjector.injectFolderDao(instance, folderDaoProvider.get());
    HomeMembersInjector.injectPhotoDao(instance, photoDaoProvider.get());
    HomeMembersInjector.injectEditor(instance, editorProvider.get());
    HomeMembersInjector.injectChecklistItemDao(instance, checklistItemDaoProvider.get());
    HomeMembersInjector.injectThemeSettings(instance, themeSettingsProvider.get());
    return instance;
  }

  /**
   * Static entry point for the graph; same as calling the constructor, with the providers in the
   * same eleven-slot order.
   */
  public static HomeScreenFactory create(Provider<Application> applicationProvider,
      Provider<EmailRepository> reminderRepositoryProvider,
      Provider<AppPreferences> sharedPreferencesHelperProvider,
      Provider<StickerRepository> stickerDaoProvider,
      Provider<EmoticonRepository> emoticonDaoProvider,
      Provider<ItemListManager> noteServiceProvider, Provider<ItemRepository> folderDaoProvider,
      Provider<GenericRealmRepository<Photo>> photoDaoProvider,
      Provider<ChecklistRepository> editorProvider,
      Provider<GenericRealmRepository<ChecklistItem>> checklistItemDaoProvider,
      Provider<AssetItemProvider> themeSettingsProvider) {
    return new HomeScreenFactory(applicationProvider, reminderRepositoryProvider, sharedPreferencesHelperProvider, stickerDaoProvider, emoticonDaoProvider, noteServiceProvider, folderDaoProvider, photoDaoProvider, editorProvider, checklistItemDaoProvider, themeSettingsProvider);
  }

  /**
   * Direct construction without the graph. Callers must supply the six setter dependencies
   * themselves, through HomeMembersInjector or the view model's setters.
   */
  public static HomeViewModel newInstance(Application application, EmailRepository reminderRepository,
      AppPreferences sharedPreferencesHelper, StickerRepository stickerDAO,
      EmoticonRepository emoticonDAO) {
    return new HomeViewModel(application, reminderRepository, sharedPreferencesHelper, stickerDAO, emoticonDAO);
  }
}
