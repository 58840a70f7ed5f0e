package pl.weldevo.notepad.utils.svg;

import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.load.i_2;
import com.bumptech.glide.load.o.v;

import e.b.a.h_2;

/**
 * Converts the parsed {@link h_2} into a {@link PictureDrawable}.
 */
public class SvgDrawableTranscoder implements com.bumptech.glide.load.q.i.e_2<h_2, PictureDrawable> {

    @Override
    public v<PictureDrawable> a(v<h_2> toTranscode, i_2 options) {
        h_2 svg = toTranscode.get();
        // options is not read. The drawable comes from svg.e() alone.
        Picture picture = svg.e();
        PictureDrawable drawable = new PictureDrawable(picture);
        return new com.bumptech.glide.load.q.b<>(drawable);
    }

}
