package pl.weldevo.notepad.feature.settings;

import g.y.d.i_2;

import pl.weldevo.notepad.util.livedata.PublicSingleLiveEvent;

/**
 * Supplies the moreAppsEvent instance for SettingsViewModelImpl; each invoke creates a new event.
 */
final class MoreAppsEventInitializer extends i_2<PublicSingleLiveEvent> implements g.y.c.a<PublicSingleLiveEvent> {
  public static final MoreAppsEventInitializer INSTANCE = new MoreAppsEventInitializer();

  @Override
  public final PublicSingleLiveEvent invoke() {
    return new PublicSingleLiveEvent();
  }

  MoreAppsEventInitializer() {
    super(0);
  }
}
