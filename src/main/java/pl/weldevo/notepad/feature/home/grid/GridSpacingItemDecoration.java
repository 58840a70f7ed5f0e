/*
 * Sets item offsets so that every grid column ends up the same width and every gap between
 * neighbours equals spacing, optionally with spacing on the outer edges too.
 */
package pl.weldevo.notepad.feature.home.grid;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
  private final int spanCount;
  private final int spacing;
  private final boolean includeEdge;

  // Spreads the spacing evenly over the columns; with includeEdge the outer edges get spacing too.
  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    Intrinsics.checkParameterIsNotNull(outRect, "outRect");
    Intrinsics.checkParameterIsNotNull(view, "view");
    Intrinsics.checkParameterIsNotNull(parent, "parent");
    Intrinsics.checkParameterIsNotNull(state, "state");
    // spanCount must be nonzero: the modulo and the divisions below throw ArithmeticException at
    // zero.
    int position = parent.getChildAdapterPosition(view);
    int column = position % this.spanCount;
    if (this.includeEdge) {
      // Example with spanCount 3 and spacing 30: left/right come out as 30/10, 20/20 and 10/30 per
      // column. Each column loses 40 in total, and touching sides add up to 30.
      outRect.left = this.spacing - column * this.spacing / this.spanCount;
      outRect.right = (column + 1) * this.spacing / this.spanCount;
      if (position < this.spanCount) {
        outRect.top = this.spacing;
      }

      outRect.bottom = this.spacing;
    } else {
      // Same example without edges: 0/20, 10/10 and 20/0, so gaps again total 30. Bottom is not
      // set in this branch, and the first row gets no top.
      outRect.left = column * this.spacing / this.spanCount;
      outRect.right = this.spacing - (column + 1) * this.spacing / this.spanCount;
      if (position >= this.spanCount) {
        outRect.top = this.spacing;
      }

    }
  }

  public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
    this.spanCount = spanCount;
    this.spacing = spacing;
    this.includeEdge = includeEdge;
  }
}
