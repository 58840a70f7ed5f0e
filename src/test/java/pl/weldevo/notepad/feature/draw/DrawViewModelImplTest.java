/*
 * Tests DrawViewModelImpl directly, with no screen, over a named Realm and the app's preferences.
 * Every newViewModel call builds a fresh instance on the same stored preferences, so a second
 * instance shows what was persisted. The tests cover the six-slot recent-colour palette, the point
 * at which brush settings are stored, and how a failed save is reported through LiveData.
 */
package pl.weldevo.notepad.feature.draw;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Environment;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.weldevo.notepad.AppDriver;
import pl.weldevo.notepad.data.repository.ItemRepository;
import pl.weldevo.notepad.util.AppPreferences;
import pl.weldevo.winterprincessnotepad.R;

@RunWith(RobolectricTestRunner.class)
public class DrawViewModelImplTest {

    /**
     * ARGB colour values, all fully opaque.
     */
    private static final int BLACK = 0xFF000000, WHITE = 0xFFFFFFFF, RED = 0xFFFF0000, GREEN = 0xFF00FF00,
            BLUE = 0xFF0000FF, YELLOW = 0xFFFFFF00, PURPLE = 0xFF800080;

    private final Application app = RuntimeEnvironment.getApplication();

    /** A draw screen's view model, as each opening of the screen gets a new one. */
    private DrawViewModelImpl newViewModel() {
        // Each call opens the same named Realm, so view models built within one test share one
        // store.
        Realm realm = Realm.getInstance(new RealmConfiguration.Builder().name("DrawViewModelImplTest").build());
        return new DrawViewModelImpl(app, new AppPreferences(app),
                new PhotoRepository(new PhotoDao(realm), new ItemRepository(realm)));
    }

    @Test
    public void recentColoursKeepTheSixNewestAndAreStored() {
        DrawViewModelImpl viewModel = newViewModel();
        // Before any choice, the palette is black followed by five white slots.
        assertEquals(List.of(BLACK, WHITE, WHITE, WHITE, WHITE, WHITE), viewModel.getPalette().getValue());

        // Each new colour goes to the front, and only six are kept. Starting from black and five
        // whites, after RED, GREEN, BLUE, YELLOW, PURPLE the list is PURPLE, YELLOW, BLUE, GREEN,
        // RED, BLACK, and every white has been pushed out.
        for (int colour : new int[]{RED, GREEN, BLUE, YELLOW, PURPLE}) {
            viewModel.selectColor(colour);
        }
        // A colour already in the palette only becomes the current one.
        viewModel.selectColor(RED);

        // RED chosen again stays in its slot, so the order is unchanged.
        List<Integer> expected = List.of(PURPLE, YELLOW, BLUE, GREEN, RED, BLACK);
        assertEquals(expected, viewModel.getPalette().getValue());
        assertEquals(Integer.valueOf(RED), viewModel.getCurrentColor().getValue());
        // A new AppPreferences reads the same stored list, so the palette is persisted as well as
        // held in memory.
        assertEquals(expected, new AppPreferences(app).getColorsList());
    }

    @Test
    public void brushSizeAndTransparencyAreKeptOnceTheBrushDialogCloses() {
        DrawViewModelImpl viewModel = newViewModel();
        // The brush size starts at 15.
        assertEquals(Integer.valueOf(15), viewModel.getBrushSize().getValue());
        viewModel.setBrushSize(25);
        viewModel.setTransparency(100);
        // Not stored while the dialog is open.
        assertEquals(Integer.valueOf(15), newViewModel().getBrushSize().getValue());

        viewModel.onBrushDismissed();

        // A new instance reads the stored values: setBrushSize(25) reads back as 40, and
        // transparency 100 stays 100.
        DrawViewModelImpl next = newViewModel();
        assertEquals(Integer.valueOf(40), next.getBrushSize().getValue());
        assertEquals(Integer.valueOf(100), next.getTransparency().getValue());
    }

    @Test
    public void aDrawingThatCannotBeStoredIsReportedNotSaved() throws Exception {
        // storage unavailable: a file stands where the pictures folder goes
        File pictures = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Once the pictures folder is deleted and a plain file is created at its path, no file can
        // be created in that folder.
        pictures.delete();
        pictures.createNewFile();
        DrawViewModelImpl viewModel = newViewModel();

        // A 4 x 4 bitmap is enough, since the save fails before the content matters.
        viewModel.saveDrawing(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));

        // The save finishes asynchronously, so the test waits until imageSaved holds a value
        // before reading it.
        AppDriver.waitFor(() -> viewModel.getImageSaved().getValue() != null);
        assertEquals(false, viewModel.getImageSaved().getValue());
        assertEquals(app.getString(R.string.error_saving_your_drawing), viewModel.getToastMessage().getValue());
    }
}
