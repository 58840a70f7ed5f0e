/*
 * Builds and holds the app's object graph. One application-level component wires the network,
 * JSON, Realm, preference, repository and view model providers, and a per-activity subcomponent
 * hands them to HomeActivity and to its fragments and dialogs. Builder.build() supplies fresh
 * Gson, database and network modules plus the Application, and the constructor runs initialize(),
 * which creates every provider in dependency order; providers wrapped in DoubleCheck cache their
 * first result for the life of this component. NotepadApplication receives a dispatching injector
 * with HomeActivity as its only activity entry. Each HomeActivity injection creates a
 * HomeActivitySubcomponentImpl, whose fragment injector maps each fragment or dialog class to a
 * builder for a small subcomponent that injects that one instance.
 */
package pl.weldevo.notepad.di;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import io.realm.Realm;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.converter.gson.GsonConverterFactory;

import pl.weldevo.notepad.NotepadApplication;
import pl.weldevo.notepad.NotepadApplicationMembersInjector;
import pl.weldevo.notepad.base.BaseActivityMembersInjector;
import pl.weldevo.notepad.base.BaseDialogFragmentMembersInjector;
import pl.weldevo.notepad.base.BaseFragmentMembersInjector;
import pl.weldevo.notepad.base.BaseViewModel;
import pl.weldevo.notepad.core.di.activity.HomeActivitySubcomponent;
import pl.weldevo.notepad.core.di.modules.AboutUsFragmentSubcomponent;
import pl.weldevo.notepad.core.di.modules.ColorPickerSubcomponent;
import pl.weldevo.notepad.core.di.modules.CreateNoteFragmentSubcomponent;
import pl.weldevo.notepad.core.di.modules.DialogSubcomponent;
import pl.weldevo.notepad.core.di.modules.DrawFragmentSubcomponent;
import pl.weldevo.notepad.core.di.modules.DrawToolOptionsSubcomponent;
import pl.weldevo.notepad.core.di.modules.DrawToolSubcomponent;
import pl.weldevo.notepad.core.di.modules.GsonConverterFactoryFactory;
import pl.weldevo.notepad.core.di.modules.GsonFactory;
import pl.weldevo.notepad.core.di.modules.GsonModule;
import pl.weldevo.notepad.core.di.modules.HomeFragmentSubcomponent;
import pl.weldevo.notepad.core.di.modules.HttpLoggingInterceptorFactory;
import pl.weldevo.notepad.core.di.modules.ListDialogSubcomponent;
import pl.weldevo.notepad.core.di.modules.ListItemSubcomponent;
import pl.weldevo.notepad.core.di.modules.NetworkModule;
import pl.weldevo.notepad.core.di.modules.OkHttpClientFactory;
import pl.weldevo.notepad.core.di.modules.PreferencesFragmentSubcomponent;
import pl.weldevo.notepad.core.di.modules.ReminderFragmentSubcomponent;
import pl.weldevo.notepad.core.di.modules.ReminderWebServiceFactory;
import pl.weldevo.notepad.core.di.modules.SettingsFragmentSubcomponent;
import pl.weldevo.notepad.core.di.modules.SettingsSubcomponent;
import pl.weldevo.notepad.core.di.modules.SplashFragmentSubcomponent;
import pl.weldevo.notepad.core.di.modules.TagDialogSubcomponent;
import pl.weldevo.notepad.core.di.modules.ViewSubcomponent;
import pl.weldevo.notepad.di.viewmodel.ViewModelFactory;
import pl.weldevo.notepad.di.viewmodel.ViewModelFactoryFactory;
import pl.weldevo.notepad.data.model.ChecklistItem;
import pl.weldevo.notepad.data.model.Item;
import pl.weldevo.notepad.data.model.Note;
import pl.weldevo.notepad.data.model.Photo;
import pl.weldevo.notepad.data.network.ModelProvider;
import pl.weldevo.notepad.data.realm.ItemDbService;
import pl.weldevo.notepad.data.realm.ItemDbServiceFactory;
import pl.weldevo.notepad.data.realm.ItemListManager;
import pl.weldevo.notepad.data.realm.ItemListManagerFactory;
import pl.weldevo.notepad.data.realm.RealmModule;
import pl.weldevo.notepad.data.reminder.NetworkPinReminderRepository;
import pl.weldevo.notepad.data.reminder.ReminderDataSource;
import pl.weldevo.notepad.data.reminder.ReminderDataSourceFactory;
import pl.weldevo.notepad.data.repository.EmoticonRepository;
import pl.weldevo.notepad.data.repository.EmoticonRepositoryFactory;
import pl.weldevo.notepad.data.repository.GenericRealmRepository;
import pl.weldevo.notepad.data.repository.ItemRepository;
import pl.weldevo.notepad.data.repository.StickerRepository;
import pl.weldevo.notepad.data.repository.StickerRepositoryFactory;
import pl.weldevo.notepad.dialog.alert.AlertDialogFragment;
import pl.weldevo.notepad.dialog.picker.PickerDialogFragment;
import pl.weldevo.notepad.dialog.pin.ChangePinDialogFragment;
import pl.weldevo.notepad.dialog.pin.CreatePinDialogFragment;
import pl.weldevo.notepad.dialog.pin.EnterPinDialogFragment;
import pl.weldevo.notepad.dialog.pin.LockItemDialogFragment;
import pl.weldevo.notepad.dialog.pin.LockItemViewModel;
import pl.weldevo.notepad.dialog.pin.LockItemViewModel_Factory;
import pl.weldevo.notepad.feature.aboutus.AboutUsFragment;
import pl.weldevo.notepad.feature.aboutus.AboutUsViewModel;
import pl.weldevo.notepad.feature.aboutus.AboutUsViewModel_Factory;
import pl.weldevo.notepad.feature.draw.DrawFragment;
import pl.weldevo.notepad.feature.draw.DrawViewModel;
import pl.weldevo.notepad.feature.draw.DrawViewModelFactory;
import pl.weldevo.notepad.feature.draw.PhotoDao;
import pl.weldevo.notepad.feature.draw.PhotoRepository;
import pl.weldevo.notepad.feature.draw.picker.BrushPickerDialog;
import pl.weldevo.notepad.feature.draw.picker.ColorPickerDialog;
import pl.weldevo.notepad.feature.editor.ChecklistRepository;
import pl.weldevo.notepad.feature.editor.CreateNoteFragment;
import pl.weldevo.notepad.feature.editor.EditorPresenterFactory;
import pl.weldevo.notepad.feature.editor.NoteEditorViewModel;
import pl.weldevo.notepad.feature.email_reminder.EmailReminderService;
import pl.weldevo.notepad.feature.email_reminder.EmailRepository;
import pl.weldevo.notepad.feature.email_reminder.ReminderRepositoryFactory;
import pl.weldevo.notepad.feature.email_reminder.RemindPinViewModel;
import pl.weldevo.notepad.feature.email_reminder.EmailCheckViewModel;
import pl.weldevo.notepad.feature.email_reminder.EmailCheckViewModelFactory;
import pl.weldevo.notepad.feature.email_reminder.SendEmailDialogFragment;
import pl.weldevo.notepad.feature.home.HomeActivity;
import pl.weldevo.notepad.feature.home.HomeFragment;
import pl.weldevo.notepad.feature.home.HomeViewModel;
import pl.weldevo.notepad.feature.home.HomeScreenFactory;
import pl.weldevo.notepad.feature.settings.PreferencesFragment;
import pl.weldevo.notepad.feature.settings.PreferencesFragmentMembersInjector;
import pl.weldevo.notepad.feature.settings.PreferencesVM;
import pl.weldevo.notepad.feature.settings.SettingsViewModelImpl;
import pl.weldevo.notepad.feature.settings.SettingsViewModelFactory;
import pl.weldevo.notepad.feature.settings.NoInternetDialogFragment;
import pl.weldevo.notepad.feature.settings.SettingsFragment;
import pl.weldevo.notepad.feature.settings.SettingsFragment_MembersInjector;
import pl.weldevo.notepad.feature.splash.SplashFragment;
import pl.weldevo.notepad.feature.splash.SplashFragment_MembersInjector;
import pl.weldevo.notepad.util.AppPreferences;
import pl.weldevo.notepad.util.AppPreferences_Factory;
import pl.weldevo.notepad.util.AssetItemProvider;
import pl.weldevo.notepad.util.AssetItemProvider_Factory;

/**
 * Implements NotepadComponent for the whole application. The private constructor means instances
 * come only from builder(), and all provider fields are assigned once, during construction.
 */
public final class ApplicationComponentImpl implements NotepadComponent {
  /**
   * Reached only through the view model map under NoteEditorViewModel.class. It is not wrapped in
   * DoubleCheck, so this component keeps no editor view model between requests.
   */
  private Provider<NoteEditorViewModel> editorViewModelProvider;

  /**
   * Cached item repository whose only consumer is the LockItemViewModel factory.
   */
  private Provider<GenericRealmRepository<Item>> genericItemRepositoryProvider;

  private Provider<LockItemViewModel> lockItemViewModelProvider;

  /**
   * Built from appPreferencesProvider alone and not cached by this component.
   */
  private Provider<EmailCheckViewModel> remindPinViewModelProvider;

  private Provider<PhotoDao> photoDaoProvider;

  private Provider<PhotoRepository> photoRepositoryProvider;

  /**
   * The wildcard type lets the draw factory's own provider type be stored here; the view model map
   * exposes it under DrawViewModel.class.
   */
  private Provider<? extends DrawViewModel> drawViewModelProvider;

  private Provider<SettingsViewModelImpl> preferencesVMProvider;

  /**
   * Class-keyed map of view model providers, built once in initialize() and handed to
   * ViewModelFactory. Each entry keeps its own scoping, so a DoubleCheck entry returns the same
   * object on every request.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviderMap;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Returns a new HomeActivitySubcomponentBuilder on every get(). It is the only entry in the
   * activity injector map and is also reused in each fragment injector map.
   */
  private Provider<HomeActivitySubcomponent.Builder> homeActivitySubcomponentBuilderProvider;

  private Provider<Application> applicationProvider;

  private Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Gson> gsonProvider;

  private Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  private Provider<EmailReminderService> emailReminderServiceProvider;

  private Provider<NetworkPinReminderRepository> networkPinReminderRepositoryProvider;

  private Provider<ReminderDataSource> reminderDataSourceProvider;

  private Provider<EmailRepository> emailRepositoryProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  /**
   * Cached database helper from DatabaseModule. realmProvider is built from it, so this field must
   * be assigned first.
   */
  private Provider<RealmModule> databaseHelperProvider;

  /**
   * One cached Realm shared by every Realm-backed repository and service built here. Realm
   * instances are confined to the thread that opened them, so this one is usable only on the
   * thread where get() first ran.
   */
  private Provider<Realm> realmProvider;

  private Provider<StickerRepository> stickerRepositoryProvider;

  private Provider<EmoticonRepository> emoticonRepositoryProvider;

  private Provider<ItemDbService> itemDbServiceProvider;

  private Provider<ItemListManager> itemListManagerProvider;

  private Provider<ItemRepository> itemRepositoryProvider;

  private Provider<GenericRealmRepository<Photo>> genericPhotoRepositoryProvider;

  private Provider<ChecklistRepository> checklistRepositoryProvider;

  private Provider<GenericRealmRepository<ChecklistItem>> genericChecklistItemRepositoryProvider;

  private Provider<AssetItemProvider> assetItemProvider;

  private Provider<HomeViewModel> homeViewModelProvider;

  private Provider<GenericRealmRepository<Note>> genericNoteRepositoryProvider;

  private Provider<AboutUsViewModel> aboutUsViewModelProvider;

  /**
   * The same Application that applicationProvider wraps, kept directly so the new...() helpers and
   * noteEditorViewModel() can pass it without a provider lookup.
   */
  private final Application applicationContext;

  /**
   * Private, so components come only from Builder. The Application is stored before initialize()
   * runs, although initialize() reads its own parameter rather than this field.
   */
  private ApplicationComponentImpl(GsonModule gsonModuleParam,
      DatabaseModule databaseModuleParam, NetworkModule networkModuleParam,
      Application applicationParam) {
    this.applicationContext = applicationParam;
    initialize(gsonModuleParam, databaseModuleParam, networkModuleParam, applicationParam);

  }

  /**
   * Entry point for creating the component; the caller must set application(...) before build().
   */
  public static NotepadComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Creates every application-level provider. Each factory captures the provider fields passed to
   * it at the moment it is created, so a provider must be assigned before any line that passes it
   * on. Moving a line above its dependencies would hand a null provider to the factory, and that
   * would fail only when get() is first called. Most objects are built lazily on first get();
   * ModelProvider.getInstance() is the exception and is read here.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final GsonModule gsonModuleParam,
      final DatabaseModule databaseModuleParam, final NetworkModule networkModuleParam,
      final Application applicationParam) {
    // An anonymous provider rather than a stored builder, so each dispatch gets its own builder.
    // It reads no other field, so its position in this sequence does not matter.
    this.homeActivitySubcomponentBuilderProvider = new Provider<HomeActivitySubcomponent.Builder>() {
      @Override
      public HomeActivitySubcomponent.Builder get() {
        return new HomeActivitySubcomponentBuilder();
      }};
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // Network chain: logging interceptor, then OkHttp client, then Gson and its converter factory,
    // then the reminder web service that needs both the client and the converter. Each step is
    // cached, so the whole app shares one client and one Gson.
    this.httpLoggingInterceptorProvider = DoubleCheck.provider(HttpLoggingInterceptorFactory.create(networkModuleParam));
    this.okHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory.create(networkModuleParam, httpLoggingInterceptorProvider));
    this.gsonProvider = DoubleCheck.provider(GsonFactory.create(gsonModuleParam));
    this.gsonConverterFactoryProvider = DoubleCheck.provider(GsonConverterFactoryFactory.create(networkModuleParam, gsonProvider));
    this.emailReminderServiceProvider = DoubleCheck.provider(ReminderWebServiceFactory.create(networkModuleParam, okHttpClientProvider, gsonConverterFactoryProvider));
    // Not cached. ModelProvider.getInstance() is called once, here during initialize(), and its
    // result is what the factory receives.
    this.networkPinReminderRepositoryProvider = ReminderDataSourceFactory.create(ModelProvider.getInstance(), emailReminderServiceProvider);
    // Caches the repository from the line above under the ReminderDataSource type. The raw cast
    // bypasses the generic check, so agreement between the two types rests on the classes
    // themselves.
    this.reminderDataSourceProvider = DoubleCheck.provider((Provider) networkPinReminderRepositoryProvider);
    // The email repository reads the cached data source, so every EmailRepository it yields talks
    // to the same reminder repository and web service.
    this.emailRepositoryProvider = ReminderRepositoryFactory.create(reminderDataSourceProvider);
    // Preferences are cached, so every view model and repository built here sees the same
    // AppPreferences object.
    this.appPreferencesProvider = DoubleCheck.provider(AppPreferences_Factory.create((Provider) applicationProvider));
    // Database chain: the helper, then the Realm built from it, then the repositories and services
    // that all take realmProvider.
    this.databaseHelperProvider = DoubleCheck.provider(DatabaseHelperFactory.create(databaseModuleParam, (Provider) applicationProvider));
    this.realmProvider = DoubleCheck.provider(RealmFactory.create(databaseModuleParam, databaseHelperProvider));
    // The sticker, emoticon and item service providers are not cached here, so each get() goes
    // back to the factory, while the Realm they receive is always the cached one.
    this.stickerRepositoryProvider = StickerRepositoryFactory.create(realmProvider);
    this.emoticonRepositoryProvider = EmoticonRepositoryFactory.create(realmProvider);
    this.itemDbServiceProvider = ItemDbServiceFactory.create(realmProvider);
    // The list manager depends on the uncached item service provider, so it must come after that
    // provider is assigned.
    this.itemListManagerProvider = ItemListManagerFactory.create(itemDbServiceProvider);
    // The remaining database-module repositories are cached singletons, each built from the shared
    // Realm.
    this.itemRepositoryProvider = DoubleCheck.provider(RealmDaoFactory.create(databaseModuleParam, realmProvider));
    this.genericPhotoRepositoryProvider = DoubleCheck.provider(PhotoRepositoryFactory.create(databaseModuleParam, realmProvider));
    this.checklistRepositoryProvider = DoubleCheck.provider(EditorFactory.create(databaseModuleParam, realmProvider));
    this.genericChecklistItemRepositoryProvider = DoubleCheck.provider(ChecklistItemRepositoryFactory.create(databaseModuleParam, realmProvider));
    // Not cached. It needs only the Application, so it could be created anywhere before the home
    // view model line.
    this.assetItemProvider = AssetItemProvider_Factory.create((Provider) applicationProvider);
    // HomeViewModel is cached, so HomeActivity, HomeFragment and the view model map all receive
    // the same instance for the life of this component. Its eleven arguments must follow the
    // factory's parameter order.
    this.homeViewModelProvider = DoubleCheck.provider(HomeScreenFactory.create(applicationProvider, emailRepositoryProvider, appPreferencesProvider, stickerRepositoryProvider, emoticonRepositoryProvider, itemListManagerProvider, itemRepositoryProvider, genericPhotoRepositoryProvider, checklistRepositoryProvider, genericChecklistItemRepositoryProvider, assetItemProvider));
    // The note repository is needed only by the editor view model, so it must be assigned before
    // the editor line that follows.
    this.genericNoteRepositoryProvider = DoubleCheck.provider(NoteRepositoryFactory.create(databaseModuleParam, realmProvider));
    this.aboutUsViewModelProvider = AboutUsViewModel_Factory.create(applicationProvider);
    // Nine providers in the order the factory expects. It is not cached, so this component keeps
    // no editor instance between requests.
    this.editorViewModelProvider = EditorPresenterFactory.create(applicationProvider, itemRepositoryProvider, stickerRepositoryProvider, emoticonRepositoryProvider, checklistRepositoryProvider, genericPhotoRepositoryProvider, genericChecklistItemRepositoryProvider, genericNoteRepositoryProvider, appPreferencesProvider);
    this.genericItemRepositoryProvider = DoubleCheck.provider(ItemRepositoryFactory.create(databaseModuleParam, realmProvider));
    // The lock view model is cached, unlike four of the seven view model map entries, so every
    // request for it through ViewModelFactory gets the same object.
    this.lockItemViewModelProvider = DoubleCheck.provider(LockItemViewModel_Factory.create(applicationProvider, appPreferencesProvider, genericItemRepositoryProvider));
    this.remindPinViewModelProvider = EmailCheckViewModelFactory.create(appPreferencesProvider);
    // Draw chain: a cached photo DAO, then a photo repository combining it with the item
    // repository, then the uncached draw view model.
    this.photoDaoProvider = DoubleCheck.provider(DrawManagerFactory.create(databaseModuleParam, realmProvider));
    // Fully qualified because the unqualified PhotoRepositoryFactory used earlier for the generic
    // photo repository is a different class in this component's own package.
    this.photoRepositoryProvider = pl.weldevo.notepad.feature.draw.PhotoRepositoryFactory.create(photoDaoProvider, itemRepositoryProvider);
    this.drawViewModelProvider = DrawViewModelFactory.create(applicationProvider, appPreferencesProvider, photoRepositoryProvider);
    this.preferencesVMProvider = DoubleCheck.provider(SettingsViewModelFactory.create(applicationProvider, emoticonRepositoryProvider, stickerRepositoryProvider, appPreferencesProvider));
    // The argument is the expected size and matches the seven puts below; raise it when adding an
    // entry.
    MapProviderFactory.Builder viewModelMapBuilder = MapProviderFactory.builder(7);
    viewModelMapBuilder.put(HomeViewModel.class, homeViewModelProvider);
    viewModelMapBuilder.put(AboutUsViewModel.class, aboutUsViewModelProvider);
    viewModelMapBuilder.put(NoteEditorViewModel.class, editorViewModelProvider);
    viewModelMapBuilder.put(LockItemViewModel.class, lockItemViewModelProvider);
    viewModelMapBuilder.put(RemindPinViewModel.class, remindPinViewModelProvider);
    viewModelMapBuilder.put(DrawViewModel.class, drawViewModelProvider);
    viewModelMapBuilder.put(PreferencesVM.class, preferencesVMProvider);
    // The map is fixed here. viewModelFactoryProvider captures this provider on the next line, so
    // entries must all be put before build().
    this.viewModelProviderMap = viewModelMapBuilder.build();
    // Cached, so every fragment and dialog that takes a factory receives the same
    // ViewModelFactory.
    this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactoryFactory.create(viewModelProviderMap));
  }

  /**
   * Sets the application's activity injector. A new DispatchingAndroidInjector is built on each
   * call.
   */
  @SuppressWarnings("unchecked")
  private NotepadApplication injectNotepadApplication(NotepadApplication instance) {
    NotepadApplicationMembersInjector.injectAndroidInjector(instance, dispatchingActivityInjector());
    return instance;
  }

  /**
   * Builds a new AboutUsViewModel from the Application on every call, bypassing
   * aboutUsViewModelProvider. AboutUsFragment uses this path, so each injection gets its own
   * instance.
   */
  private AboutUsViewModel newAboutUsViewModel() {
    return new AboutUsViewModel(applicationContext);
  }

  /**
   * The second map, for string keys, is empty, so dispatch is by class only, and HomeActivity is
   * the only activity this injector can handle.
   */
  private DispatchingAndroidInjector<Object> dispatchingActivityInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * Creates a new EmoticonRepository on each call over the cached Realm, so the repository is
   * fresh but the Realm is shared.
   */
  private EmoticonRepository newEmoticonRepository() {
    return new EmoticonRepository(realmProvider.get());
  }

  /**
   * An immutable single-entry map. The raw cast stores the HomeActivity builder provider under the
   * generic AndroidInjector.Factory value type that the dispatcher expects.
   */
  @SuppressWarnings("unchecked")
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectorMap() {
    return Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>singletonMap(HomeActivity.class, (Provider) homeActivitySubcomponentBuilderProvider);
  }

  /**
   * Creates a new StickerRepository on each call over the same cached Realm as
   * newEmoticonRepository().
   */
  private StickerRepository newStickerRepository() {
    return new StickerRepository(realmProvider.get());
  }

  /**
   * Called with the running application. Afterwards the application can forward activity injection
   * into this component.
   */
  @Override
  public void inject(NotepadApplication application) {
    injectNotepadApplication(application);
  }

  /**
   * Rejects a null activity with NullPointerException before building. Each call yields a new
   * subcomponent, so each HomeActivity instance gets its own set of fragment builder providers.
   */
  private final class HomeActivitySubcomponentBuilder implements HomeActivitySubcomponent.Builder {
    @Override
    public HomeActivitySubcomponent create(HomeActivity homeActivity) {
      Preconditions.checkNotNull(homeActivity);
      return new HomeActivitySubcomponentImpl(homeActivity);
    }
  }

  /**
   * One instance per created HomeActivity. As an inner class it reads the application-level
   * providers directly, so cached objects such as HomeViewModel and ViewModelFactory are shared
   * across activities, while the builder providers below belong to this subcomponent alone.
   */
  private final class HomeActivitySubcomponentImpl implements HomeActivitySubcomponent {
    private Provider<HomeFragmentSubcomponent.Builder> homeFragmentBuilderProvider;

    private Provider<CreateNoteFragmentSubcomponent.Builder> createNoteFragmentBuilderProvider;

    private Provider<SettingsFragmentSubcomponent.Builder> settingsFragmentBuilderProvider;

    private Provider<AboutUsFragmentSubcomponent.Builder> aboutUsFragmentBuilderProvider;

    private Provider<ViewSubcomponent.Builder> viewBuilderProvider;

    private Provider<SplashFragmentSubcomponent.Builder> splashFragmentBuilderProvider;

    private Provider<ListItemSubcomponent.Builder> listItemBuilderProvider;

    private Provider<ListDialogSubcomponent.Builder> listDialogBuilderProvider;

    private Provider<TagDialogSubcomponent.Builder> tagDialogBuilderProvider;

    private Provider<DialogSubcomponent.Builder> dialogBuilderProvider;

    private Provider<ReminderFragmentSubcomponent.Builder> reminderFragmentBuilderProvider;

    private Provider<DrawFragmentSubcomponent.Builder> drawFragmentBuilderProvider;

    private Provider<DrawToolOptionsSubcomponent.Builder> drawToolOptionsBuilderProvider;

    private Provider<DrawToolSubcomponent.Builder> drawToolBuilderProvider;

    private Provider<PreferencesFragmentSubcomponent.Builder> preferencesFragmentBuilderProvider;

    private Provider<ColorPickerSubcomponent.Builder> colorPickerBuilderProvider;

    private Provider<SettingsSubcomponent.Builder> settingsBuilderProvider;

    /**
     * Only sets up builder providers; the activity argument is not stored.
     */
    private HomeActivitySubcomponentImpl(HomeActivity homeActivity) {
      initialize(homeActivity);

    }

    /**
     * Creates a new dispatcher and a new map on each call, so every injected fragment or dialog
     * gets its own injector over the same builder providers. As with the activity injector, only
     * class keys are used.
     */
    private DispatchingAndroidInjector<Object> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(fragmentInjectorMap(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * The 18 passed first equals the number of entries chained below. HomeActivity is listed here
     * as well, reusing the application-level builder provider. Each class is paired with the
     * builder whose create() takes that class as its parameter. PickerDialogFragment goes to
     * viewBuilderProvider and AlertDialogFragment to colorPickerBuilderProvider, so a new entry
     * must follow the create() parameter type, not the subcomponent name.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorMap() {
      // Each value is raw-cast because every builder provider has its own Builder type, while the
      // map needs one common value type.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(18).put(HomeActivity.class, (Provider) homeActivitySubcomponentBuilderProvider).put(HomeFragment.class, (Provider) homeFragmentBuilderProvider).put(CreateNoteFragment.class, (Provider) createNoteFragmentBuilderProvider).put(SettingsFragment.class, (Provider) settingsFragmentBuilderProvider).put(AboutUsFragment.class, (Provider) aboutUsFragmentBuilderProvider).put(PickerDialogFragment.class, (Provider) viewBuilderProvider).put(SplashFragment.class, (Provider) splashFragmentBuilderProvider).put(LockItemDialogFragment.class, (Provider) listItemBuilderProvider).put(CreatePinDialogFragment.class, (Provider) listDialogBuilderProvider).put(EnterPinDialogFragment.class, (Provider) tagDialogBuilderProvider).put(ChangePinDialogFragment.class, (Provider) dialogBuilderProvider).put(SendEmailDialogFragment.class, (Provider) reminderFragmentBuilderProvider).put(DrawFragment.class, (Provider) drawFragmentBuilderProvider).put(ColorPickerDialog.class, (Provider) drawToolOptionsBuilderProvider).put(BrushPickerDialog.class, (Provider) drawToolBuilderProvider).put(PreferencesFragment.class, (Provider) preferencesFragmentBuilderProvider).put(AlertDialogFragment.class, (Provider) colorPickerBuilderProvider).put(NoInternetDialogFragment.class, (Provider) settingsBuilderProvider).build();
    }

    /**
     * Creates one anonymous provider per fragment or dialog builder. Each get() returns a new
     * builder, and each builder's create() returns a new subcomponent, so no injection state is
     * kept between fragments. All of these must be set before fragmentInjector() is first called,
     * because fragmentInjectorMap() reads the fields at that moment.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final HomeActivity homeActivity) {
      this.homeFragmentBuilderProvider = new Provider<HomeFragmentSubcomponent.Builder>() {
        @Override
        public HomeFragmentSubcomponent.Builder get() {
          return new HomeFragmentSubcomponentBuilder();
        }};
      this.createNoteFragmentBuilderProvider = new Provider<CreateNoteFragmentSubcomponent.Builder>() {
        @Override
        public CreateNoteFragmentSubcomponent.Builder get() {
          return new CreateNoteFragmentSubcomponentBuilder();
        }};
      this.settingsFragmentBuilderProvider = new Provider<SettingsFragmentSubcomponent.Builder>() {
        @Override
        public SettingsFragmentSubcomponent.Builder get() {
          return new SettingsFragmentSubcomponentBuilder();
        }};
      this.aboutUsFragmentBuilderProvider = new Provider<AboutUsFragmentSubcomponent.Builder>() {
        @Override
        public AboutUsFragmentSubcomponent.Builder get() {
          return new AboutUsFragmentSubcomponentBuilder();
        }};
      this.viewBuilderProvider = new Provider<ViewSubcomponent.Builder>() {
        @Override
        public ViewSubcomponent.Builder get() {
          return new ViewSubcomponentBuilder();
        }};
      this.splashFragmentBuilderProvider = new Provider<SplashFragmentSubcomponent.Builder>() {
        @Override
        public SplashFragmentSubcomponent.Builder get() {
          return new SplashFragmentSubcomponentBuilder();
        }};
      this.listItemBuilderProvider = new Provider<ListItemSubcomponent.Builder>() {
        @Override
        public ListItemSubcomponent.Builder get() {
          return new ListItemSubcomponentBuilder();
        }};
      this.listDialogBuilderProvider = new Provider<ListDialogSubcomponent.Builder>() {
        @Override
        public ListDialogSubcomponent.Builder get() {
          return new ListDialogSubcomponentBuilder();
        }};
      this.tagDialogBuilderProvider = new Provider<TagDialogSubcomponent.Builder>() {
        @Override
        public TagDialogSubcomponent.Builder get() {
          return new TagDialogSubcomponentBuilder();
        }};
      this.dialogBuilderProvider = new Provider<DialogSubcomponent.Builder>() {
        @Override
        public DialogSubcomponent.Builder get() {
          return new DialogSubcomponentBuilder();
        }};
      this.reminderFragmentBuilderProvider = new Provider<ReminderFragmentSubcomponent.Builder>() {
        @Override
        public ReminderFragmentSubcomponent.Builder get() {
          return new ReminderFragmentSubcomponentBuilder();
        }};
      this.drawFragmentBuilderProvider = new Provider<DrawFragmentSubcomponent.Builder>() {
        @Override
        public DrawFragmentSubcomponent.Builder get() {
          return new DrawFragmentSubcomponentBuilder();
        }};
      this.drawToolOptionsBuilderProvider = new Provider<DrawToolOptionsSubcomponent.Builder>() {
        @Override
        public DrawToolOptionsSubcomponent.Builder get() {
          return new DrawToolOptionsSubcomponentBuilder();
        }};
      this.drawToolBuilderProvider = new Provider<DrawToolSubcomponent.Builder>() {
        @Override
        public DrawToolSubcomponent.Builder get() {
          return new DrawToolSubcomponentBuilder();
        }};
      this.preferencesFragmentBuilderProvider = new Provider<PreferencesFragmentSubcomponent.Builder>() {
        @Override
        public PreferencesFragmentSubcomponent.Builder get() {
          return new PreferencesFragmentSubcomponentBuilder();
        }};
      this.colorPickerBuilderProvider = new Provider<ColorPickerSubcomponent.Builder>() {
        @Override
        public ColorPickerSubcomponent.Builder get() {
          return new ColorPickerSubcomponentBuilder();
        }};
      this.settingsBuilderProvider = new Provider<SettingsSubcomponent.Builder>() {
        @Override
        public SettingsSubcomponent.Builder get() {
          return new SettingsSubcomponentBuilder();
        }};
    }

    /**
     * Sets the cached HomeViewModel and a fresh fragment injector built from this subcomponent's
     * fragmentInjectorMap(). That injector is how the activity's fragments and dialogs reach the
     * builders above.
     */
    @SuppressWarnings("unchecked")
    private HomeActivity injectHomeActivity(HomeActivity instance) {
      BaseActivityMembersInjector.injectViewModel(instance, homeViewModelProvider.get());
      BaseActivityMembersInjector.injectAndroidInjector(instance, fragmentInjector());
      return instance;
    }

    /**
     * Called with the activity being injected; it delegates and discards the returned instance.
     */
    @Override
    public void inject(HomeActivity homeActivity) {
      injectHomeActivity(homeActivity);
    }

    /**
     * Every builder class below has this shape: a null check that throws NullPointerException,
     * then a new subcomponent for that one instance.
     */
    private final class HomeFragmentSubcomponentBuilder implements HomeFragmentSubcomponent.Builder {
      @Override
      public HomeFragmentSubcomponent create(HomeFragment homeFragment) {
        Preconditions.checkNotNull(homeFragment);
        return new HomeFragmentSubcomponentImpl(homeFragment);
      }
    }

    /**
     * Holds no state. The fragment argument is dropped, and injection reads the enclosing
     * subcomponent's providers.
     */
    private final class HomeFragmentSubcomponentImpl implements HomeFragmentSubcomponent {
      private HomeFragmentSubcomponentImpl(HomeFragment homeFragment) {

      }

      /**
       * Gets the same cached HomeViewModel as HomeActivity, so the activity and the fragment share
       * one object.
       */
      @SuppressWarnings("unchecked")
      private HomeFragment injectHomeFragment(HomeFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, fragmentInjector());
        BaseFragmentMembersInjector.injectViewModel(instance, homeViewModelProvider.get());
        return instance;
      }

      @Override
      public void inject(HomeFragment homeFragment) {
        injectHomeFragment(homeFragment);
      }
    }

    private final class CreateNoteFragmentSubcomponentBuilder implements CreateNoteFragmentSubcomponent.Builder {
      @Override
      public CreateNoteFragmentSubcomponent create(CreateNoteFragment createNoteFragment) {
        Preconditions.checkNotNull(createNoteFragment);
        return new CreateNoteFragmentSubcomponentImpl(createNoteFragment);
      }
    }

    /**
     * Each injection gets a new editor view model, unlike HomeFragment, which shares the cached
     * home view model.
     */
    private final class CreateNoteFragmentSubcomponentImpl implements CreateNoteFragmentSubcomponent {
      private CreateNoteFragmentSubcomponentImpl(CreateNoteFragment createNoteFragment) {

      }

      /**
       * Builds a new NoteEditorViewModel on every call instead of using editorViewModelProvider.
       * newStickerRepository() and newEmoticonRepository() also create new repositories each time. The
       * remaining arguments come from the shared providers. Argument order must match the
       * NoteEditorViewModel constructor.
       */
      private NoteEditorViewModel noteEditorViewModel() {
        return new NoteEditorViewModel(ApplicationComponentImpl.this.applicationContext, itemRepositoryProvider.get(), newStickerRepository(), ApplicationComponentImpl.this.newEmoticonRepository(), checklistRepositoryProvider.get(), genericPhotoRepositoryProvider.get(), genericChecklistItemRepositoryProvider.get(), genericNoteRepositoryProvider.get(), appPreferencesProvider.get());
      }

      /**
       * The editor view model is built during injection, so two CreateNoteFragment instances never
       * share one.
       */
      @SuppressWarnings("unchecked")
      private CreateNoteFragment injectCreateNote(CreateNoteFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, fragmentInjector());
        BaseFragmentMembersInjector.injectViewModel(instance, noteEditorViewModel());
        return instance;
      }

      @Override
      public void inject(CreateNoteFragment createNoteFragment) {
        injectCreateNote(createNoteFragment);
      }
    }

    private final class SettingsFragmentSubcomponentBuilder implements SettingsFragmentSubcomponent.Builder {
      @Override
      public SettingsFragmentSubcomponent create(SettingsFragment settingsFragment) {
        Preconditions.checkNotNull(settingsFragment);
        return new SettingsFragmentSubcomponentImpl(settingsFragment);
      }
    }

    private final class SettingsFragmentSubcomponentImpl implements SettingsFragmentSubcomponent {
      private SettingsFragmentSubcomponentImpl(SettingsFragment settingsFragment) {

      }

      /**
       * Receives the cached ViewModelFactory rather than a view model, so the view model comes
       * from whichever map entry the fragment requests.
       */
      @SuppressWarnings("unchecked")
      private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, fragmentInjector());
        SettingsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(SettingsFragment settingsFragment) {
        injectSettingsFragment(settingsFragment);
      }
    }

    private final class AboutUsFragmentSubcomponentBuilder implements AboutUsFragmentSubcomponent.Builder {
      @Override
      public AboutUsFragmentSubcomponent create(AboutUsFragment aboutUsFragment) {
        Preconditions.checkNotNull(aboutUsFragment);
        return new AboutUsFragmentSubcomponentImpl(aboutUsFragment);
      }
    }

    private final class AboutUsFragmentSubcomponentImpl implements AboutUsFragmentSubcomponent {
      private AboutUsFragmentSubcomponentImpl(AboutUsFragment aboutUsFragment) {

      }

      /**
       * Uses newAboutUsViewModel(), so each AboutUsFragment instance gets its own view model built
       * from the Application alone.
       */
      @SuppressWarnings("unchecked")
      private AboutUsFragment injectAboutUs(AboutUsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, fragmentInjector());
        BaseFragmentMembersInjector.injectViewModel(instance, ApplicationComponentImpl.this.newAboutUsViewModel());
        return instance;
      }

      @Override
      public void inject(AboutUsFragment aboutUsFragment) {
        injectAboutUs(aboutUsFragment);
      }
    }

    private final class ViewSubcomponentBuilder implements ViewSubcomponent.Builder {
      @Override
      public ViewSubcomponent create(PickerDialogFragment pickerDialogFragment) {
        Preconditions.checkNotNull(pickerDialogFragment);
        return new ViewSubcomponentImpl(pickerDialogFragment);
      }
    }

    private final class ViewSubcomponentImpl implements ViewSubcomponent {
      private ViewSubcomponentImpl(PickerDialogFragment pickerDialogFragment) {

      }

      /**
       * Dialog pattern: the android injector is set through DaggerDialogFragment's members
       * injector, then the shared ViewModelFactory is set. The later dialog subcomponents repeat
       * this same pair of steps.
       */
      @SuppressWarnings("unchecked")
      private PickerDialogFragment injectView(PickerDialogFragment instance) {
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, fragmentInjector());
        BaseDialogFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(PickerDialogFragment pickerDialogFragment) {
        injectView(pickerDialogFragment);
      }
    }

    private final class SplashFragmentSubcomponentBuilder implements SplashFragmentSubcomponent.Builder {
      @Override
      public SplashFragmentSubcomponent create(SplashFragment splashFragment) {
        Preconditions.checkNotNull(splashFragment);
        return new SplashFragmentSubcomponentImpl(splashFragment);
      }
    }

    private final class SplashFragmentSubcomponentImpl implements SplashFragmentSubcomponent {
      private SplashFragmentSubcomponentImpl(SplashFragment splashFragment) {

      }

      /**
       * Only an android injector is set; this fragment takes neither a view model nor a factory
       * from this component.
       */
      @SuppressWarnings("unchecked")
      private SplashFragment injectSplash(SplashFragment instance) {
        SplashFragment_MembersInjector.injectAndroidInjector(instance, fragmentInjector());
        return instance;
      }

      @Override
      public void inject(SplashFragment splashFragment) {
        injectSplash(splashFragment);
      }
    }

    private final class ListItemSubcomponentBuilder implements ListItemSubcomponent.Builder {
      @Override
      public ListItemSubcomponent create(LockItemDialogFragment lockItemDialogFragment) {
        Preconditions.checkNotNull(lockItemDialogFragment);
        return new ListItemSubcomponentImpl(lockItemDialogFragment);
      }
    }

    private final class ListItemSubcomponentImpl implements ListItemSubcomponent {
      private ListItemSubcomponentImpl(LockItemDialogFragment lockItemDialogFragment) {

      }

      /**
       * If this dialog requests LockItemViewModel from the factory, the map entry it reaches is
       * the cached instance created in initialize().
       */
      @SuppressWarnings("unchecked")
      private LockItemDialogFragment injectListItem(LockItemDialogFragment instance) {
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, fragmentInjector());
        BaseDialogFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(LockItemDialogFragment lockItemDialogFragment) {
        injectListItem(lockItemDialogFragment);
      }
    }

    private final class ListDialogSubcomponentBuilder implements ListDialogSubcomponent.Builder {
      @Override
      public ListDialogSubcomponent create(CreatePinDialogFragment createPinDialogFragment) {
        Preconditions.checkNotNull(createPinDialogFragment);
        return new ListDialogSubcomponentImpl(createPinDialogFragment);
      }
    }

    private final class ListDialogSubcomponentImpl implements ListDialogSubcomponent {
      private ListDialogSubcomponentImpl(CreatePinDialogFragment createPinDialogFragment) {

      }

      /**
       * Same two steps as the other dialogs. Any view model this dialog obtains comes from the
       * shared factory's map, not from this subcomponent.
       */
      @SuppressWarnings("unchecked")
      private CreatePinDialogFragment injectListDialog(CreatePinDialogFragment instance) {
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, fragmentInjector());
        BaseDialogFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(CreatePinDialogFragment createPinDialogFragment) {
        injectListDialog(createPinDialogFragment);
      }
    }

    private final class TagDialogSubcomponentBuilder implements TagDialogSubcomponent.Builder {
      @Override
      public TagDialogSubcomponent create(EnterPinDialogFragment enterPinDialogFragment) {
        Preconditions.checkNotNull(enterPinDialogFragment);
        return new TagDialogSubcomponentImpl(enterPinDialogFragment);
      }
    }

    private final class TagDialogSubcomponentImpl implements TagDialogSubcomponent {
      private TagDialogSubcomponentImpl(EnterPinDialogFragment enterPinDialogFragment) {

      }

      /**
       * Same two steps as the other dialogs. The factory here is the one cached instance, so view
       * model scoping depends only on the map entry requested.
       */
      @SuppressWarnings("unchecked")
      private EnterPinDialogFragment injectTagDialog(EnterPinDialogFragment instance) {
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, fragmentInjector());
        BaseDialogFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(EnterPinDialogFragment enterPinDialogFragment) {
        injectTagDialog(enterPinDialogFragment);
      }
    }

    private final class DialogSubcomponentBuilder implements DialogSubcomponent.Builder {
      @Override
      public DialogSubcomponent create(ChangePinDialogFragment changePinDialogFragment) {
        Preconditions.checkNotNull(changePinDialogFragment);
        return new DialogSubcomponentImpl(changePinDialogFragment);
      }
    }

    private final class DialogSubcomponentImpl implements DialogSubcomponent {
      private DialogSubcomponentImpl(ChangePinDialogFragment changePinDialogFragment) {

      }

      /**
       * Same two steps as the other dialogs. A cached map entry, such as PreferencesVM, would give
       * this dialog the object other screens already hold.
       */
      @SuppressWarnings("unchecked")
      private ChangePinDialogFragment injectDialog(ChangePinDialogFragment instance) {
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, fragmentInjector());
        BaseDialogFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(ChangePinDialogFragment changePinDialogFragment) {
        injectDialog(changePinDialogFragment);
      }
    }

    private final class ReminderFragmentSubcomponentBuilder implements ReminderFragmentSubcomponent.Builder {
      @Override
      public ReminderFragmentSubcomponent create(SendEmailDialogFragment sendEmailDialogFragment) {
        Preconditions.checkNotNull(sendEmailDialogFragment);
        return new ReminderFragmentSubcomponentImpl(sendEmailDialogFragment);
      }
    }

    private final class ReminderFragmentSubcomponentImpl implements ReminderFragmentSubcomponent {
      private ReminderFragmentSubcomponentImpl(SendEmailDialogFragment sendEmailDialogFragment) {

      }

      /**
       * Same two steps as the other dialogs. The reminder network chain is reached only if a view
       * model requested through the factory depends on it.
       */
      @SuppressWarnings("unchecked")
      private SendEmailDialogFragment injectReminder(SendEmailDialogFragment instance) {
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, fragmentInjector());
        BaseDialogFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(SendEmailDialogFragment sendEmailDialogFragment) {
        injectReminder(sendEmailDialogFragment);
      }
    }

    private final class DrawFragmentSubcomponentBuilder implements DrawFragmentSubcomponent.Builder {
      @Override
      public DrawFragmentSubcomponent create(DrawFragment drawFragment) {
        Preconditions.checkNotNull(drawFragment);
        return new DrawFragmentSubcomponentImpl(drawFragment);
      }
    }

    private final class DrawFragmentSubcomponentImpl implements DrawFragmentSubcomponent {
      private DrawFragmentSubcomponentImpl(DrawFragment drawFragment) {

      }

      /**
       * Receives the shared ViewModelFactory. The map entry for DrawViewModel.class is
       * drawViewModelProvider, which this component does not cache, built over the cached photo
       * DAO.
       */
      @SuppressWarnings("unchecked")
      private DrawFragment injectDrawFragment(DrawFragment instance) {
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, fragmentInjector());
        BaseDialogFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(DrawFragment drawFragment) {
        injectDrawFragment(drawFragment);
      }
    }

    private final class DrawToolOptionsSubcomponentBuilder implements DrawToolOptionsSubcomponent.Builder {
      @Override
      public DrawToolOptionsSubcomponent create(ColorPickerDialog colorPickerDialog) {
        Preconditions.checkNotNull(colorPickerDialog);
        return new DrawToolOptionsSubcomponentImpl(colorPickerDialog);
      }
    }

    private final class DrawToolOptionsSubcomponentImpl implements DrawToolOptionsSubcomponent {
      private DrawToolOptionsSubcomponentImpl(ColorPickerDialog colorPickerDialog) {

      }

      /**
       * Same pair of steps as the other dialogs; the ColorPickerDialog class is keyed to the
       * drawToolOptions builder in fragmentInjectorMap().
       */
      @SuppressWarnings("unchecked")
      private ColorPickerDialog injectDrawToolOptions(ColorPickerDialog instance) {
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, fragmentInjector());
        BaseDialogFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(ColorPickerDialog colorPickerDialog) {
        injectDrawToolOptions(colorPickerDialog);
      }
    }

    private final class DrawToolSubcomponentBuilder implements DrawToolSubcomponent.Builder {
      @Override
      public DrawToolSubcomponent create(BrushPickerDialog brushPickerDialog) {
        Preconditions.checkNotNull(brushPickerDialog);
        return new DrawToolSubcomponentImpl(brushPickerDialog);
      }
    }

    private final class DrawToolSubcomponentImpl implements DrawToolSubcomponent {
      private DrawToolSubcomponentImpl(BrushPickerDialog brushPickerDialog) {

      }

      /**
       * Same pair of steps as the other dialogs; the BrushPickerDialog class is keyed to the
       * drawTool builder in fragmentInjectorMap().
       */
      @SuppressWarnings("unchecked")
      private BrushPickerDialog injectDrawTool(BrushPickerDialog instance) {
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, fragmentInjector());
        BaseDialogFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(BrushPickerDialog brushPickerDialog) {
        injectDrawTool(brushPickerDialog);
      }
    }

    private final class PreferencesFragmentSubcomponentBuilder implements PreferencesFragmentSubcomponent.Builder {
      @Override
      public PreferencesFragmentSubcomponent create(PreferencesFragment preferencesFragment) {
        Preconditions.checkNotNull(preferencesFragment);
        return new PreferencesFragmentSubcomponentImpl(preferencesFragment);
      }
    }

    private final class PreferencesFragmentSubcomponentImpl implements PreferencesFragmentSubcomponent {
      private PreferencesFragmentSubcomponentImpl(PreferencesFragment preferencesFragment) {

      }

      /**
       * Gets both the fragment injector and the view model factory, each through
       * PreferencesFragmentMembersInjector.
       */
      @SuppressWarnings("unchecked")
      private PreferencesFragment injectPreferences(PreferencesFragment instance) {
        PreferencesFragmentMembersInjector.injectChildFragmentInjector(instance, fragmentInjector());
        PreferencesFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(PreferencesFragment preferencesFragment) {
        injectPreferences(preferencesFragment);
      }
    }

    private final class ColorPickerSubcomponentBuilder implements ColorPickerSubcomponent.Builder {
      @Override
      public ColorPickerSubcomponent create(AlertDialogFragment alertDialogFragment) {
        Preconditions.checkNotNull(alertDialogFragment);
        return new ColorPickerSubcomponentImpl(alertDialogFragment);
      }
    }

    private final class ColorPickerSubcomponentImpl implements ColorPickerSubcomponent {
      private ColorPickerSubcomponentImpl(AlertDialogFragment alertDialogFragment) {

      }

      /**
       * Same pair of steps as the other dialogs; the AlertDialogFragment class is keyed to the
       * colorPicker builder in fragmentInjectorMap().
       */
      @SuppressWarnings("unchecked")
      private AlertDialogFragment injectColorPicker(AlertDialogFragment instance) {
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, fragmentInjector());
        BaseDialogFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(AlertDialogFragment alertDialogFragment) {
        injectColorPicker(alertDialogFragment);
      }
    }

    private final class SettingsSubcomponentBuilder implements SettingsSubcomponent.Builder {
      @Override
      public SettingsSubcomponent create(NoInternetDialogFragment settingsDialogFragment) {
        Preconditions.checkNotNull(settingsDialogFragment);
        return new SettingsSubcomponentImpl(settingsDialogFragment);
      }
    }

    private final class SettingsSubcomponentImpl implements SettingsSubcomponent {
      private SettingsSubcomponentImpl(NoInternetDialogFragment settingsDialogFragment) {

      }

      /**
       * Same pair of steps as the other dialogs; the NoInternetDialogFragment class is keyed to
       * the settings builder, the last of the map's eighteen entries.
       */
      @SuppressWarnings("unchecked")
      private NoInternetDialogFragment injectSettings(NoInternetDialogFragment instance) {
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, fragmentInjector());
        BaseDialogFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(NoInternetDialogFragment settingsDialogFragment) {
        injectSettings(settingsDialogFragment);
      }
    }
  }

  /**
   * Collects the one required input. The three modules take nothing from the caller and are
   * created fresh in build().
   */
  private static final class Builder implements NotepadComponent.Builder {
    private Application application;

    @Override
    public Builder application(Application application) {
      Preconditions.checkNotNull(application);
      this.application = application;
      return this;
    }

    @Override
    public NotepadComponent build() {
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new ApplicationComponentImpl(new GsonModule(), new DatabaseModule(), new NetworkModule(), application);
    }
  }
}
