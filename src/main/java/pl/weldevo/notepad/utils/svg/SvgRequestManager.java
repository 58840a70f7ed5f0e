/*
 * A Glide request manager that hands out SvgRequestBuilder instances and keeps its default options
 * as SvgRequestOptions. as() is where each builder is created here. asBitmap, asDrawable and the
 * load overloads cast the inherited result, and each cast holds as long as the inherited methods
 * build their builder through as().
 */
package pl.weldevo.notepad.utils.svg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class SvgRequestManager extends RequestManager {
    public SvgRequestManager(
            com.bumptech.glide.Glide glide, Lifecycle lifecycle,
            RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <ResourceType> SvgRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        // glide and context are fields inherited from RequestManager, so every builder shares this
        // manager's Glide instance and context.
        return new SvgRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public SvgRequestBuilder<Bitmap> asBitmap() {
        return (SvgRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public SvgRequestBuilder<Drawable> asDrawable() {
        return (SvgRequestBuilder<Drawable>) super.asDrawable();
    }

    @Override
    public SvgRequestBuilder<Drawable> load(Integer resourceId) {
        return (SvgRequestBuilder<Drawable>) super.load(resourceId);
    }

    @Override
    public SvgRequestBuilder<Drawable> load(String string) {
        return (SvgRequestBuilder<Drawable>) super.load(string);
    }

    @Override
    public SvgRequestBuilder<Drawable> load(Drawable drawable) {
        return (SvgRequestBuilder<Drawable>) super.load(drawable);
    }

    // Wraps foreign request options so they are always stored as SvgRequestOptions
    @Override
    protected void setRequestOptions(RequestOptions requestOptions) {
        // Options that already have this type are stored as they are. Any other RequestOptions is
        // copied by apply onto a new SvgRequestOptions.
        super.setRequestOptions(requestOptions instanceof SvgRequestOptions
                ? requestOptions
                : new SvgRequestOptions().apply(requestOptions));
    }
}
