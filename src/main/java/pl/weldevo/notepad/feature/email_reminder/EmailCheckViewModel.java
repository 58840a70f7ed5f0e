/*
 * Checks whether an email entered by the user equals the one stored in AppPreferences and
 * publishes the answer as a Boolean LiveData. Observers of getMatchResult() receive one value for
 * each checkEmailMatch() call.
 */
package pl.weldevo.notepad.feature.email_reminder;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Inject;

import pl.weldevo.notepad.util.AppPreferences;

public final class EmailCheckViewModel extends RemindPinViewModel {
  private final AppPreferences sharedPreferencesHelper;

  @Override
  public void checkEmailMatch(String userEmail) {
    Intrinsics.checkParameterIsNotNull(userEmail, "email");
    // Exact, case-sensitive comparison: a stored "Ab" against an entered "ab" gives false, and so
    // does a null stored value.
    boolean matchResult = Intrinsics.areEqual(sharedPreferencesHelper.getUserEmail(), userEmail);
    getMatchResult().postValue(matchResult);
  }

  @Override
  public MutableLiveData<Boolean> getMatchResult() {
    return matchResult;
  }

  private final MutableLiveData<Boolean> matchResult;

  @Inject
  public EmailCheckViewModel(AppPreferences sharedPreferencesHelper) {
    super();
    Intrinsics.checkParameterIsNotNull(sharedPreferencesHelper, "sharedPreferencesHelper");
    this.sharedPreferencesHelper = sharedPreferencesHelper;
    this.matchResult = new MutableLiveData<Boolean>();
  }
}
