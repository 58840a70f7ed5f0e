/*
 * A Glide request builder whose chaining methods return SvgRequestBuilder instead of the base
 * type, so a call chain started from SvgRequestManager keeps this type to its end. Most overrides
 * call the superclass and cast its result. Each cast holds only while the superclass returns this
 * builder or a clone of it, since a clone keeps the runtime class. listener and the load(Object)
 * and load(String) overloads drop the superclass result and return this instead.
 */
package pl.weldevo.notepad.utils.svg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class SvgRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Package-private. Instances come from SvgRequestManager.as(Class).
     */
    SvgRequestBuilder(
            com.bumptech.glide.Glide glide, RequestManager requestManager,
            Class<TranscodeType> transcodeClass, Context context) {
        // All request state lives in the superclass; this class adds no fields.
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public SvgRequestBuilder<TranscodeType> centerCrop() {
        return (SvgRequestBuilder<TranscodeType>) super.centerCrop();
    }

    @Override
    public SvgRequestBuilder<TranscodeType> centerInside() {
        return (SvgRequestBuilder<TranscodeType>) super.centerInside();
    }

    @Override
    public SvgRequestBuilder<TranscodeType> circleCrop() {
        return (SvgRequestBuilder<TranscodeType>) super.circleCrop();
    }

    @Override
    public SvgRequestBuilder<TranscodeType> sizeMultiplier(float sizeMultiplier) {
        // Scales the target size; Glide accepts values from 0 to 1. For example, 0.5f on a 200 by
        // 200 target requests 100 by 100.
        return (SvgRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public SvgRequestBuilder<TranscodeType> override(int width, int height) {
        // Sets a fixed target size in pixels. For example, override(100, 100) asks for a 100 by
        // 100 result instead of the view's size.
        return (SvgRequestBuilder<TranscodeType>) super.override(width, height);
    }

    @Override
    public SvgRequestBuilder<TranscodeType> placeholder(Drawable drawable) {
        return (SvgRequestBuilder<TranscodeType>) super.placeholder(drawable);
    }

    @Override
    public SvgRequestBuilder<TranscodeType> priority(Priority priority) {
        return (SvgRequestBuilder<TranscodeType>) super.priority(priority);
    }

    @Override
    public SvgRequestBuilder<TranscodeType> signature(Key encodeOptions) {
        return (SvgRequestBuilder<TranscodeType>) super.signature(encodeOptions);
    }

    @Override
    public <Y> SvgRequestBuilder<TranscodeType> set(com.bumptech.glide.load.Option<Y> option, Y value) {
        return (SvgRequestBuilder<TranscodeType>) super.set(option, value);
    }

    @Override
    public SvgRequestBuilder<TranscodeType> transform(Transformation<Bitmap> transformation) {
        return (SvgRequestBuilder<TranscodeType>) super.transform(transformation);
    }

    @Override
    public SvgRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
        return (SvgRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @Override
    public SvgRequestBuilder<TranscodeType> downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy downsample) {
        return (SvgRequestBuilder<TranscodeType>) super.downsample(downsample);
    }

    @Override
    public SvgRequestBuilder<TranscodeType> apply(com.bumptech.glide.request.BaseRequestOptions<?> options) {
        // Merges another options object into this builder's options; values set in options replace
        // the ones already here.
        return (SvgRequestBuilder<TranscodeType>) super.apply(options);
    }

    @Override
    public SvgRequestBuilder<TranscodeType> listener(com.bumptech.glide.request.RequestListener<TranscodeType> requestListener) {
        super.listener(requestListener);
        // Returns this rather than the superclass result, so the chain continues on this builder
        // object.
        return this;
    }

    @Override
    public SvgRequestBuilder<TranscodeType> decode(Class<?> resourceClass) {
        return (SvgRequestBuilder<TranscodeType>) super.decode(resourceClass);
    }

    @Override
    public SvgRequestBuilder<TranscodeType> load(Integer resourceId) {
        return (SvgRequestBuilder<TranscodeType>) super.load(resourceId);
    }

    @Override
    public SvgRequestBuilder<TranscodeType> load(Object model) {
        super.load(model);
        // Same pattern as listener: the superclass result is dropped and this builder is returned.
        return this;
    }

    @Override
    public SvgRequestBuilder<TranscodeType> load(String string) {
        super.load(string);
        return this;
    }

    @Override
    public SvgRequestBuilder<TranscodeType> useAnimationPool(boolean useAnimationPool) {
        return (SvgRequestBuilder<TranscodeType>) super.useAnimationPool(useAnimationPool);
    }

    @Override
    public SvgRequestBuilder<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
        return (SvgRequestBuilder<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
    }

    @Override
    public SvgRequestBuilder<TranscodeType> clone() {
        // The copy keeps this runtime class, which makes the cast valid. Use it to reuse a
        // configured request without changing the original.
        return (SvgRequestBuilder<TranscodeType>) super.clone();
    }

}
