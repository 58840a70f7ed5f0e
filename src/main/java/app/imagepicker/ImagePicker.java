/*
 * Entry point for picking and cropping an image. The Builder collects the activity, its fragment
 * manager, the listener and optional icon and background resources into one PickerArgs. show()
 * builds the picker, and if storage writing is granted or the device runs Android 10 or later, it
 * opens CropDialog under its class-name tag; otherwise it calls the listener's onPermissionDenied.
 */
package app.imagepicker;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

public class ImagePicker {

    /**
     * Shared with CropDialog.newInstance, which reads its listener and passes it on to the source
     * picker.
     */
    PickerArgs args;

    private ImagePicker(@NonNull PickerArgs pickerArgs) {
        this.args = pickerArgs;
    }

    private void showCropDialog() {
        CropDialog dialog = CropDialog.newInstance(this);
        dialog.show(args.fragmentManager, CropDialog.class.getSimpleName());
    }

    /**
     * This only checks the permission and never requests it. When it is denied, the caller handles
     * that through onPermissionDenied. From Android 10 it is not needed: the photos go to the app's
     * own external files folder only.
     */
    private void checkStoragePermission(PickerArgs pickerArgs) {
        CropDialog.CropListener listener = pickerArgs.listener;
        int hasPermission = ContextCompat.checkSelfPermission(pickerArgs.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // On Android 10 or later the dialog opens even when the permission is denied, because the
        // check is combined with OR.
        if (hasPermission == PackageManager.PERMISSION_GRANTED || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            showCropDialog();
        } else {
            listener.onPermissionDenied();
        }

    }

    public static class Builder {

        private PickerArgs args;

        /**
         * The fragment manager is taken from the activity here, so the dialogs attach to that
         * activity.
         */
        public Builder(@NonNull final AppCompatActivity activity, final CropDialog.CropListener listener) {
            this.args = new PickerArgs();
            this.args.listener = listener;
            this.args.fragmentManager = activity.getSupportFragmentManager();
            this.args.activity = activity;
        }

        public Builder setBackgroundResource(int backgroundRes) {
            args.backgroundRes = backgroundRes;
            return this;
        }

        public ImagePicker build() {
            return new ImagePicker(args);
        }

        public Builder setGalleryIconResource(int galleryIconRes) {
            this.args.galleryIconRes = galleryIconRes;
            return this;
        }

        /**
         * Resource setters are optional; any resource that isn't set stays 0 in PickerArgs.
         */
        public void show() {
            ImagePicker picker = build();
            picker.checkStoragePermission(this.args);
        }

        public Builder setPhotoIconResource(int photoIconRes) {
            this.args.photoIconRes = photoIconRes;
            return this;
        }

    }

}
