/*
 * Function0 that returns a new MutableLiveData<Boolean> starting at false. PickerPreference hands
 * INSTANCE to LazyKt.lazy, so viewHolderBound reads false until a row is bound.
 */
package pl.weldevo.notepad.feature.settings;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class BoundStateInitializer extends Lambda<MutableLiveData<Boolean>> implements Function0<MutableLiveData<Boolean>> {
  public static final BoundStateInitializer INSTANCE = new BoundStateInitializer();

  @Override
  public final MutableLiveData<Boolean> invoke() {
    return new MutableLiveData<>(Boolean.valueOf(false));
  }

  BoundStateInitializer() {
    super(0);
  }
}
