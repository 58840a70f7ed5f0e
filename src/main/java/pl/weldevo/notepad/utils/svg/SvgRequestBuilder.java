package pl.weldevo.notepad.utils.svg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.h_2;
import com.bumptech.glide.k_2;
import com.bumptech.glide.l_2;
import com.bumptech.glide.load.g_2;
import com.bumptech.glide.load.m_2;
import com.bumptech.glide.load.o.j_2;

/**
 * Each override narrows the return type so chained calls stay on SvgRequestBuilder. Each cast
 * needs the superclass to return this builder or an object of the same class. Otherwise a
 * ClassCastException is thrown at the call.
 */
public class SvgRequestBuilder<TranscodeType> extends k_2<TranscodeType> implements Cloneable {

    /**
     * Package-private. In the code shown, instances come from SvgRequestManager.a(Class).
     */
    SvgRequestBuilder(
            com.bumptech.glide.c_2 glide, l_2 requestManager,
            Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public SvgRequestBuilder<TranscodeType> L() {
        return (SvgRequestBuilder<TranscodeType>) super.L();
    }

    @Override
    public SvgRequestBuilder<TranscodeType> M() {
        return (SvgRequestBuilder<TranscodeType>) super.M();
    }

    @Override
    public SvgRequestBuilder<TranscodeType> N() {
        return (SvgRequestBuilder<TranscodeType>) super.N();
    }

    @Override
    public SvgRequestBuilder<TranscodeType> a(float sizeMultiplier) {
        return (SvgRequestBuilder<TranscodeType>) super.a(sizeMultiplier);
    }

    @Override
    public SvgRequestBuilder<TranscodeType> a(int width, int height) {
        return (SvgRequestBuilder<TranscodeType>) super.a(width, height);
    }

    @Override
    public SvgRequestBuilder<TranscodeType> a(Drawable drawable) {
        return (SvgRequestBuilder<TranscodeType>) super.a(drawable);
    }

    @Override
    public SvgRequestBuilder<TranscodeType> a(h_2 priority) {
        return (SvgRequestBuilder<TranscodeType>) super.a(priority);
    }

    @Override
    public SvgRequestBuilder<TranscodeType> a(g_2 encodeOptions) {
        return (SvgRequestBuilder<TranscodeType>) super.a(encodeOptions);
    }

    @Override
    public <Y> SvgRequestBuilder<TranscodeType> a(com.bumptech.glide.load.h_2<Y> option, Y value) {
        return (SvgRequestBuilder<TranscodeType>) super.a(option, value);
    }

    @Override
    public SvgRequestBuilder<TranscodeType> a(m_2<Bitmap> transformation) {
        return (SvgRequestBuilder<TranscodeType>) super.a(transformation);
    }

    @Override
    public SvgRequestBuilder<TranscodeType> a(j_2 strategy) {
        return (SvgRequestBuilder<TranscodeType>) super.a(strategy);
    }

    @Override
    public SvgRequestBuilder<TranscodeType> a(com.bumptech.glide.load.q.d.l_2 downsample) {
        return (SvgRequestBuilder<TranscodeType>) super.a(downsample);
    }

    @Override
    public SvgRequestBuilder<TranscodeType> a(com.bumptech.glide.s.a<?> options) {
        return (SvgRequestBuilder<TranscodeType>) super.a(options);
    }

    @Override
    public SvgRequestBuilder<TranscodeType> a(com.bumptech.glide.s.e_2<TranscodeType> requestListener) {
        // The superclass result is not used. The caller always gets this same builder back.
        super.a(requestListener);
        return (SvgRequestBuilder<TranscodeType>) this;
    }

    @Override
    public SvgRequestBuilder<TranscodeType> a(Class<?> resourceClass) {
        return (SvgRequestBuilder<TranscodeType>) super.a(resourceClass);
    }

    @Override
    public SvgRequestBuilder<TranscodeType> a(Integer resourceId) {
        return (SvgRequestBuilder<TranscodeType>) super.a(resourceId);
    }

    @Override
    public SvgRequestBuilder<TranscodeType> a(Object model) {
        // The caller gets this builder back, not the superclass result.
        super.a(model);
        return (SvgRequestBuilder<TranscodeType>) this;
    }

    @Override
    public SvgRequestBuilder<TranscodeType> a(String string) {
        // The caller gets this builder back, not the superclass result.
        super.a(string);
        return (SvgRequestBuilder<TranscodeType>) this;
    }

    @Override
    public SvgRequestBuilder<TranscodeType> a(boolean useAnimationPool) {
        return (SvgRequestBuilder<TranscodeType>) super.a(useAnimationPool);
    }

    @Override
    public SvgRequestBuilder<TranscodeType> b(boolean skipMemoryCache) {
        return (SvgRequestBuilder<TranscodeType>) super.b(skipMemoryCache);
    }

    @Override
    public SvgRequestBuilder<TranscodeType> clone() {
        // The cast needs the superclass clone to keep the runtime class.
        return (SvgRequestBuilder<TranscodeType>) super.clone();
    }

}
