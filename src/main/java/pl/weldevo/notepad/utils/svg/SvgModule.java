/*
 * Glide configuration for the app: it turns off manifest module parsing and registers the SVG
 * decoder and the SVG-to-PictureDrawable transcoder.
 */
package pl.weldevo.notepad.utils.svg;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.Registry;

import com.caverock.androidsvg.SVG;

import java.io.InputStream;

public class SvgModule extends com.bumptech.glide.module.AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        // false stops Glide from also scanning the manifest for older-style modules.
        return false;
    }

    @Override
    public void registerComponents(Context context, com.bumptech.glide.Glide glide, Registry registry) {
        // Together these two registrations turn an InputStream into SVG and then into
        // PictureDrawable.
        registry.register(SVG.class, PictureDrawable.class, new SvgDrawableTranscoder());
        // append adds the decoder after any already registered for InputStream to SVG.
        registry.append(InputStream.class, SVG.class, new SvgDecoder());
    }

}
