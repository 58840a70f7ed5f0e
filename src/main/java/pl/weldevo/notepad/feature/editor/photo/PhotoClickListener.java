/*
 * Callbacks the photo adapter uses to report taps and long presses.
 */
package pl.weldevo.notepad.feature.editor.photo;

public interface PhotoClickListener {

    void onPhotoClick(String path, int position);

    void onPhotoLongClick(int position, androidx.appcompat.app.AlertDialog dialog);

}
