package pl.weldevo.notepad.feature.home;

/**
 * Carries no data. Implementers decide what onSendClick does.
 */
public interface PinSendListener {
  void onSendClick();

}
