/*
 * Holds the note being locked and answers the checks the lock and PIN dialogs need. Lock method,
 * stored PIN and e-mail are read from and written to AppPreferences, while the item's lock flag is
 * changed through the injected Realm repository. The item must be set by setItem or loadItem, and
 * itemDao injected, before setItemLocked is called. validateNewPin and changePin run their checks
 * in a fixed order and return the first failure as an enum value.
 */
package pl.weldevo.notepad.dialog.pin;

import android.app.Application;
import android.util.Patterns;

import app.lib.core.config.AppConfig;

import com.github.ajalt.reprint.core.Reprint;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.regex.Pattern;

import javax.inject.Inject;
import javax.inject.Singleton;

import pl.weldevo.notepad.base.BaseViewModel;
import pl.weldevo.notepad.data.model.Item;
import pl.weldevo.notepad.data.repository.GenericRealmRepository;
import pl.weldevo.notepad.util.AppPreferences;

@Singleton
public final class LockItemViewModel
  extends BaseViewModel
{
  /**
   * Set after construction by setItemDao; loadItem and setItemLocked throw an
   * uninitialized-property exception while it is still null.
   */
  public GenericRealmRepository<Item> itemDao;
  /**
   * The note whose flag setItemLocked changes; when null the transaction still runs but changes
   * nothing.
   */
  private Item item;
  private final AppPreferences sharedPreferencesHelper;
  
  static
  {
    new Companion(null);
  }
  
  @Inject
  public LockItemViewModel(Application paramApplication, AppPreferences paramAppPreferences)
  {
    super(paramApplication);
    Intrinsics.checkParameterIsNotNull(paramApplication, "application");
    Intrinsics.checkParameterIsNotNull(paramAppPreferences, "sharedPreferencesHelper");
    this.sharedPreferencesHelper = paramAppPreferences;
  }
  
  /**
   * True for null or empty input and for text the platform e-mail address pattern rejects.
   */
  private final boolean isEmailInvalid(String paramString)
  {
    if ((paramString != null) && (paramString.length() != 0))
    {
      if (!isValidEmail(paramString)) {
        return true;
      }
    }
    else {
      return true;
    }
    return false;
  }
  
  /**
   * True for null or empty input and for any length other than four, so "12345" is reported just
   * like "123".
   */
  private final boolean isPinTooShort(String paramString)
  {
    if ((paramString != null) && (paramString.length() != 0))
    {
      // a valid PIN has exactly four characters
      if (paramString.length() == 4) {
        return false;
      }
    }
    else {
      return true;
    }
    return true;
  }
  
  /**
   * True when the confirmation is null or empty; otherwise compares with null-safe equality, so a
   * null newPin against "1234" counts as a mismatch.
   */
  private final boolean pinsDoNotMatch(String confirmationPin, String newPin)
  {
    if ((confirmationPin == null) || (confirmationPin.length() == 0)) {
      return true;
    }
    return !Intrinsics.areEqual(newPin, confirmationPin);
  }
  
  /**
   * Checks run as old PIN, new PIN length, then confirmation, and the first failure is returned; a
   * wrong old PIN gives WrongPin even when the new PIN is also too short. Nothing is saved here;
   * savePin stores a value.
   */
  public final PinChangeResult changePin(String oldPin, String newPin, String confirmationPin)
  {
    Intrinsics.checkParameterIsNotNull(oldPin, "oldPin");
    Intrinsics.checkParameterIsNotNull(newPin, "newPin");
    Intrinsics.checkParameterIsNotNull(confirmationPin, "confirmationPin");
    if (!checkPin(oldPin)) {
      return PinChangeResult.WrongPin;
    }
    if (isPinTooShort(newPin)) {
      return PinChangeResult.PinTooShort;
    }
    if (pinsDoNotMatch(confirmationPin, newPin)) {
      return PinChangeResult.PinNotMatch;
    }
    return PinChangeResult.Ok;
  }
  
  /**
   * Compares the stored PIN value with the given text by null-safe equality, so an unset stored
   * PIN never matches.
   */
  public final boolean checkPin(String paramString)
  {
    Intrinsics.checkParameterIsNotNull(paramString, "pin");
    return Intrinsics.areEqual(this.sharedPreferencesHelper.getEncodedPin(), paramString);
  }
  
  @Override
  public AppConfig createConfig()
  {
    return new AppConfig(false, false, false, true, false, "", null, "", "", null);
  }
  
  /**
   * Fingerprint locking needs both a sensor and at least one enrolled fingerprint, as Reprint
   * reports them.
   */
  public final boolean isFingerprintAvailable()
  {
    return (Reprint.isHardwarePresent()) && (Reprint.hasFingerprintRegistered());
  }
  
  /**
   * Null input returns false without reaching the matcher.
   */
  public final boolean isValidEmail(String paramString)
  {
    Pattern localPattern = Patterns.EMAIL_ADDRESS;
    if (paramString != null) {
      return localPattern.matcher((CharSequence)paramString).matches();
    }
    return false;
  }
  
  /**
   * A negative id leaves the current item untouched; any other id replaces it with the repository
   * result.
   */
  public final void loadItem(long paramLong)
  {
    if (paramLong < 0L) {
      return;
    }
    GenericRealmRepository localGenericRealmRepository = this.itemDao;
    if (localGenericRealmRepository == null) {
      Intrinsics.throwUninitializedPropertyAccessException("itemDAO");
    }
    this.item = ((Item)localGenericRealmRepository.findById(paramLong));
  }
  
  /**
   * The flag is written inside a repository transaction, reading the item through getItem so that
   * a null item is skipped.
   */
  public final void setItemLocked(final boolean locked)
  {
    GenericRealmRepository localGenericRealmRepository = this.itemDao;
    if (localGenericRealmRepository == null) {
      Intrinsics.throwUninitializedPropertyAccessException("itemDAO");
    }
    localGenericRealmRepository.executeTransaction(new Function0<Unit>()
    {
      public Unit invoke()
      {
        Item localItem = LockItemViewModel.this.getItem();
        if (localItem != null) {
          localItem.setLockedByUser(locked);
        }
        return Unit.INSTANCE;
      }
    });
    // A note new in the editor is not stored yet: it is stored with its lock.
    if ((this.item != null) && (!this.item.isManaged())) {
      localGenericRealmRepository.insert(this.item);
    }
  }
  
  public final void saveEmail(String paramString)
  {
    Intrinsics.checkParameterIsNotNull(paramString, "userEmail");
    this.sharedPreferencesHelper.setUserEmail(paramString);
  }
  
  public final void savePin(String paramString)
  {
    Intrinsics.checkParameterIsNotNull(paramString, "userPin");
    this.sharedPreferencesHelper.setEncodedPin(paramString);
  }
  
  /**
   * Same order as changePin without the old PIN step and with the e-mail check last; the first
   * failing check wins.
   */
  public final PinEmailResult validateNewPin(String newPin, String confirmationPin, String userEmail)
  {
    Intrinsics.checkParameterIsNotNull(newPin, "newPin");
    Intrinsics.checkParameterIsNotNull(confirmationPin, "confirmationPin");
    Intrinsics.checkParameterIsNotNull(userEmail, "userEmail");
    if (isPinTooShort(newPin)) {
      return PinEmailResult.PinTooShort;
    }
    if (pinsDoNotMatch(confirmationPin, newPin)) {
      return PinEmailResult.PinNotMatch;
    }
    if (isEmailInvalid(userEmail)) {
      return PinEmailResult.WrongEmail;
    }
    return PinEmailResult.Ok;
  }
  
  public final Item getItem()
  {
    return this.item;
  }
  
  public final AppPreferences.LockMethod getLockType()
  {
    return this.sharedPreferencesHelper.getLockMethod();
  }
  
  public final void setLockType(AppPreferences.LockMethod paramLockMethod)
  {
    Intrinsics.checkParameterIsNotNull(paramLockMethod, "value");
    this.sharedPreferencesHelper.setLockMethod(paramLockMethod);
  }
  
  /**
   * Called by the dialog in onViewCreated before any lock change.
   */
  public final void setItem(Item paramItem)
  {
    this.item = paramItem;
  }
  
  /**
   * Target of member injection; the factory calls it right after the constructor.
   */
  @Inject
  public final void setItemDao(GenericRealmRepository<Item> paramGenericRealmRepository)
  {
    Intrinsics.checkParameterIsNotNull(paramGenericRealmRepository, "<set-?>");
    this.itemDao = paramGenericRealmRepository;
  }
  
  public static final class Companion
  {
    private Companion() {}
    
    public Companion(DefaultConstructorMarker paramDefaultConstructorMarker)
    {
      this();
    }
  }
  
  /**
   * Result of changePin; Ok means all three checks passed.
   */
  public static enum PinChangeResult
  {
    PinTooShort,  PinNotMatch,  WrongPin,  Ok;
  }
  
  public static enum PinEmailResult
  {
    PinTooShort,  PinNotMatch,  WrongEmail,  Ok;
  }
}
