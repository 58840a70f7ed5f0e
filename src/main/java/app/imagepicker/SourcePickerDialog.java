/*
 * Shows a chooser between camera and gallery over a background image, with the icons and
 * background taken from PickerArgs and loaded with Glide. Each button first calls the
 * PickerCallback, which is the crop dialog, then sets itemPicked and dismisses. As a result,
 * onDismiss reports a close without a choice only when neither button was used. The window has a
 * transparent background and ignores touches outside it. args must come from newInstance; without
 * it the inflated view is still returned, but the dialog dismisses itself.
 */
package app.imagepicker;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import app.purchase.BaseActivity;

import pl.weldevo.notepad.Id;
import pl.weldevo.winterprincessnotepad.R;

public class SourcePickerDialog extends BaseActivity {

    private ImageView backgroundView;
    private ImageView photoButton;
    private PickerArgs args;
    /**
     * Set by either button before dismissing, so onDismiss does not also report a close without a
     * choice.
     */
    private boolean itemPicked = false;
    /**
     * The host set through setListener after newInstance; while it is null, the buttons only close
     * the dialog.
     */
    private PickerCallback listener;
    private ImageView galleryButton;
    private TextView titleView;

    public static SourcePickerDialog newInstance(final PickerArgs args) {
        SourcePickerDialog pickerDialog = new SourcePickerDialog();
        pickerDialog.args = args;
        return pickerDialog;
    }

    private void bindViews(@NonNull View v) {
        backgroundView = v.findViewById(Id.backgroundLoginPopup);
        galleryButton = v.findViewById(Id.galleryButton);
        photoButton = v.findViewById(Id.photoButton);
        titleView = v.findViewById(Id.titleSourcePickerDialog);
    }

    /**
     * The camera or gallery is launched before the dismiss. The dismiss runs only while resumed.
     */
    private void setClickListeners(@NonNull View v) {
        v.findViewById(Id.photoButton).setOnClickListener((v1) -> {
            if (listener != null) {
                listener.openCamera();
            }
            itemPicked = true;
            if (getResumed()) {
                dismiss();
            }
        });
        v.findViewById(Id.galleryButton).setOnClickListener((view) -> {
            if (listener != null) {
                listener.openGallery();
            }
            itemPicked = true;
            if (getResumed()) {
                dismiss();
            }
        });
    }

    /**
     * Loads resource ids from args; the background, gallery icon and photo icon go into their
     * three image views.
     */
    private void loadImages() {
        if (args == null) {
            return;
        }
        Glide.with(this).load(args.backgroundRes).into(backgroundView);
        Glide.with(this).load(args.galleryIconRes).into(galleryButton);
        Glide.with(this).load(args.photoIconRes).into(photoButton);
    }

    /**
     * A null color keeps the title color from the layout.
     */
    private void applyTitleColor() {
        Integer titleColor = args.titleColor;
        if (titleColor != null) {
            titleView.setTextColor(titleColor);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.galery_or_camera_dialog, container, false);
        // args lives only in a field set by newInstance. An instance recreated by the framework
        // has it null and closes itself; it is not resumed yet, hence allowing state loss.
        if (args == null) {
            dismissAllowingStateLoss();
            return v;
        }
        bindViews(v);
        applyTitleColor();
        setClickListeners(v);
        loadImages();
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Dialog dialog = getDialog();

        // The transparent background lets the layout's own background image show, and taps outside
        // the dialog don't close it.
        if (dialog != null && dialog.getWindow() != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(false);
            Drawable drawable = new ColorDrawable(Color.TRANSPARENT);
            dialog.getWindow().setBackgroundDrawable(drawable);
        }
    }

    /**
     * Uses the class's simple name as the fragment tag.
     */
    void showDialog(SourcePickerDialog pickerDialog, FragmentManager fragmentManager) {
        pickerDialog.show(fragmentManager, SourcePickerDialog.class.getSimpleName());
    }

    void setListener(PickerCallback listener) {
        this.listener = listener;
    }

    /**
     * Reports to the listener only when no button was used, so CropDialog ends its flow. After a
     * pick, CropDialog waits for the activity result instead.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if(!itemPicked && listener != null){
            listener.onDismiss();
        }
        super.onDismiss(dialog);
    }

}
