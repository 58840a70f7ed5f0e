/*
 * Callbacks that ItemTouchCallback sends to the list adapter: a drag step, a swipe dismissal and
 * the end of a gesture.
 */
package pl.weldevo.notepad.feature.home.grid;

public interface ItemTouchAdapter {
  void onDragEnded();
  void onItemDismiss(int position);
  boolean onItemMove(int fromPosition, int toPosition);
}
