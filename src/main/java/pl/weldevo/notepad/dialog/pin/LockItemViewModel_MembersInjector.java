/*
 * Sets the repository field of a LockItemViewModel after construction, either from its own
 * provider through injectMembers or with a given repository through the static injectItemDao,
 * which the factory calls.
 */
package pl.weldevo.notepad.dialog.pin;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.weldevo.notepad.data.model.Item;
import pl.weldevo.notepad.data.repository.GenericRealmRepository;

public final class LockItemViewModel_MembersInjector
  implements MembersInjector<LockItemViewModel>
{
  private final Provider<GenericRealmRepository<Item>> itemDaoProvider;
  
  public LockItemViewModel_MembersInjector(Provider<GenericRealmRepository<Item>> paramProvider)
  {
    this.itemDaoProvider = paramProvider;
  }
  
  @Override
  public void injectMembers(LockItemViewModel paramLockItemViewModel)
  {
    injectItemDao(paramLockItemViewModel, this.itemDaoProvider.get());
  }
  
  /**
   * Goes through the public setter, which throws on a null repository.
   */
  public static void injectItemDao(LockItemViewModel paramLockItemViewModel, GenericRealmRepository<Item> paramGenericRealmRepository)
  {
    paramLockItemViewModel.setItemDao(paramGenericRealmRepository);
  }
}
