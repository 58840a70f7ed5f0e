/*
 * Checks the offsets GridSpacingItemDecoration gives each cell of a three-column grid with 30 px
 * spacing, once with edges and once without. A helper builds a real RecyclerView under
 * Robolectric, lays out five fixed-size cells in it and asks the decoration for each child's
 * offsets. The tests then compare every Rect, as left, top, right and bottom, against the split
 * they expect. With edges the outer sides get 30, and each inner gap is made of two parts that add
 * up to 30.
 */
package pl.weldevo.notepad.feature.home.grid;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Robolectric supplies the Android view classes, so the grid can be measured and laid out on the
 * JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class GridSpacingItemDecorationTest {

    /** Lays out five cells in three columns and returns the offsets the decoration gives each. */
    private static Rect[] offsets(boolean includeEdge) {
        RecyclerView grid = new RecyclerView(RuntimeEnvironment.getApplication());
        grid.setLayoutManager(new GridLayoutManager(grid.getContext(), 3));
        grid.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View cell = new View(parent.getContext());
                cell.setLayoutParams(new RecyclerView.LayoutParams(100, 100));
                return new RecyclerView.ViewHolder(cell) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                // Five items in three columns make one full row and a second row of two, so cells
                // 3 and 4 sit in row two.
                return 5;
            }
        });
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(3, 30, includeEdge);
        // Children exist only after a measure and layout pass. The 600 by 800 area fits both rows
        // of 100 px cells, so all five are attached and getChildCount is 5.
        grid.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 600, 800);
        Rect[] result = new Rect[grid.getChildCount()];
        for (int i = 0; i < result.length; i++) {
            result[i] = new Rect();
            // The decoration is never added to the grid. It is called directly on each child, so
            // the layout is not shifted by it, and with nothing scrolled child index i is adapter
            // position i.
            decoration.getItemOffsets(result[i], grid.getChildAt(i), grid, new RecyclerView.State());
        }
        return result;
    }

    @Test
    public void withEdgesEveryGapAndBothEdgesGetTheWholeSpacing() {
        Rect[] cells = offsets(true);
        assertEquals(5, cells.length);
        // The left and right offsets run 30/10, 20/20 and 10/30 across the row. Each inner gap is
        // 10+20 or 20+10 = 30, and both outer edges get the full 30.
        assertEquals(new Rect(30, 30, 10, 30), cells[0]);
        assertEquals(new Rect(20, 30, 20, 30), cells[1]);
        assertEquals(new Rect(10, 30, 30, 30), cells[2]);
        // The second row gets no top spacing of its own: the row above gives its bottom.
        assertEquals(new Rect(30, 0, 10, 30), cells[3]);
    }

    @Test
    public void withoutEdgesOnlyTheGapsBetweenCellsGetSpacing() {
        Rect[] cells = offsets(false);
        // Without edges the outer sides get 0 and the row runs 0/20, 10/10 and 20/0, so each gap
        // still totals 30. Vertical spacing appears only as the second row's top of 30.
        assertEquals(new Rect(0, 0, 20, 0), cells[0]);
        assertEquals(new Rect(10, 0, 10, 0), cells[1]);
        assertEquals(new Rect(20, 0, 0, 0), cells[2]);
        assertEquals(new Rect(0, 30, 20, 0), cells[3]);
    }
}
