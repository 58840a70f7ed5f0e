/*
 * Contract for the settings screen model. Colour, emoticon path and sticker path each have a
 * LiveData to observe, a *Value getter for a direct read and a setter. Two one-shot events come
 * with fire methods, plus a PIN check. SettingsViewModelImpl implements it on top of
 * AppPreferences.
 */
package pl.weldevo.notepad.feature.settings;

import android.app.Application;

import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.Intrinsics;

import pl.weldevo.notepad.base.BaseViewModel;
import pl.weldevo.notepad.util.livedata.SingleLiveEvent;

public abstract class PreferencesVM extends BaseViewModel {
  public abstract LiveData<Integer> getSelectedColor();

  public abstract Integer getSelectedColorValue();

  public abstract void setSelectedColor(int colorValue);

  public abstract String getEmoticonPathValue();

  public abstract LiveData<String> getEmoticonPath();

  public abstract void setEmoticonPath(String path);

  public abstract String getStickerPathValue();

  public abstract LiveData<String> getStickerPath();

  public abstract void setStickerPath(String path);

  public abstract SingleLiveEvent<?> getMoreAppsEvent();

  public abstract SingleLiveEvent<?> getAboutUsEvent();

  public abstract boolean isPinSet();

  public abstract void fireMoreAppsEvent();

  public abstract void fireAboutUsEvent();

  /**
   * The null check on application runs only after super has already received it.
   */
  public PreferencesVM(Application application) {
    super(application);
    Intrinsics.checkParameterIsNotNull(application, "application");
  }
}
