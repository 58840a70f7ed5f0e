package pl.weldevo.notepad.utils.svg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.l_2;
import com.bumptech.glide.p.h_2;
import com.bumptech.glide.p.m_2;
import com.bumptech.glide.s.f_2;

public class SvgRequestManager extends l_2 {
    public SvgRequestManager(
            com.bumptech.glide.c_2 glide, h_2 lifecycle,
            m_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <ResourceType> SvgRequestBuilder<ResourceType> a(Class<ResourceType> resourceClass) {
        // Every builder made here is an SvgRequestBuilder, so the casts in the getters below hold
        // when the superclass builds through this method.
        return new SvgRequestBuilder<>(e, this, resourceClass, f);
    }

    @Override
    public SvgRequestBuilder<Bitmap> b() {
        return (SvgRequestBuilder<Bitmap>) super.b();
    }

    @Override
    public SvgRequestBuilder<Drawable> c() {
        return (SvgRequestBuilder<Drawable>) super.c();
    }

    @Override
    public SvgRequestBuilder<Drawable> a(Integer resourceId) {
        return (SvgRequestBuilder<Drawable>) super.a(resourceId);
    }

    @Override
    public SvgRequestBuilder<Drawable> a(String string) {
        return (SvgRequestBuilder<Drawable>) super.a(string);
    }

    @Override
    public SvgRequestBuilder<Drawable> d(Drawable drawable) {
        return (SvgRequestBuilder<Drawable>) super.d(drawable);
    }

    // Wraps foreign request options so they are always stored as SvgRequestOptions
    @Override
    protected void a(f_2 requestOptions) {
        // An SvgRequestOptions is passed on as given. Any other instance is copied into a new
        // SvgRequestOptions.
        super.a(requestOptions instanceof SvgRequestOptions
                ? requestOptions
                : new SvgRequestOptions().a(requestOptions));
    }
}
