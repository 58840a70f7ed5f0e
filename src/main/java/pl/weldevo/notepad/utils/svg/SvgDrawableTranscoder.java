package pl.weldevo.notepad.utils.svg;

import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

import com.caverock.androidsvg.SVG;

/**
 * Converts the parsed {@link SVG} into a {@link PictureDrawable}.
 */
public class SvgDrawableTranscoder implements com.bumptech.glide.load.resource.transcode.ResourceTranscoder<SVG, PictureDrawable> {

    @Override
    public Resource<PictureDrawable> transcode(Resource<SVG> toTranscode, Options options) {
        SVG svg = toTranscode.get();
        // options is not read. The drawable comes from svg.renderToPicture() alone.
        Picture picture = svg.renderToPicture();
        PictureDrawable drawable = new PictureDrawable(picture);
        return new com.bumptech.glide.load.resource.SimpleResource<>(drawable);
    }

}
