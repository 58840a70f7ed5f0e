package pl.weldevo.notepad.utils.svg;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.j_2;

import e.b.a.h_2;

import java.io.InputStream;

public class SvgModule extends com.bumptech.glide.q.a {

    @Override
    public boolean a() {
        return false;
    }

    @Override
    public void a(Context context, com.bumptech.glide.c_2 glide, j_2 registry) {
        // Together these two registrations turn an InputStream into h_2 and then into
        // PictureDrawable.
        registry.a(h_2.class, PictureDrawable.class, new SvgDrawableTranscoder());
        registry.a(InputStream.class, h_2.class, new SvgDecoder());
    }

}
