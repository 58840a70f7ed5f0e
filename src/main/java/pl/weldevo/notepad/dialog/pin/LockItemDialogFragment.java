/*
 * Shows a confirmation dialog that either locks or unlocks one note, depending on whether the item
 * is already locked by the user. A caller builds it through newInstance, which stores the item and
 * a Boolean callback directly in fields. onViewCreated hands the item to the view model, picks the
 * add or remove texts and wires both buttons. Accepting unlocks a locked item; for an unlocked
 * item it locks it if a lock method is already chosen, or else replaces this dialog with the PIN
 * creation dialog and passes the callback along. View lookups go through a per-view cache that is
 * cleared when the view is destroyed.
 */
package pl.weldevo.notepad.dialog.pin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.button.MaterialButton;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;

import pl.weldevo.notepad.Id;
import pl.weldevo.notepad.base.BaseDialogFragment;
import pl.weldevo.notepad.data.model.Item;
import pl.weldevo.notepad.util.AppPreferences;
import pl.weldevo.winterprincessnotepad.R;

public final class LockItemDialogFragment
  extends BaseDialogFragment
{
  /**
   * Holds the one property reference for the lazily built view model, filled in the static block
   * below.
   */
  static final KProperty[] $$delegatedProperties;
  public static final Companion Companion;
  private HashMap _$_findViewCache;
  /**
   * Set only by newInstance and never written to the arguments bundle; reading it while unset
   * throws an uninitialized-property exception.
   */
  private Item item;
  /**
   * Receives the item's locked state after the accept button has run; a null value makes
   * onViewCreated close the dialog at once.
   */
  private Function1<? super Boolean, Unit> valueCallback;
  /**
   * Built on first access through getViewModel from the fragment's ViewModelProvider with the base
   * class factory, then reused for every later call.
   */
  private final Lazy viewModel$delegate = LazyKt.lazy(new Function0<LockItemViewModel>()
  {
    public LockItemViewModel invoke()
    {
      BaseDialogFragment localBaseDialogFragment = LockItemDialogFragment.this;
      ViewModel localViewModel = ViewModelProviders.of(localBaseDialogFragment, localBaseDialogFragment.getViewModelFactory()).get(LockItemViewModel.class);
      // Throws if the provider gave back null, so the cast below always receives an instance.
      Intrinsics.checkExpressionValueIsNotNull(localViewModel, "ViewModelProviders.of(th\u2026ctory).get(T::class.java)");
      return (LockItemViewModel)localViewModel;
    }
  });
  
  static
  {
    // property reference backing the lazily created view model
    KProperty[] arrayOfKProperty = new KProperty[1];
    PropertyReference1Impl localPropertyReference1Impl = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LockItemDialogFragment.class), "viewModel", "getViewModel()Lpl/weldevo/notepad/feature/lock/LockItemViewModel;");
    Reflection.property1(localPropertyReference1Impl);
    arrayOfKProperty[0] = localPropertyReference1Impl;
    $$delegatedProperties = arrayOfKProperty;
    Companion = new Companion(null);
  }
  
  /**
   * Clears the lock flag on whatever item the view model currently holds, inside a repository
   * transaction.
   */
  private final void disableLock()
  {
    getViewModel().setItemLocked(false);
  }
  
  /**
   * Reached only for an item that is not yet locked. Fingerprint and Pin both lock the item
   * straight away because a method already exists. None leaves the item unlocked and opens PIN
   * creation instead, and any other value does nothing.
   */
  private final void handleLockType()
  {
    AppPreferences.LockMethod localLockMethod = getViewModel().getLockType();
    switch (localLockMethod)
    {
    case None: 
      // no lock method chosen yet, so ask for one first
      openNewLockDialog();
      break;
    case Fingerprint: 
    case Pin: 
      getViewModel().setItemLocked(true);
      break;
    default: 
      break;
    }
  }
  
  /**
   * Without a host activity nothing happens, not even dismissal. Otherwise this dialog closes and
   * a PIN creation dialog for the same item is shown with the same callback, so the caller still
   * learns the outcome. The transaction is kept off the back stack.
   */
  private final void showNewLockDialog()
  {
    FragmentActivity localFragmentActivity = getHostActivity();
    if (localFragmentActivity != null)
    {
      dismiss();
      CreatePinDialogFragment.Companion localCompanion = CreatePinDialogFragment.companion;
      Item localItem = this.item;
      if (localItem == null) {
        Intrinsics.throwUninitializedPropertyAccessException("item");
      }
      DialogFragment localDialogFragment = localCompanion.newInstance(localItem);
      ((CreatePinDialogFragment)localDialogFragment).valueCallback = this.valueCallback;
      FragmentTransaction localFragmentTransaction = localFragmentActivity.getSupportFragmentManager().beginTransaction();
      localFragmentTransaction.disallowAddToBackStack();
      localDialogFragment.show(localFragmentTransaction, "");
    }
  }
  
  private final void openNewLockDialog()
  {
    showNewLockDialog();
  }
  
  private final LockItemViewModel getViewModel()
  {
    Lazy localLazy = this.viewModel$delegate;
    return (LockItemViewModel)localLazy.getValue();
  }
  
  /**
   * Title, description and accept texts for an unlocked note that the user is asked to lock.
   */
  private final void showAddLockTexts()
  {
    Object localObject = (TextView)_$_findCachedViewById(Id.lockItemDescriptionTV);
    Intrinsics.checkExpressionValueIsNotNull(localObject, "lockItemDescriptionTV");
    ((TextView)localObject).setText((CharSequence)getString(R.string.do_you_want_to_lock_this_note));
    localObject = (TextView)_$_findCachedViewById(Id.lockItemTitleTV);
    Intrinsics.checkExpressionValueIsNotNull(localObject, "lockItemTitleTV");
    ((TextView)localObject).setText((CharSequence)getString(R.string.lock_note));
    localObject = (Button)((MaterialButton)_$_findCachedViewById(Id.lockItemAcceptTVBtn));
    Intrinsics.checkExpressionValueIsNotNull(localObject, "lockItemAcceptTVBtn");
    ((Button)localObject).setText((CharSequence)getString(R.string.lock));
  }
  
  /**
   * Texts for an already locked note; the title and the accept button share one string.
   */
  private final void showRemoveLockTexts()
  {
    Object localObject = (TextView)_$_findCachedViewById(Id.lockItemDescriptionTV);
    Intrinsics.checkExpressionValueIsNotNull(localObject, "lockItemDescriptionTV");
    ((TextView)localObject).setText((CharSequence)getString(R.string.do_you_want_to_disable_lock_on_this_note));
    localObject = (TextView)_$_findCachedViewById(Id.lockItemTitleTV);
    Intrinsics.checkExpressionValueIsNotNull(localObject, "lockItemTitleTV");
    ((TextView)localObject).setText((CharSequence)getString(R.string.remove_lock));
    localObject = (Button)((MaterialButton)_$_findCachedViewById(Id.lockItemAcceptTVBtn));
    Intrinsics.checkExpressionValueIsNotNull(localObject, "lockItemAcceptTVBtn");
    ((Button)localObject).setText((CharSequence)getString(R.string.remove_lock));
  }
  
  /**
   * Called from onDestroyView so that a later view never gets views from the old layout.
   */
  @Override
  public void clearFindViewByIdCache()
  {
    HashMap localHashMap = this._$_findViewCache;
    if (localHashMap != null) {
      localHashMap.clear();
    }
  }
  
  /**
   * Looks each view id up once and keeps the result in a map created on first use. With no
   * fragment view it returns null and caches nothing. An id that is not found stores null, which
   * counts as a miss and is looked up again next time.
   */
  public View _$_findCachedViewById(int paramInt)
  {
    if (this._$_findViewCache == null) {
      this._$_findViewCache = new HashMap();
    }
    View localView2 = (View)this._$_findViewCache.get(Integer.valueOf(paramInt));
    View localView1 = localView2;
    if (localView2 == null)
    {
      localView2 = getView();
      localView1 = localView2;
      if (localView2 == null) {
        return null;
      }
      localView1 = localView2.findViewById(paramInt);
      this._$_findViewCache.put(Integer.valueOf(paramInt), localView1);
    }
    return localView1;
  }
  
  /**
   * The dialog is dismissed first, then the item's current state decides between unlocking and
   * handleLockType. The callback gets the state read after that step. For example, with lock
   * method None the item is still unlocked, so the callback receives false while the PIN creation
   * dialog opens.
   */
  private final void bindAcceptButton()
  {
    ((MaterialButton)_$_findCachedViewById(Id.lockItemAcceptTVBtn)).setOnClickListener(new View.OnClickListener()
    {
      public final void onClick(View paramAnonymousView)
      {
        LockItemDialogFragment.this.dismiss();
        Item localItem = LockItemDialogFragment.this.item;
        if (localItem == null) {
          Intrinsics.throwUninitializedPropertyAccessException("item");
        }
        if (localItem.isLockedByUser()) {
          LockItemDialogFragment.this.disableLock();
        } else {
          LockItemDialogFragment.this.handleLockType();
        }
        Function1<? super Boolean, Unit> localFunction1 = LockItemDialogFragment.this.valueCallback;
        if (localFunction1 != null) {
          localFunction1.invoke(Boolean.valueOf(localItem.isLockedByUser()));
        }
      }
    });
  }
  
  private final void bindCancelButton()
  {
    ((MaterialButton)_$_findCachedViewById(Id.lockItemCancelTVBtn)).setOnClickListener(new View.OnClickListener()
    {
      public final void onClick(View paramAnonymousView)
      {
        LockItemDialogFragment.this.dismiss();
      }
    });
  }
  
  /**
   * Inflates without attaching, leaving the framework to add the view to the container.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    Intrinsics.checkParameterIsNotNull(inflater, "inflater");
    return inflater.inflate(R.layout.dialog_fragment_lock_item, container, false);
  }
  
  @Override
  public void onDestroyView()
  {
    super.onDestroyView();
    // Drops cached views together with the destroyed view hierarchy.
    clearFindViewByIdCache();
  }
  
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    Intrinsics.checkParameterIsNotNull(view, "view");
    super.onViewCreated(view, savedInstanceState);
    // Both fields come only from newInstance and are not kept when the framework recreates the
    // fragment, so a rebuilt dialog has no callback and closes itself before item is read.
    if (this.valueCallback == null)
    {
      dismiss();
      return;
    }
    LockItemViewModel localLockItemViewModel = getViewModel();
    Item localItem = this.item;
    if (localItem == null) {
      Intrinsics.throwUninitializedPropertyAccessException("item");
    }
    // The view model must hold the item before either button can change its lock flag.
    localLockItemViewModel.setItem(localItem);
    localItem = this.item;
    if (localItem == null) {
      Intrinsics.throwUninitializedPropertyAccessException("item");
    }
    if (localItem.isLockedByUser()) {
      showRemoveLockTexts();
    } else {
      showAddLockTexts();
    }
    bindAcceptButton();
    bindCancelButton();
  }
  
  /**
   * Static entry point for Java callers; delegates to the companion.
   */
  public static LockItemDialogFragment newInstance(Item item, Function1<? super Boolean, Unit> onNewValueSetCallback) {
    return Companion.newInstance(item, onNewValueSetCallback);
  }

  public static final class Companion
  {
    private Companion() {}
    
    public Companion(DefaultConstructorMarker paramDefaultConstructorMarker)
    {
      this();
    }
    
    /**
     * Rejects a null item or callback with an exception, then sets both fields on a new fragment
     * without using the arguments bundle.
     */
    public final LockItemDialogFragment newInstance(Item paramItem, Function1<? super Boolean, Unit> paramFunction1)
    {
      Intrinsics.checkParameterIsNotNull(paramItem, "item");
      Intrinsics.checkParameterIsNotNull(paramFunction1, "onNewValueSetCallback");
      LockItemDialogFragment localLockItemDialogFragment = new LockItemDialogFragment();
      localLockItemDialogFragment.valueCallback = paramFunction1;
      localLockItemDialogFragment.item = paramItem;
      return localLockItemDialogFragment;
    }
  }
}
