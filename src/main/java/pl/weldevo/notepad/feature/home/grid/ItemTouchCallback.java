/*
 * Bridges ItemTouchHelper gestures to an ItemTouchAdapter and to holders that implement
 * ItemTouchViewHolder. Long-press drags move items and are reported through onItemMove. In a
 * linear list a sideways swipe fades the row out and reports onItemDismiss. When an interaction
 * ends, clearView restores full opacity, calls onDragEnded and then onItemClear on the holder.
 */
package pl.weldevo.notepad.feature.home.grid;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ItemTouchCallback extends ItemTouchHelper.Callback {
  private final ItemTouchAdapter touchAdapter;

  @Override
  public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
    // Holders whose view types differ cannot trade places, and the adapter is not told.
    if (viewHolder.getItemViewType() != target.getItemViewType()) {
      return false;
    } else {
      // The adapter's boolean answer is ignored. Returning true lets the helper treat the move as
      // done, so the adapter must reorder its own data.
      this.touchAdapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
      return true;
    }
  }

  @Override
  public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    // Swipes reach here only from non-grid layouts, as the movement flags below allow.
    this.touchAdapter.onItemDismiss(viewHolder.getAdapterPosition());
  }

  @Override
  public boolean isLongPressDragEnabled() {
    return true;
  }

  @Override
  public boolean isItemViewSwipeEnabled() {
    // Enabled for every layout, but grids still cannot swipe because their swipe flags are zero.
    return true;
  }

  @Override
  public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    int dragFlags;
    int swipeFlags;
    // Grid: drag in all four directions, no swipe. List: drag up/down, swipe sideways.
    if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
      dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
      swipeFlags = 0;
    } else {
      dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
      swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
    }

    return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);
  }

  @Override
  public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    super.clearView(recyclerView, viewHolder);
    // Undoes the alpha set during a swipe, so a recycled view does not stay faded.
    viewHolder.itemView.setAlpha(1.0F);
    // Runs at the end of swipes as well as drags.
    this.touchAdapter.onDragEnded();
    if (viewHolder instanceof ItemTouchViewHolder) {
      ItemTouchViewHolder itemViewHolder = (ItemTouchViewHolder)viewHolder;
      itemViewHolder.onItemClear();
    }

  }

  @Override
  public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
    if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
      // Fades with distance in either direction. For a row 400 px wide, a dX of 100 or -100 gives
      // alpha 0.75, and a full-width swipe gives 0.
      float alpha = 1.0F - Math.abs(dX) / (float) viewHolder.itemView.getWidth();
      viewHolder.itemView.setAlpha(alpha);
      viewHolder.itemView.setTranslationX(dX);
    } else {
      super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

  }

  @Override
  public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
    // The idle state skips the holder callback. onItemSelected runs before the superclass handling.
    if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof ItemTouchViewHolder) {
      ItemTouchViewHolder itemViewHolder = (ItemTouchViewHolder)viewHolder;
      itemViewHolder.onItemSelected();
    }

    super.onSelectedChanged(viewHolder, actionState);
  }

  public ItemTouchCallback(ItemTouchAdapter touchAdapter) {
    this.touchAdapter = touchAdapter;
  }
}
