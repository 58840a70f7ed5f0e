package pl.weldevo.notepad.feature.settings;

import g.y.d.i_2;

import pl.weldevo.notepad.util.livedata.PublicSingleLiveEvent;

/**
 * Supplies the aboutUsEvent instance for SettingsViewModelImpl; each invoke creates a new event.
 */
final class AboutUsEventInitializer extends i_2<PublicSingleLiveEvent> implements g.y.c.a<PublicSingleLiveEvent> {
  public static final AboutUsEventInitializer INSTANCE = new AboutUsEventInitializer();

  @Override
  public final PublicSingleLiveEvent invoke() {
    return new PublicSingleLiveEvent();
  }

  AboutUsEventInitializer() {
    super(0);
  }
}
