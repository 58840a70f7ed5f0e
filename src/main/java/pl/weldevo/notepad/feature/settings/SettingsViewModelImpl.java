/*
 * Backs the settings screen with AppPreferences. Background colour, emoticon path and sticker path
 * are each stored there and mirrored in a LiveData seeded from the stored value at construction.
 * Setters write the preference first and then post to the LiveData, while the *Value getters read
 * the preference directly, so they see a change before observers do. The more-apps and about-us
 * events are created lazily on first access and are fired by posting null.
 */
package pl.weldevo.notepad.feature.settings;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import javax.inject.Singleton;

import pl.weldevo.notepad.util.livedata.PublicSingleLiveEvent;
import pl.weldevo.notepad.data.repository.EmoticonRepository;
import pl.weldevo.notepad.data.repository.StickerRepository;
import pl.weldevo.notepad.util.AppPreferences;

@Singleton
public final class SettingsViewModelImpl extends PreferencesVM {
  static final KProperty[] delegatedProperties;
  /**
   * This class updates these three mirrors only in its setters; edits made to AppPreferences
   * elsewhere do not reach them.
   */
  private final MutableLiveData<Integer> selectedColor;
  private final MutableLiveData<String> emoticonPath;
  private final MutableLiveData<String> stickerPath;
  /**
   * Lazy holders for the two one-shot events. The default LazyKt.lazy synchronizes creation, so
   * concurrent first reads share one event.
   */
  private final Lazy moreAppsEvent$delegate;
  private final Lazy aboutUsEvent$delegate;
  private final AppPreferences sharedPreferencesHelper;

  @Override
  public MutableLiveData<Integer> getSelectedColor() {
    return this.selectedColor;
  }

  @Override
  public Integer getSelectedColorValue() {
    return this.sharedPreferencesHelper.getDefaultBackground();
  }

  @Override
  public void setSelectedColor(int colorValue) {
    this.sharedPreferencesHelper.setDefaultBackground(colorValue);
    // Posts the value read back from AppPreferences rather than colorValue, so observers see what
    // the preference layer actually holds.
    this.getSelectedColor().postValue(Integer.valueOf(this.sharedPreferencesHelper.getDefaultBackground()));
  }

  @Override
  public String getEmoticonPathValue() {
    return this.sharedPreferencesHelper.getDefaultEmoticonPath();
  }

  @Override
  public MutableLiveData<String> getEmoticonPath() {
    return this.emoticonPath;
  }

  @Override
  public void setEmoticonPath(String path) {
    Intrinsics.checkParameterIsNotNull(path, "path");
    this.sharedPreferencesHelper.setDefaultEmoticonPath(path);
    // Unlike the colour setter, this posts the argument itself, not a read-back.
    this.getEmoticonPath().postValue(path);
  }

  @Override
  public String getStickerPathValue() {
    return this.sharedPreferencesHelper.getDefaultStickerPath();
  }

  @Override
  public MutableLiveData<String> getStickerPath() {
    return this.stickerPath;
  }

  @Override
  public void setStickerPath(String path) {
    Intrinsics.checkParameterIsNotNull(path, "path");
    this.sharedPreferencesHelper.setDefaultStickerPath(path);
    this.getStickerPath().postValue(path);
  }

  @Override
  public PublicSingleLiveEvent getMoreAppsEvent() {
    Lazy delegate = this.moreAppsEvent$delegate;
    return (PublicSingleLiveEvent)delegate.getValue();
  }

  @Override
  public PublicSingleLiveEvent getAboutUsEvent() {
    Lazy delegate = this.aboutUsEvent$delegate;
    return (PublicSingleLiveEvent)delegate.getValue();
  }

  private final String readEmoticonPath() {
    return this.sharedPreferencesHelper.getDefaultEmoticonPath();
  }

  private final String readStickerPath() {
    return this.sharedPreferencesHelper.getDefaultStickerPath();
  }

  @Override
  public boolean isPinSet() {
    // True only when the stored encoded PIN has at least one character; an empty string means no
    // PIN is set.
    return this.sharedPreferencesHelper.getEncodedPin().length() > 0;
  }

  @Override
  public void fireMoreAppsEvent() {
    // Null is the payload; observers react to the event arriving, not to its value.
    this.getMoreAppsEvent().postValue(null);
  }

  @Override
  public void fireAboutUsEvent() {
    this.getAboutUsEvent().postValue(null);
  }

  @Inject
  public SettingsViewModelImpl(Application application, EmoticonRepository emoticonDAO, StickerRepository stickerDAO, AppPreferences sharedPreferencesHelper) {
    super(application);
    Intrinsics.checkParameterIsNotNull(application, "application");
    Intrinsics.checkParameterIsNotNull(emoticonDAO, "emoticonDAO");
    Intrinsics.checkParameterIsNotNull(stickerDAO, "stickerDAO");
    Intrinsics.checkParameterIsNotNull(sharedPreferencesHelper, "sharedPreferencesHelper");
    this.sharedPreferencesHelper = sharedPreferencesHelper;
    // Each LiveData starts with the current stored value, so a new observer gets a value as soon
    // as it subscribes.
    this.selectedColor = new MutableLiveData<>(Integer.valueOf(this.sharedPreferencesHelper.getDefaultBackground()));
    this.emoticonPath = new MutableLiveData<>(this.readEmoticonPath());
    this.stickerPath = new MutableLiveData<>(this.readStickerPath());
    this.moreAppsEvent$delegate = LazyKt.lazy(MoreAppsEventInitializer.INSTANCE);
    this.aboutUsEvent$delegate = LazyKt.lazy(AboutUsEventInitializer.INSTANCE);
  }

  static {
    // Property references for the lazily held events: index 0 is moreAppsEvent, index 1 is
    // aboutUsEvent.
    KProperty[] properties = new KProperty[2];
    PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SettingsViewModelImpl.class), "moreAppsEvent", "getMoreAppsEvent()Lpl/weldevo/notepad/data/livedata/MutableSingleLiveEvent;");
    Reflection.property1(property);
    properties[0] = property;
    property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SettingsViewModelImpl.class), "aboutUsEvent", "getAboutUsEvent()Lpl/weldevo/notepad/data/livedata/MutableSingleLiveEvent;");
    Reflection.property1(property);
    properties[1] = property;
    delegatedProperties = properties;
  }
}
