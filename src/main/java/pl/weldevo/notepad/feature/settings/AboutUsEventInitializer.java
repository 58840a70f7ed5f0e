/*
 * Function0 that creates a new PublicSingleLiveEvent each time it runs. SettingsViewModelImpl
 * hands INSTANCE to LazyKt.lazy, so it runs once per view model for the about-us event.
 */
package pl.weldevo.notepad.feature.settings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import pl.weldevo.notepad.util.livedata.PublicSingleLiveEvent;

final class AboutUsEventInitializer extends Lambda<PublicSingleLiveEvent> implements Function0<PublicSingleLiveEvent> {
  public static final AboutUsEventInitializer INSTANCE = new AboutUsEventInitializer();

  @Override
  public final PublicSingleLiveEvent invoke() {
    return new PublicSingleLiveEvent();
  }

  AboutUsEventInitializer() {
    super(0);
  }
}
