package pl.weldevo.notepad.feature.editor.photo;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.f_2;

import g.y.d.h_2;

import java.util.List;

import pl.weldevo.notepad.Id;
import pl.weldevo.notepad.data.model.Photo;

/**
 * Shows photo thumbnails and reports clicks and long clicks to photoClickListener.
 */
public final class PhotoAdapter extends RecyclerView.g_2<PhotoAdapter.PhotoViewHolder> {

    @NonNull
    private List<Photo> photos;
    @NonNull
    private final PhotoClickListener photoClickListener;

    public PhotoAdapter(@NonNull List<Photo> photos, @NonNull PhotoClickListener photoClickListener) {
        super();
        h_2.b(photos, "photos");
        h_2.b(photoClickListener, "photoClickListener");
        this.photos = photos;
        this.photoClickListener = photoClickListener;
    }

    /**
     * The diff is worked out against the current list before photos is replaced; doing it in the
     * other order would compare the new list with itself. The given list is kept as is.
     */
    public final void updatePhotos(List<Photo> it) {
        h_2.b(it, "it");
        f_2.c_2 diffResult = f_2.a(new PhotoDiffCallback(it, photos));
        h_2.a((Object) diffResult, "DiffUtil.calculateDiff(P\u2026DiffCallback(it, photos))");
        diffResult.a(this);
        this.photos = it;
    }


    // creates the view holder
    @Override
    public PhotoViewHolder b(ViewGroup parent, int viewType) {
        h_2.b(parent, "parent");
        View view =
                LayoutInflater.from(parent.getContext()).inflate(pl.weldevo.winterprincessnotepad.R.layout.item_photo, parent, false);
        h_2.a((Object) view, "view");
        return new PhotoViewHolder(view);
    }

    // binds the photo at the position
    @Override
    public void b(PhotoViewHolder holder, int position) {
        h_2.b(holder, "holder");
        // A position past the end of the list skips binding, and the holder keeps whatever image
        // it already showed.
        if (photos.size() > position)
            holder.bindPhoto(photos.get(position).getPath());
    }

    // number of photos
    @Override
    public int b() {
        return photos.size();
    }

    @NonNull
    public final PhotoClickListener getListener() {
        return this.photoClickListener;
    }

    @NonNull
    public final List<Photo> getPhotos() {
        return this.photos;
    }

    public final class PhotoViewHolder extends RecyclerView.d0 implements View.OnClickListener,
            View.OnLongClickListener {

        public PhotoViewHolder(View itemView) {
            super(itemView);
            h_2.b(itemView, "itemView");
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }


        /**
         * The drawable is set only when a load result arrives; the empty override below leaves the
         * current image in place.
         */
        public final void bindPhoto(@NonNull String path) {
            View itemView = this.e_4;
            h_2.a((Object) itemView, "itemView");
            com.bumptech.glide.c_2.d(itemView.getContext())
                    .a(path)
                    .a(new com.bumptech.glide.s.j.c_2<Drawable>() {

                        @Override
                        public void c(Drawable placeholder) {
                            //Do nothing
                        }

                        @Override
                        public void a(Drawable resource,
                                      com.bumptech.glide.s.k.b<? super Drawable> transition) {
                            h_2.b(resource, "resource");
                            View itemView = PhotoViewHolder.this.e_4;
                            h_2.a((Object) itemView, "itemView");
                            ((ImageView) itemView.
                                    findViewById(Id.imageViewPhoto)).setImageDrawable(resource);
                        }
                    });
        }

        @Override
        public void onClick(View v) {
            h_2.b(v, "v");
            // The path is read from the list held at click time, so it follows the latest
            // updatePhotos.
            photoClickListener.onPhotoClick(getPhotos().get(p()).getPath(), p());
        }

        @Override
        public boolean onLongClick(View v) {
            h_2.b(v, "v");
            // Always passes null for dialog and returns true, so the long click is consumed.
            photoClickListener.onPhotoLongClick(p(), null);
            return true;
        }
    }

}
