package pl.weldevo.notepad.feature.settings;

import androidx.lifecycle.MutableLiveData;

import g.y.d.i_2;

/**
 * Gives viewHolderBound its starting value of false. PickerPreference sets it to true once bound.
 */
final class BoundStateInitializer extends i_2<MutableLiveData<Boolean>> implements g.y.c.a<MutableLiveData<Boolean>> {
  public static final BoundStateInitializer INSTANCE = new BoundStateInitializer();

  @Override
  public final MutableLiveData<Boolean> invoke() {
    return new MutableLiveData<>(Boolean.valueOf(false));
  }

  BoundStateInitializer() {
    super(0);
  }
}
