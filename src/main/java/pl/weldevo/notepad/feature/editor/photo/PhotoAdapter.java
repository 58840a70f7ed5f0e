/*
 * RecyclerView adapter that shows photos by file path and forwards taps to a PhotoClickListener.
 * updatePhotos diffs the incoming list against the current one with PhotoDiffCallback, dispatches
 * the changes, then swaps the list in. Binding loads each path with Glide into the item's image
 * view. Click handlers look up the photo by the holder's adapter position in the current list, so
 * they rely on that list matching what is shown.
 */
package pl.weldevo.notepad.feature.editor.photo;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import pl.weldevo.notepad.Id;
import pl.weldevo.notepad.data.model.Photo;

public final class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {

    @NonNull
    private List<Photo> photos;
    @NonNull
    private final PhotoClickListener photoClickListener;

    public PhotoAdapter(@NonNull List<Photo> photos, @NonNull PhotoClickListener photoClickListener) {
        super();
        Intrinsics.checkParameterIsNotNull(photos, "photos");
        Intrinsics.checkParameterIsNotNull(photoClickListener, "photoClickListener");
        this.photos = photos;
        this.photoClickListener = photoClickListener;
    }

    public final void updatePhotos(List<Photo> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // The new list goes first because PhotoDiffCallback takes new before old; calculateDiff
        // runs synchronously on the calling thread.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new PhotoDiffCallback(it, photos));
        Intrinsics.checkExpressionValueIsNotNull(diffResult, "DiffUtil.calculateDiff(P\u2026DiffCallback(it, photos))");
        diffResult.dispatchUpdatesTo(this);
        // Assigned after dispatching; views are rebound on a later layout pass, which then reads
        // this list.
        this.photos = it;
    }


    // creates the view holder
    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View view =
                LayoutInflater.from(parent.getContext()).inflate(pl.weldevo.winterprincessnotepad.R.layout.item_photo, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return new PhotoViewHolder(view);
    }

    // binds the photo at the position
    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // A position past the end leaves the holder unbound, keeping whatever image it showed
        // before.
        if (photos.size() > position)
            holder.bindPhoto(photos.get(position).getPath());
    }

    // number of photos
    @Override
    public int getItemCount() {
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

    public final class PhotoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
            View.OnLongClickListener {

        public PhotoViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }


        public final void bindPhoto(@NonNull String path) {
            View itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            // Glide loads the path asynchronously into a custom target rather than into the
            // ImageView itself, so the drawable is set by hand in onResourceReady.
            Glide.with(itemView.getContext())
                    .load(path)
                    .into(new CustomTarget<Drawable>() {

                        // Leaves the image in place when Glide clears the request.
                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                            //Do nothing
                        }

                        @Override
                        public void onResourceReady(Drawable resource,
                                      Transition<? super Drawable> transition) {
                            Intrinsics.checkParameterIsNotNull(resource, "resource");
                            // Looks up the image view under Id.imageViewPhoto on each delivery.
                            View itemView = PhotoViewHolder.this.itemView;
                            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                            ((ImageView) itemView.
                                    findViewById(Id.imageViewPhoto)).setImageDrawable(resource);
                        }
                    });
        }

        @Override
        public void onClick(View v) {
            Intrinsics.checkParameterIsNotNull(v, "v");
            // Passes both the path and the position, each read from the current list and the
            // adapter position at click time.
            photoClickListener.onPhotoClick(getPhotos().get(getAdapterPosition()).getPath(), getAdapterPosition());
        }

        @Override
        public boolean onLongClick(View v) {
            Intrinsics.checkParameterIsNotNull(v, "v");
            // The dialog argument is always null from here; returning true consumes the long press
            // so no click follows.
            photoClickListener.onPhotoLongClick(getAdapterPosition(), null);
            return true;
        }
    }

}
