/*
 * DiffUtil callback comparing two photo lists: identity by path, contents by Photo.equals.
 */
package pl.weldevo.notepad.feature.editor.photo;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import pl.weldevo.notepad.data.model.Photo;

public final class PhotoDiffCallback extends DiffUtil.Callback {

    @NonNull
    private final List<Photo> newPhotos;
    @NonNull
    private final List<Photo> oldPhotos;

    /**
     * Takes the new list before the old one, the reverse of the position arguments in the compare
     * methods.
     */
    public PhotoDiffCallback(@NonNull List<? extends Photo> newPhotos,
                             @NonNull List<? extends Photo> oldPhotos) {

        super();
        Intrinsics.checkParameterIsNotNull(newPhotos, "newPhotos");
        Intrinsics.checkParameterIsNotNull(oldPhotos, "oldPhotos");
        this.newPhotos = (List<Photo>) newPhotos;
        this.oldPhotos = (List<Photo>) oldPhotos;
    }

    // size of the new list
    @Override
    public int getNewListSize() {
        return this.newPhotos.size();
    }

    // size of the old list
    @Override
    public int getOldListSize() {
        return oldPhotos.size();
    }

    // same photo when the paths match
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Intrinsics.areEqual treats two null paths as equal; a photo whose path is unchanged is
        // matched even if it moved.
        return Intrinsics.areEqual(
                oldPhotos.get(oldItemPosition).getPath(),
                newPhotos.get(newItemPosition).getPath());
    }

    // same contents when the photos are equal
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Example: a photo with the same path but a changed field counts as the same item with
        // different contents, so DiffUtil reports a change rather than a removal and an insertion.
        return Intrinsics.areEqual(
                oldPhotos.get(oldItemPosition),
                newPhotos.get(newItemPosition));
    }
}
