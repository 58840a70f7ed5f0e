/*
 * Drives the app through its screens with AppDriver to draw on a note, then checks the saved
 * drawing pixel by pixel. Vertical strokes run from y 20 to 200, each at its own x, so one column
 * of the saved bitmap shows the result of one step: clear, a colour button, the brush dialog, the
 * colour wheel, a recent-colour slot, and undo or redo. After saving, the test goes back to the
 * editor and reads the first photo of the first stored item. It decodes that file as JPEG and
 * compares colours at row 100, which lies inside every stroke.
 */
package pl.weldevo.notepad.feature.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import pl.weldevo.notepad.AppDriver;
import pl.weldevo.notepad.data.model.Item;
import pl.weldevo.notepad.data.model.Photo;
import pl.weldevo.notepad.feature.editor.CreateNoteFragment;
import pl.weldevo.notepad.feature.home.HomeActivity;
import pl.weldevo.winterprincessnotepad.R;

/** Drawing on the note's draw screen, saved as a photo of the note. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawJobTest {

    /**
     * Only red, green and blue are compared, each within 12, because JPEG compression shifts
     * channel values slightly. Alpha is not checked. Row 100 is fixed, so x alone picks which
     * stroke is tested.
     */
    private static void assertColour(int expected, Bitmap drawing, int x) {
        int actual = drawing.getPixel(x, 100);
        String message = Integer.toHexString(expected) + " at x " + x + ", was " + Integer.toHexString(actual);
        assertTrue(message, Math.abs(Color.red(expected) - Color.red(actual)) < 12
                && Math.abs(Color.green(expected) - Color.green(actual)) < 12
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 12);
    }

    /**
     * Stroke x positions: 20 is drawn and then cleared, 60 uses the red button, 120 the wheel's
     * red, and 180 black from the palette. The stroke at 260 is undone.
     */
    @Test
    public void strokesTakeTheChosenPaintAndTheSavedDrawingBecomesANotePhoto() {
        // The path home, fab, note, createNoteFab opens a new note's editor with its sheet, where
        // the draw button sits.
        HomeActivity activity = AppDriver.start();
        AppDriver.click(activity, R.id.fab);
        AppDriver.click(activity, R.id.note);
        AppDriver.click(activity, R.id.createNoteFab);
        AppDriver.click(activity, R.id.buttonDrawNote);
        View paper = activity.findViewById(R.id.freeDrawView);

        // This stroke is wiped by the clear and its confirm dialog. So white at x 20 shows that
        // clear works and that the canvas background is white.
        AppDriver.drag(paper, 20, 20, 20, 200);
        AppDriver.click(activity, R.id.drawClearBtnIV);
        AppDriver.clickInDialog(R.id.alertPositiveBtn);
        // The red button is picked before the brush dialog changes anything, so this stroke keeps
        // the default width of 15 and full opacity.
        AppDriver.click(activity, R.id.drawColorRedBtn);
        AppDriver.drag(paper, 60, 20, 60, 200);

        // DrawViewModelImplTest shows brush progress 25 reading back as a size of 40. Transparency
        // 100 is expected to give alpha 155: black drawn at alpha 155 on white leaves about 255 -
        // 155 = 100 per channel, which is 0x64.
        AppDriver.click(activity, R.id.drawBrushIV);
        ((SeekBar) AppDriver.inDialog(R.id.brushSizeSB)).setProgress(25);
        ((SeekBar) AppDriver.inDialog(R.id.brushTransparencySB)).setProgress(100);
        // The brush dialog is closed with back. DrawViewModelImplTest shows the brush settings are
        // stored when this dialog is dismissed.
        AppDriver.backInDialog();
        AppDriver.click(activity, R.id.drawPickerBtnIV);
        // Dragging from a point back to the same point acts as a single touch on the wheel.
        View wheel = AppDriver.inDialog(R.id.colorPicker);
        // Hue 0 at the wheel's right rim: red.
        AppDriver.drag(wheel, wheel.getWidth() - 2, wheel.getHeight() / 2f, wheel.getWidth() - 2, wheel.getHeight() / 2f);
        AppDriver.backInDialog();
        // Wheel red at alpha 155 keeps red at 255 and lifts green and blue to about 100. The
        // expected 0x67 is within the tolerance of 12.
        AppDriver.drag(paper, 120, 20, 120, 200);
        // The recent colours are now the wheel's red, the button's red, black: slot 2 is black.
        AppDriver.click(activity, R.id.drawPickerBtnIV);
        AppDriver.clickInDialog(R.id.colorPickerColor2IV);
        AppDriver.backInDialog();
        // The stroke at 180 is drawn in palette black, with the 40 px brush.
        AppDriver.drag(paper, 180, 20, 180, 200);
        AppDriver.drag(paper, 260, 20, 260, 200);
        // The two undos remove the strokes at 260 and then 180. The single redo brings back only
        // the 180 stroke, so x 260 must be white and x 180 black.
        AppDriver.click(activity, R.id.drawUndoIV);
        AppDriver.click(activity, R.id.drawUndoIV);
        AppDriver.click(activity, R.id.drawRedoIV);

        // Saving asks for confirmation. The editor screen then returns, showing the drawing as a
        // photo.
        AppDriver.click(activity, R.id.drawSaveIV);
        AppDriver.clickInDialog(R.id.alertPositiveBtn);
        AppDriver.waitFor(() -> AppDriver.screen(activity) instanceof CreateNoteFragment);
        RecyclerView photos = activity.findViewById(R.id.photosRecyclerView);
        ImageView thumbnail = photos.getChildAt(0).findViewById(R.id.imageViewPhoto);
        // The thumbnail is loaded only after the photo row exists, so waiting for it keeps the
        // Realm read below from running too early.
        AppDriver.waitFor(() -> thumbnail.getDrawable() != null);

        Photo photo = Realm.getDefaultInstance().where(Item.class).findFirst().getPhotosList().get(0);
        // The Options object is passed to decodeFile so that outMimeType reports the real file
        // format after decoding.
        BitmapFactory.Options jpeg = new BitmapFactory.Options();
        Bitmap drawing = BitmapFactory.decodeFile(photo.getPath(), jpeg);
        assertEquals("image/jpeg", jpeg.outMimeType);
        assertColour(Color.WHITE, drawing, 20);       // cleared
        assertColour(0xFFE53935, drawing, 60);        // red button, 15 px, opaque
        assertColour(0xFFFF6767, drawing, 120);       // wheel red at alpha 155
        assertColour(0xFF646464, drawing, 180);       // black at alpha 155
        // x 197 is 17 px right of the stroke centre at 180. It still falls inside a 40 px wide
        // stroke (half width 20), but would be outside the default 15 px stroke.
        assertColour(0xFF646464, drawing, 197);       // ... 40 px wide
        assertColour(Color.WHITE, drawing, 260);      // undone
    }
}
