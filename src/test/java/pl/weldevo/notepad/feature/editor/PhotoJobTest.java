/*
 * Drives the editor's photo flow through the UI. It answers the gallery or camera request with a
 * generated 40 x 20 PNG, then passes through the crop view and checks the stored file, the
 * thumbnails, the big-photo dialog and deletion. NATIVE graphics mode makes compress and decode
 * work on real pixels, so the width and height of the cropped file can be checked. openEditorSheet
 * and writeImage are shared setup: the first opens a new note's editor, and the second writes
 * where the app expects the gallery or camera to write.
 */
package pl.weldevo.notepad.feature.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import pl.weldevo.notepad.AppDriver;
import pl.weldevo.notepad.feature.home.HomeActivity;
import pl.weldevo.winterprincessnotepad.R;

/** Photos in the editor, from the gallery or the camera, through the crop view. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoJobTest {

    /** A new note in the editor with its sheet (colour, photo, draw) open. */
    private static HomeActivity openEditorSheet() {
        // This is the same path DrawJobTest takes to reach the editor's sheet.
        HomeActivity activity = AppDriver.start();
        AppDriver.click(activity, R.id.fab);
        AppDriver.click(activity, R.id.note);
        AppDriver.click(activity, R.id.createNoteFab);
        return activity;
    }

    /** A 40 x 20 picture, as the gallery or the camera app would write it. */
    private static void writeImage(Context context, Uri uri) throws IOException {
        // Writing through the content resolver serves both the file Uri of the gallery test and
        // the output Uri the app hands to the camera.
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            // The bitmap is blank. Only its 40 x 20 size matters for the crop checks, and the PNG
            // format is lossless.
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void galleryPhotoIsCroppedRotatedShownBigAndDeleted() throws Exception {
        HomeActivity activity = openEditorSheet();
        // The add-photo button opens a choice dialog with photo and gallery buttons.
        AppDriver.click(activity, R.id.imageViewAddPhoto);
        // The photos go to the app's own folder: from Android 10 no storage permission is asked.
        assertNotNull(AppDriver.inDialog(R.id.photoButton));
        AppDriver.clickInDialog(R.id.galleryButton);
        // The picked picture is put in the cache folder, away from the pictures folder counted
        // below.
        Uri picked = Uri.fromFile(new File(activity.getCacheDir(), "picked.png"));
        writeImage(activity, picked);
        // The result goes to the activity's pending request as the gallery's answer, with the
        // picked Uri as its data.
        AppDriver.answerActivity(activity, new Intent().setData(picked));
        // One rotation turns the 40 x 20 picture into 20 x 40, as the width and height checks
        // below expect.
        AppDriver.clickInDialog(R.id.rotateImageView);
        AppDriver.clickInDialog(R.id.saveImageView);

        File[] stored = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        // Exactly one file means only the cropped result was stored in the app's pictures folder.
        assertEquals(1, stored.length);
        Bitmap cropped = BitmapFactory.decodeFile(stored[0].getPath());
        assertEquals(20, cropped.getWidth());
        assertEquals(40, cropped.getHeight());
        RecyclerView photos = activity.findViewById(R.id.photosRecyclerView);
        ImageView thumbnail = photos.getChildAt(0).findViewById(R.id.imageViewPhoto);
        AppDriver.waitFor(() -> thumbnail.getDrawable() != null);

        // Saving returns to the home grid. The first card's photo icon shows that the note has a
        // photo.
        AppDriver.click(activity, R.id.buttonSave);
        RecyclerView grid = activity.findViewById(R.id.recyclerViewGridNotes);
        assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.imageViewItemPhoto).getVisibility());

        // Tapping the card reopens the note. Tapping its thumbnail opens the big-photo dialog.
        grid.getChildAt(0).performClick();
        AppDriver.idle();
        RecyclerView reopened = activity.findViewById(R.id.photosRecyclerView);
        reopened.getChildAt(0).performClick();
        AppDriver.idle();
        ImageView big = (ImageView) AppDriver.inDialog(R.id.bigPhoto);
        AppDriver.waitFor(() -> big.getDrawable() != null);
        // Deleting asks for confirmation. After it, the file is gone, the empty photo list is
        // hidden and the dialog is closed.
        AppDriver.clickInDialog(R.id.deletePhotoImageView);
        AppDriver.clickInDialog(R.id.alertPositiveBtn);
        assertFalse(stored[0].exists());
        assertEquals(View.GONE, reopened.getVisibility());
        assertNull(AppDriver.inDialog(R.id.bigPhoto));
    }

    @Test
    public void thePickerRecreatedWithTheScreenClosesItself() {
        HomeActivity activity = openEditorSheet();
        AppDriver.click(activity, R.id.imageViewAddPhoto);
        assertNotNull(AppDriver.inDialog(R.id.photoButton));
        // a rotation
        AppDriver.recreate();
        assertNull(AppDriver.inDialog(R.id.photoButton));
    }

    @Test
    public void cameraPhotoIsTakenIntoTheFileTheAppOffers() throws Exception {
        HomeActivity activity = openEditorSheet();
        // Write-storage permission is granted beforehand, so any check for it passes and the
        // camera intent is started.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppDriver.click(activity, R.id.imageViewAddPhoto);
        AppDriver.clickInDialog(R.id.photoButton);
        // The camera intent is read from the started activities. Its EXTRA_OUTPUT is the Uri the
        // app expects the picture in.
        Intent capture = shadowOf(activity).peekNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        writeImage(activity, capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // The camera result carries no data Intent, so the app has to take the picture from the
        // file it offered.
        AppDriver.answerActivity(activity, null);
        // The crop is saved without rotation, and the note's photo list then holds one photo.
        AppDriver.clickInDialog(R.id.saveImageView);

        RecyclerView photos = activity.findViewById(R.id.photosRecyclerView);
        assertEquals(1, photos.getAdapter().getItemCount());
        ImageView thumbnail = photos.getChildAt(0).findViewById(R.id.imageViewPhoto);
        AppDriver.waitFor(() -> thumbnail.getDrawable() != null);
    }
}
