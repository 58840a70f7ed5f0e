/*
 * Runs a full-screen image crop screen. When its view is created it opens the source picker, then
 * launches either a gallery chooser or the camera, loads the returned image into the crop view,
 * and on save writes the crop to a JPEG in the app's external pictures folder and passes its Uri
 * to the CropListener. The listener also serves as the "flow still open" flag. releaseListener
 * clears it, and onResume dismisses any instance whose listener is null, including one not built
 * by newInstance. A cancelled result, a source picker closed without a choice, or a finished crop
 * all end the flow through releaseListener.
 */
package app.imagepicker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.purchase.BaseActivity;

import pl.weldevo.notepad.Id;
import pl.weldevo.winterprincessnotepad.R;

import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CropDialog extends BaseActivity implements PickerCallback {

    private CropImageView cropView;
    /**
     * Null means the flow is over. It is set only in newInstance and cleared by releaseListener
     * and onDestroyView; onResume dismisses the dialog when it finds it null.
     */
    @Nullable
    private CropListener listener;
    private ImageView saveButton;
    private ImageView rotateButton;
    /**
     * Content Uri given to the camera app as its output file; the image is read back from it when
     * request code 1235 returns.
     */
    private Uri cameraUri;
    private PickerArgs args;

    /**
     * Takes args and the listener from the picker's shared PickerArgs; only an instance built here
     * starts with a listener.
     */
    public static CropDialog newInstance(ImagePicker imagePicker) {
        CropDialog dialog = new CropDialog();
        dialog.args = imagePicker.args;
        dialog.setListener(dialog.args.listener);
        return dialog;
    }

    private void setListener(@NonNull CropListener listener) {
        this.listener = listener;
    }

    /**
     * Opens a chooser for any image type, and the pick comes back to onActivityResult with request
     * code 54612. Without a context nothing is launched.
     */
    @Override
    public void openGallery() {

        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);

        Context context = getContext();
        if (context == null) {
            return;
        }

        startActivityForResult(Intent.createChooser(intent,
                context.getString(R.string.select_picture_cropper)), 54612);
    }

    /**
     * The camera writes the full image into the file behind cameraUri, so the result is read from
     * that Uri and not from the returned Intent. If no Uri can be made, no camera is launched.
     */
    @Override
    public void openCamera() {
        Intent intentCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraUri = createImageUri();
        if (cameraUri == null) {
            return;
        }
        intentCapture.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        startActivityForResult(intentCapture, 1235);
    }

    /**
     * Called by the source picker when it closes without a choice, so this dialog ends too.
     */
    @Override
    public void onDismiss() {
        releaseListener();
    }

    private void bindViews(@NonNull View v) {
        saveButton = v.findViewById(Id.saveImageView);
        cropView = v.findViewById(Id.cropImageView);
        rotateButton = v.findViewById(Id.rotateImageView);
        saveButton.setOnClickListener(createSaveClickListener());
        // Each tap turns the image by -90 degrees.
        rotateButton.setOnClickListener((v1) -> cropView.rotateImage(-90));
        // Fires after saveCroppedImageAsync. The listener gets the saved Uri once and is then
        // released, which closes the dialog.
        cropView.setOnCropImageCompleteListener(((view, result) -> {
            if (listener != null) {
                listener.onImageCropped(result.getUri());
            }
            releaseListener();
        }));
    }

    /**
     * The listener is cleared first. When the dialog is not resumed, for example when a result
     * arrives before onResume, the dismiss is left to onResume, which then finds the listener
     * null.
     */
    private void releaseListener() {
        listener = null;
        if (!getResumed()) {
            return;
        }
        dismiss();
    }

    /**
     * Stretches the dialog window to fill the screen; it runs from onStart, after the dialog has
     * been created.
     */
    private void configureWindow() {
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public void onStart() {
        super.onStart();
        configureWindow();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        listener = null;
    }

    /**
     * Target file for the saved crop in the app's external pictures folder, named from the current
     * date and time. Returns null when there is no activity, the folder is unavailable, or it
     * can't be created.
     */
    private File createImageFile() {
        if (getActivity() == null) {
            return null;
        }
        File storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (storageDir == null) {
            return null;
        }
        if (!storageDir.exists() && !storageDir.mkdirs()) {
            return null;
        }
        String imageFileName = new SimpleDateFormat("ddMMyyyy_HHmmssSS", Locale.US).format(new Date()) + ".jpg";
        return new File(storageDir.getPath() + File.separator + imageFileName);
    }

    /**
     * Creates an empty .jpeg named by the current milliseconds so the camera has a file to write
     * into, and shares it through FileProvider with the authority package name + ".provider",
     * which a provider in the manifest must declare. A failed write is only printed; the Uri is
     * still returned.
     */
    private Uri createImageUri() {
        Activity activity = getActivity();
        if (activity == null) {
            return null;
        }
        File directory = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File file = new File(directory, System.currentTimeMillis() + ".jpeg");
        try {
            FileOutputStream stream = new FileOutputStream(file);
            stream.flush();
            stream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return FileProvider.getUriForFile(activity, activity.getPackageName()+".provider", file);
    }

    private View.OnClickListener createSaveClickListener() {
        return v -> {
            if (getActivity() == null) {
                return;
            }
            // The crop is written asynchronously; the result arrives in the crop-complete listener
            // set in bindViews.
            cropView.saveCroppedImageAsync(Uri.fromFile(createImageFile()));
        };
    }

    private void showSourcePicker() {
        SourcePickerDialog dialog = SourcePickerDialog.newInstance(this.args);
        // This dialog receives the source picker's gallery, camera and dismiss callbacks.
        dialog.setListener(this);
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        dialog.showDialog(dialog, activity.getSupportFragmentManager());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_crop, container, false);
        bindViews(v);
        // The source picker opens over the empty crop screen each time this view is created.
        showSourcePicker();
        return v;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        // It ends the flow for both request codes.
        if (resultCode == Activity.RESULT_CANCELED) {// canceled in the camera or gallery app
            onCancel();
            return;
        }

        // Save and rotate are shown only after a source has returned a result that wasn't
        // cancelled.
        saveButton.setVisibility(View.VISIBLE);
        rotateButton.setVisibility(View.VISIBLE);

        if (requestCode == 1235) {
            cropView.setImageUriAsync(cameraUri);
        }

        if (requestCode == 54612) {
            // A gallery pick carries the image Uri in the Intent data; with no data, nothing is
            // loaded.
            if (data == null) {
                return;
            }
            Uri returnUri = data.getData();
            cropView.setImageUriAsync(returnUri);
        }

    }

    /**
     * Removes any fragment already shown under this tag so repeated calls don't stack copies, and
     * adds the transaction to the back stack so Back pops it.
     */
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        FragmentTransaction transaction = manager.beginTransaction();
        Fragment prev = manager.findFragmentByTag(tag);
        if (prev != null) {
            transaction.remove(prev);
        }
        transaction.addToBackStack(null);
        show(transaction, tag);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No frame, with the default theme (0).
        setStyle(STYLE_NO_FRAME, 0);
    }

    public void onCancel() {
        releaseListener();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            // Window features must be requested before content is set, so the title bar is dropped
            // here.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return dialog;
    }

    /**
     * Closes any instance whose flow has ended, including one whose listener was released while it
     * was not resumed.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (this.listener == null) {
            dismiss();
        }
    }

    /**
     * onImageCropped receives the saved crop's file Uri; ImagePicker calls onPermissionDenied when
     * the storage permission check fails.
     */
    public interface CropListener {
        void onImageCropped(Uri uri);
        void onPermissionDenied();
    }
}
