/*
 * Dagger factory that builds NoteEditorViewModel from nine injected dependencies. The constructor
 * and create only store the providers; nothing is resolved until get, which asks every provider
 * for its value and hands the results to newInstance. newInstance is the single place that calls
 * the view model constructor, so its argument order must follow that constructor's parameter
 * order. Whether get yields fresh dependencies or shared ones depends on how each provider is
 * scoped.
 */
package pl.weldevo.notepad.feature.editor;

import android.app.Application;

import javax.inject.Provider;

import pl.weldevo.notepad.data.model.ChecklistItem;
import pl.weldevo.notepad.data.model.Note;
import pl.weldevo.notepad.data.model.Photo;
import pl.weldevo.notepad.data.repository.EmoticonRepository;
import pl.weldevo.notepad.data.repository.GenericRealmRepository;
import pl.weldevo.notepad.data.repository.ItemRepository;
import pl.weldevo.notepad.data.repository.StickerRepository;
import pl.weldevo.notepad.util.AppPreferences;

@SuppressWarnings("unused")
public final class EditorPresenterFactory implements dagger.internal.Factory<NoteEditorViewModel> {
    /**
     * Providers are held unresolved, so building the factory builds no dependency; each get call
     * resolves all nine again.
     */
    private final Provider<Application> applicationProvider;
    /**
     * Supplies the ItemRepository, the view model's second argument.
     */
    private final Provider<ItemRepository> dataSourceProvider;
    /**
     * Supplies the StickerRepository, the view model's third argument.
     */
    private final Provider<StickerRepository> preferencesProvider;
    /**
     * Supplies the EmoticonRepository, the view model's fourth argument.
     */
    private final Provider<EmoticonRepository> notificationProvider;
    private final Provider<ChecklistRepository> checklistRepositoryProvider;
    /**
     * The three generic repository providers are told apart only by their type arguments Photo,
     * ChecklistItem and Note.
     */
    private final Provider<GenericRealmRepository<Photo>> photoRepositoryProvider;
    private final Provider<GenericRealmRepository<ChecklistItem>> checklistItemRepositoryProvider;
    private final Provider<GenericRealmRepository<Note>> noteRepositoryProvider;
    /**
     * Supplies the AppPreferences passed last.
     */
    private final Provider<AppPreferences> settingsProvider;

    /**
     * Stores the providers as given; a null provider is only noticed when get calls it.
     */
    public EditorPresenterFactory(Provider<Application> applicationProvider,
                                  Provider<ItemRepository> dataSourceProvider,
                                  Provider<StickerRepository> preferencesProvider,
                                  Provider<EmoticonRepository> notificationProvider,
                                  Provider<ChecklistRepository> checklistRepositoryProvider,
                                  Provider<GenericRealmRepository<Photo>> photoRepositoryProvider,
                                  Provider<GenericRealmRepository<ChecklistItem>> checklistItemRepositoryProvider,
                                  Provider<GenericRealmRepository<Note>> noteRepositoryProvider,
                                  Provider<AppPreferences> settingsProvider) {

        this.applicationProvider = applicationProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.preferencesProvider = preferencesProvider;
        this.notificationProvider = notificationProvider;
        this.checklistRepositoryProvider = checklistRepositoryProvider;
        this.photoRepositoryProvider = photoRepositoryProvider;
        this.checklistItemRepositoryProvider = checklistItemRepositoryProvider;
        this.noteRepositoryProvider = noteRepositoryProvider;
        this.settingsProvider = settingsProvider;
    }

    /**
     * Each call resolves all nine providers in declaration order and returns a new
     * NoteEditorViewModel; nothing is cached here.
     */
    @Override
    public NoteEditorViewModel get() {
        // Arguments are passed by position, so their order must match newInstance's parameters one
        // for one.
        return newInstance(
                applicationProvider.get(),
                dataSourceProvider.get(),
                preferencesProvider.get(),
                notificationProvider.get(),
                checklistRepositoryProvider.get(),
                photoRepositoryProvider.get(),
                checklistItemRepositoryProvider.get(),
                noteRepositoryProvider.get(),
                settingsProvider.get());
    }

    /**
     * Builds the view model directly from resolved dependencies, passing them in the same order as
     * the constructor parameters.
     */
    public static NoteEditorViewModel newInstance(Application application,
                                                  ItemRepository dataSource,
                                                  StickerRepository prefHelper,
                                                  EmoticonRepository notificationHelper,
                                                  ChecklistRepository checklistRepository,
                                                  GenericRealmRepository<Photo> photoRepository,
                                                  GenericRealmRepository<ChecklistItem> checklistItemRepository,
                                                  GenericRealmRepository<Note> noteRepository,
                                                  AppPreferences settings) {

        return new NoteEditorViewModel(application,
                dataSource,
                prefHelper,
                notificationHelper,
                checklistRepository,
                photoRepository,
                checklistItemRepository,
                noteRepository,
                settings);
    }

    /**
     * Static entry point that wraps the nine providers in a new factory without resolving any of
     * them.
     */
    public static EditorPresenterFactory create(Provider<Application> applicationProvider,
                                                Provider<ItemRepository> dataSourceProvider,
                                                Provider<StickerRepository> preferencesProvider,
                                                Provider<EmoticonRepository> notificationProvider,
                                                Provider<ChecklistRepository> checklistRepositoryProvider,
                                                Provider<GenericRealmRepository<Photo>> photoRepositoryProvider,
                                                Provider<GenericRealmRepository<ChecklistItem>> checklistItemRepositoryProvider,
                                                Provider<GenericRealmRepository<Note>> noteRepositoryProvider,
                                                Provider<AppPreferences> settingsProvider) {

        return new EditorPresenterFactory(applicationProvider,
                dataSourceProvider,
                preferencesProvider,
                notificationProvider,
                checklistRepositoryProvider,
                photoRepositoryProvider,
                checklistItemRepositoryProvider,
                noteRepositoryProvider,
                settingsProvider);
    }
}
