/*
 * Builds LockItemViewModel instances for Dagger. Each get() takes the application and preferences
 * from their providers for the constructor, then fills the repository field through the members
 * injector, so callers never see a view model without its repository.
 */
package pl.weldevo.notepad.dialog.pin;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.weldevo.notepad.data.model.Item;
import pl.weldevo.notepad.data.repository.GenericRealmRepository;
import pl.weldevo.notepad.util.AppPreferences;

public final class LockItemViewModel_Factory
  implements Factory<LockItemViewModel>
{
  private final Provider<Application> applicationProvider;
  private final Provider<GenericRealmRepository<Item>> itemDaoProvider;
  private final Provider<AppPreferences> sharedPrefsProvider;
  
  /**
   * Parameter order is application, preferences, repository, which differs from the field
   * declaration order.
   */
  public LockItemViewModel_Factory(Provider<Application> paramProvider, Provider<AppPreferences> paramProvider1, Provider<GenericRealmRepository<Item>> paramProvider2)
  {
    this.applicationProvider = paramProvider;
    this.sharedPrefsProvider = paramProvider1;
    this.itemDaoProvider = paramProvider2;
  }
  
  public static LockItemViewModel_Factory create(Provider<Application> paramProvider, Provider<AppPreferences> paramProvider1, Provider<GenericRealmRepository<Item>> paramProvider2)
  {
    return new LockItemViewModel_Factory(paramProvider, paramProvider1, paramProvider2);
  }
  
  /**
   * Covers only the constructor; the repository field is still unset afterward and must be
   * injected before loadItem or setItemLocked runs.
   */
  public static LockItemViewModel newInstance(Application paramApplication, AppPreferences paramAppPreferences)
  {
    return new LockItemViewModel(paramApplication, paramAppPreferences);
  }
  
  @Override
  public LockItemViewModel get()
  {
    LockItemViewModel localLockItemViewModel = newInstance((Application)this.applicationProvider.get(), (AppPreferences)this.sharedPrefsProvider.get());
    LockItemViewModel_MembersInjector.injectItemDao(localLockItemViewModel, (GenericRealmRepository)this.itemDaoProvider.get());
    return localLockItemViewModel;
  }
}
