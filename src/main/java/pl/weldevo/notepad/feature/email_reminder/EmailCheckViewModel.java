package pl.weldevo.notepad.feature.email_reminder;

import androidx.lifecycle.MutableLiveData;

import g.y.d.h_2;

import javax.inject.Inject;

import pl.weldevo.notepad.util.AppPreferences;

public final class EmailCheckViewModel extends RemindPinViewModel {
  private final AppPreferences sharedPreferencesHelper;

  /**
   * Compares the input with the email stored in AppPreferences and publishes the result.
   */
  @Override
  public void checkEmailMatch(String userEmail) {
    h_2.b(userEmail, "email");
    boolean matchResult = h_2.a(sharedPreferencesHelper.getUserEmail(), userEmail);
    getMatchResult().a(matchResult);
  }

  @Override
  public MutableLiveData<Boolean> getMatchResult() {
    return matchResult;
  }

  /**
   * Starts empty in the constructor, so observers see no value until the first checkEmailMatch
   * call.
   */
  private final MutableLiveData<Boolean> matchResult;

  @Inject
  public EmailCheckViewModel(AppPreferences sharedPreferencesHelper) {
    super();
    h_2.b(sharedPreferencesHelper, "sharedPreferencesHelper");
    this.sharedPreferencesHelper = sharedPreferencesHelper;
    this.matchResult = new MutableLiveData<Boolean>();
  }
}
