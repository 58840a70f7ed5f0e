/*
 * A RequestOptions subclass whose chaining methods return SvgRequestOptions, so option chains keep
 * this type and SvgRequestManager can store them without conversion. Each override calls the
 * superclass and casts its result, which holds while the superclass returns this object or a clone
 * of it. lock alone returns this directly after locking.
 */
package pl.weldevo.notepad.utils.svg;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

public final class SvgRequestOptions extends RequestOptions implements Cloneable {

    @Override
    public SvgRequestOptions lock() {
        // After lock, changes made through the superclass fail unless autoClone is set, so lock
        // suits options shared as fixed defaults.
        super.lock();
        return this;
    }

    @Override
    public SvgRequestOptions centerCrop() {
        return (SvgRequestOptions) super.centerCrop();
    }

    @Override
    public SvgRequestOptions centerInside() {
        return (SvgRequestOptions) super.centerInside();
    }

    @Override
    public SvgRequestOptions circleCrop() {
        return (SvgRequestOptions) super.circleCrop();
    }

    @Override
    public SvgRequestOptions autoClone() {
        // With autoClone, a change on a locked object is made on a clone and that clone is
        // returned, so the original stays unchanged.
        return (SvgRequestOptions) super.autoClone();
    }

    @Override
    public SvgRequestOptions sizeMultiplier(float sizeMultiplier) {
        return (SvgRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public SvgRequestOptions placeholder(int i) {
        // The argument is an Android resource id for the placeholder drawable.
        return (SvgRequestOptions) super.placeholder(i);
    }

    @Override
    public SvgRequestOptions override(int width, int height) {
        return (SvgRequestOptions) super.override(width, height);
    }

    @Override
    public SvgRequestOptions priority(Priority priority) {
        return (SvgRequestOptions) super.priority(priority);
    }

    @Override
    public SvgRequestOptions format(com.bumptech.glide.load.DecodeFormat format) {
        // Chooses the decode format for bitmap decodes, such as DecodeFormat.PREFER_RGB_565.
        return (SvgRequestOptions) super.format(format);
    }

    @Override
    public SvgRequestOptions signature(Key encodeOptions) {
        return (SvgRequestOptions) super.signature(encodeOptions);
    }

    @Override
    public <Y> SvgRequestOptions set(com.bumptech.glide.load.Option<Y> option, Y value) {
        return (SvgRequestOptions) super.set(option, value);
    }

    @Override
    public SvgRequestOptions transform(Transformation<Bitmap> transformation) {
        return (SvgRequestOptions) super.transform(transformation);
    }

    @Override
    public SvgRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (SvgRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public SvgRequestOptions downsample(DownsampleStrategy downsample) {
        return (SvgRequestOptions) super.downsample(downsample);
    }

    @Override
    public SvgRequestOptions apply(com.bumptech.glide.request.BaseRequestOptions<?> options) {
        // Copies the values set in options onto this object; values set there win over the ones
        // already here.
        return (SvgRequestOptions) super.apply(options);
    }

    @Override
    public SvgRequestOptions decode(Class<?> resourceClass) {
        return (SvgRequestOptions) super.decode(resourceClass);
    }

    @Override
    public SvgRequestOptions useAnimationPool(boolean useAnimationPool) {
        return (SvgRequestOptions) super.useAnimationPool(useAnimationPool);
    }

    @Override
    public SvgRequestOptions dontAnimate() {
        return (SvgRequestOptions) super.dontAnimate();
    }

    @Override
    public SvgRequestOptions skipMemoryCache(boolean skipMemoryCache) {
        return (SvgRequestOptions) super.skipMemoryCache(skipMemoryCache);
    }

    @Override
    public SvgRequestOptions clone() {
        // The cast holds because the copy keeps this object's runtime class.
        return (SvgRequestOptions) super.clone();
    }

}
