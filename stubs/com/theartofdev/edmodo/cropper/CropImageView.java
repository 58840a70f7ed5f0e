// Stand-in for com.theartofdev.edmodo.cropper.CropImageView (the Android Image Cropper library,
// which no registry here serves). Own code written from its callers in app.imagepicker.CropDialog:
// it loads an image from a Uri, rotates it, and saves it as JPEG to a Uri, reporting the result to
// its listener. It has no crop window: the crop is the whole (rotated) image.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageView extends ImageView {

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    /** The saved image's Uri, or null when nothing could be saved. */
    public static class CropResult {
        private final Uri uri;

        CropResult(Uri uri) {
            this.uri = uri;
        }

        public Uri getUri() {
            return uri;
        }
    }

    private Bitmap bitmap;
    private OnCropImageCompleteListener listener;

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        this.listener = listener;
    }

    public void setImageUriAsync(Uri uri) {
        bitmap = null;
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
        setImageBitmap(bitmap);
    }

    public void rotateImage(int degrees) {
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        setImageBitmap(bitmap);
    }

    public void saveCroppedImageAsync(Uri saveUri) {
        Uri saved = null;
        if (bitmap != null) {
            try (OutputStream out = getContext().getContentResolver().openOutputStream(saveUri)) {
                if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                    saved = saveUri;
                }
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
            }
        }
        if (listener != null) {
            listener.onCropImageComplete(this, new CropResult(saved));
        }
    }
}
