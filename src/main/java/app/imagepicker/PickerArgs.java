/*
 * Mutable settings object shared by ImagePicker and both dialogs: listener, host activity,
 * fragment manager, resources and optional title color.
 */
package app.imagepicker;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

class PickerArgs {
    @Nullable
    CropDialog.CropListener listener;
    int backgroundRes;
    @Nullable
    FragmentManager fragmentManager;
    AppCompatActivity activity;
    int photoIconRes;
    int galleryIconRes;
    Integer titleColor;

}
