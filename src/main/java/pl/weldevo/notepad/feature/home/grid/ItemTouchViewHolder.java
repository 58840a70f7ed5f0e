package pl.weldevo.notepad.feature.home.grid;

/**
 * ItemTouchCallback calls onItemSelected when a drag or swipe starts and onItemClear when it ends.
 */
public interface ItemTouchViewHolder {
  void onItemSelected();
  void onItemClear();
}
