package pl.weldevo.notepad.utils.svg;

import com.bumptech.glide.load.i_2;
import com.bumptech.glide.load.k_2;
import com.bumptech.glide.load.o.v;

import e.b.a.h_2;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes an SVG internal representation from an {@link InputStream}.
 */
public class SvgDecoder implements k_2<InputStream, h_2> {

    @Override
    public v<h_2> a(InputStream source, int width, int height, i_2 options)
            throws IOException {
        // width, height and options are not read. The whole stream is parsed.
        try {
            h_2 svg = h_2.a(source);
            return new com.bumptech.glide.load.q.b<>(svg);
        } catch (e.b.a.k_2 ex) {
            throw new IOException("Cannot load SVG from stream", ex);
        }
    }

    @Override
    public boolean a(InputStream source, i_2 options) {
        // Every stream is accepted here. A stream that cannot be parsed only fails later, as an
        // IOException from the decode method.
        return true;
    }
}
