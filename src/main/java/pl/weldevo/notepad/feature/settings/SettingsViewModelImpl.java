package pl.weldevo.notepad.feature.settings;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import g.c0.i_2;
import g.y.d.h_2;
import g.y.d.n;
import g.y.d.q;

import javax.inject.Inject;
import javax.inject.Singleton;

import pl.weldevo.notepad.util.livedata.PublicSingleLiveEvent;
import pl.weldevo.notepad.data.repository.EmoticonRepository;
import pl.weldevo.notepad.data.repository.StickerRepository;
import pl.weldevo.notepad.util.AppPreferences;

/**
 * One instance per scoping component, so every screen given it shares the same LiveData values.
 */
@Singleton
public final class SettingsViewModelImpl extends PreferencesVM {
  static final i_2[] delegatedProperties;
  private final MutableLiveData<Integer> selectedColor;
  private final MutableLiveData<String> backgroundPath;
  private final MutableLiveData<String> storedPath;
  private final g.e_2 moreAppsEvent$delegate;
  private final g.e_2 aboutUsEvent$delegate;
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
    this.getSelectedColor().a(Integer.valueOf(this.sharedPreferencesHelper.getDefaultBackground()));
  }

  @Override
  public String getBackgroundPathValue() {
    // The background path is the emoticon path in preferences; the stored path below is the
    // sticker path.
    return this.sharedPreferencesHelper.getDefaultEmoticonPath();
  }

  @Override
  public MutableLiveData<String> getBackgroundPath() {
    return this.backgroundPath;
  }

  @Override
  public void setBackgroundPath(String path) {
    h_2.b(path, "path");
    this.sharedPreferencesHelper.setDefaultEmoticonPath(path);
    this.getBackgroundPath().a(path);
  }

  @Override
  public String getStoredPathValue() {
    return this.sharedPreferencesHelper.getDefaultStickerPath();
  }

  @Override
  public MutableLiveData<String> getStoredPath() {
    return this.storedPath;
  }

  @Override
  public void setStoredPath(String path) {
    h_2.b(path, "path");
    this.sharedPreferencesHelper.setDefaultStickerPath(path);
    this.getStoredPath().a(path);
  }

  @Override
  public PublicSingleLiveEvent getMoreAppsEvent2() {
    g.e_2 delegate = this.moreAppsEvent$delegate;
    i_2 property = delegatedProperties[0];
    return (PublicSingleLiveEvent)delegate.getValue();
  }

  @Override
  public PublicSingleLiveEvent getAboutUsEvent2() {
    g.e_2 delegate = this.aboutUsEvent$delegate;
    i_2 property = delegatedProperties[1];
    return (PublicSingleLiveEvent)delegate.getValue();
  }

  private final String readBackgroundPath() {
    return this.sharedPreferencesHelper.getDefaultEmoticonPath();
  }

  private final String readStoredPath() {
    return this.sharedPreferencesHelper.getDefaultStickerPath();
  }

  @Override
  public boolean hasEmail() {
    // True whenever the stored encoded PIN is non-empty.
    return this.sharedPreferencesHelper.getEncodedPin().length() > 0;
  }

  @Override
  public void fireMoreAppsEvent() {
    // The events carry no payload; null only triggers them.
    this.getMoreAppsEvent2().a((Object)null);
  }

  @Override
  public void fireAboutUsEvent() {
    this.getAboutUsEvent2().a((Object)null);
  }

  @Inject
  public SettingsViewModelImpl(Application application, EmoticonRepository emoticonDAO, StickerRepository stickerDAO, AppPreferences sharedPreferencesHelper) {
    super(application);
    h_2.b(application, "application");
    h_2.b(emoticonDAO, "emoticonDAO");
    h_2.b(stickerDAO, "stickerDAO");
    h_2.b(sharedPreferencesHelper, "sharedPreferencesHelper");
    this.sharedPreferencesHelper = sharedPreferencesHelper;
    // The LiveData start from preferences read once here. The setters keep them in step on each
    // write.
    this.selectedColor = new MutableLiveData<>(Integer.valueOf(this.sharedPreferencesHelper.getDefaultBackground()));
    this.backgroundPath = new MutableLiveData<>(this.readBackgroundPath());
    this.storedPath = new MutableLiveData<>(this.readStoredPath());
    this.moreAppsEvent$delegate = g.f_2.a(MoreAppsEventInitializer.INSTANCE);
    this.aboutUsEvent$delegate = g.f_2.a(AboutUsEventInitializer.INSTANCE);
  }

  static {
    i_2[] properties = new i_2[2];
    // Property names and getter signatures are kept as strings. Renaming the getters does not
    // update them.
    n property = new n(q.a(SettingsViewModelImpl.class), "moreAppsEvent", "getMoreAppsEvent()Lpl/weldevo/notepad/data/livedata/MutableSingleLiveEvent;");
    q.a(property);
    properties[0] = property;
    property = new n(q.a(SettingsViewModelImpl.class), "aboutUsEvent", "getAboutUsEvent()Lpl/weldevo/notepad/data/livedata/MutableSingleLiveEvent;");
    q.a(property);
    properties[1] = property;
    delegatedProperties = properties;
  }
}
