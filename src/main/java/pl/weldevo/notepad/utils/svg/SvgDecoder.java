/*
 * Parses a Glide input stream into an AndroidSVG document and wraps it as a Glide resource. Parse
 * errors become IOException, so Glide reports them as a failed load.
 */
package pl.weldevo.notepad.utils.svg;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import com.caverock.androidsvg.SVG;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes an SVG internal representation from an {@link InputStream}.
 */
public class SvgDecoder implements ResourceDecoder<InputStream, SVG> {

    @Override
    public Resource<SVG> decode(InputStream source, int width, int height, Options options)
            throws IOException {
        try {
            // width, height and options are not read here.
            SVG svg = SVG.getFromInputStream(source);
            return new com.bumptech.glide.load.resource.SimpleResource<>(svg);
        } catch (com.caverock.androidsvg.SVGParseException ex) {
            throw new IOException("Cannot load SVG from stream", ex);
        }
    }

    @Override
    public boolean handles(InputStream source, Options options) {
        // Returns true for every stream, so no check of the data happens before decode runs.
        return true;
    }
}
