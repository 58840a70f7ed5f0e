package pl.weldevo.notepad.feature.editor.photo;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.f_2;

import g.y.d.h_2;

import java.util.List;

import pl.weldevo.notepad.data.model.Photo;

public final class PhotoDiffCallback extends f_2.b {

    @NonNull
    private final List<Photo> newPhotos;
    @NonNull
    private final List<Photo> oldPhotos;

    /**
     * New list first, old list second; PhotoAdapter.updatePhotos passes them in that order.
     */
    public PhotoDiffCallback(@NonNull List<? extends Photo> newPhotos,
                             @NonNull List<? extends Photo> oldPhotos) {

        super();
        h_2.b(newPhotos, "newPhotos");
        h_2.b(oldPhotos, "oldPhotos");
        this.newPhotos = (List<Photo>) newPhotos;
        this.oldPhotos = (List<Photo>) oldPhotos;
    }

    // size of the new list
    @Override
    public int a() {
        return this.newPhotos.size();
    }

    // size of the old list
    @Override
    public int b() {
        return oldPhotos.size();
    }

    // same photo when the paths match
    @Override
    public boolean a(int oldItemPosition, int newItemPosition) {
        // Path alone decides identity, so a photo with an unchanged path but other changed fields
        // counts as the same item and only the contents check below flags it.
        return h_2.a(
                (Object) oldPhotos.get(oldItemPosition).getPath(),
                (Object) newPhotos.get(newItemPosition).getPath());
    }

    // same contents when the photos are equal
    @Override
    public boolean b(int oldItemPosition, int newItemPosition) {
        return h_2.a(
                oldPhotos.get(oldItemPosition),
                newPhotos.get(newItemPosition));
    }
}
