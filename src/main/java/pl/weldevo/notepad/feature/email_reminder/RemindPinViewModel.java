/*
 * Contract for PIN-reminder screens: checkEmailMatch starts a check, and its Boolean outcome
 * arrives through getMatchResult().
 */
package pl.weldevo.notepad.feature.email_reminder;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

public abstract class RemindPinViewModel extends ViewModel {
  public abstract void checkEmailMatch(String userEmail);
  public abstract LiveData<Boolean> getMatchResult();
}
