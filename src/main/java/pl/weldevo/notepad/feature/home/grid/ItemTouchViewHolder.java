package pl.weldevo.notepad.feature.home.grid;

/**
 * ItemTouchCallback calls onItemClear on a nonzero state and onItemSelected when interaction ends.
 */
public interface ItemTouchViewHolder {
  void onItemSelected();
  void onItemClear();
}
