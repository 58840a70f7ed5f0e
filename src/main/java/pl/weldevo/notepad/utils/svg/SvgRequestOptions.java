package pl.weldevo.notepad.utils.svg;

import android.graphics.Bitmap;

import com.bumptech.glide.h_2;
import com.bumptech.glide.load.g_2;
import com.bumptech.glide.load.m_2;
import com.bumptech.glide.load.o.j_2;
import com.bumptech.glide.load.q.d.l_2;
import com.bumptech.glide.s.f_2;

/**
 * Each override calls the superclass and casts the result to SvgRequestOptions, so chained calls
 * keep this type. Each cast holds only if the superclass returns this object or an object of the
 * same class.
 */
public final class SvgRequestOptions extends f_2 implements Cloneable {

    @Override
    public SvgRequestOptions K() {
        // Unlike the other overrides, the superclass result is not used and this object is
        // returned.
        super.K();
        return (SvgRequestOptions) this;
    }

    @Override
    public SvgRequestOptions L() {
        return (SvgRequestOptions) super.L();
    }

    @Override
    public SvgRequestOptions M() {
        return (SvgRequestOptions) super.M();
    }

    @Override
    public SvgRequestOptions N() {
        return (SvgRequestOptions) super.N();
    }

    @Override
    public SvgRequestOptions a() {
        return (SvgRequestOptions) super.a();
    }

    @Override
    public SvgRequestOptions a(float sizeMultiplier) {
        return (SvgRequestOptions) super.a(sizeMultiplier);
    }

    @Override
    public SvgRequestOptions a(int i) {
        return (SvgRequestOptions) super.a(i);
    }

    @Override
    public SvgRequestOptions a(int width, int height) {
        return (SvgRequestOptions) super.a(width, height);
    }

    @Override
    public SvgRequestOptions a(h_2 priority) {
        return (SvgRequestOptions) super.a(priority);
    }

    @Override
    public SvgRequestOptions a(com.bumptech.glide.load.b format) {
        return (SvgRequestOptions) super.a(format);
    }

    @Override
    public SvgRequestOptions a(g_2 encodeOptions) {
        return (SvgRequestOptions) super.a(encodeOptions);
    }

    @Override
    public <Y> SvgRequestOptions a(com.bumptech.glide.load.h_2<Y> option, Y value) {
        return (SvgRequestOptions) super.a(option, value);
    }

    @Override
    public SvgRequestOptions a(m_2<Bitmap> transformation) {
        return (SvgRequestOptions) super.a(transformation);
    }

    @Override
    public SvgRequestOptions a(j_2 strategy) {
        return (SvgRequestOptions) super.a(strategy);
    }

    @Override
    public SvgRequestOptions a(l_2 downsample) {
        return (SvgRequestOptions) super.a(downsample);
    }

    @Override
    public SvgRequestOptions a(com.bumptech.glide.s.a<?> options) {
        return (SvgRequestOptions) super.a(options);
    }

    @Override
    public SvgRequestOptions a(Class<?> resourceClass) {
        return (SvgRequestOptions) super.a(resourceClass);
    }

    @Override
    public SvgRequestOptions a(boolean useAnimationPool) {
        return (SvgRequestOptions) super.a(useAnimationPool);
    }

    @Override
    public SvgRequestOptions b() {
        return (SvgRequestOptions) super.b();
    }

    @Override
    public SvgRequestOptions b(boolean skipMemoryCache) {
        return (SvgRequestOptions) super.b(skipMemoryCache);
    }

    @Override
    public SvgRequestOptions clone() {
        // The cast needs the superclass clone to keep the runtime class, as Object.clone does.
        return (SvgRequestOptions) super.clone();
    }

}
