package pl.weldevo.notepad.feature.home;

/**
 * Carries no data. Implementers decide what onRefresh reloads.
 */
public interface PinSendListener {
  void onSendClick();

}
