/*
 * Actions the source picker sends to its host: gallery, camera, or closed without a choice.
 */
package app.imagepicker;

public interface PickerCallback {
    void openGallery();
    void openCamera();
    void onDismiss();
}
