/*
 * Wraps one photo append as a no-argument Kotlin function, so PhotoRepository can pass it to
 * executeTransaction; running it adds the photo to the item's Realm photo list.
 */
package pl.weldevo.notepad.feature.draw;

import io.realm.RealmList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pl.weldevo.notepad.data.model.Item;
import pl.weldevo.notepad.data.model.Photo;

/* default */ final class AddPhotoAction extends Lambda implements Function0 {
    final Item item;
    final Photo photo;

    /* default */ AddPhotoAction(Item item, Photo photo) {
        super(0);
        this.item = item;
        this.photo = photo;
    }

    @Override
    public Object invoke() {
        this.addPhotoToItem();
        return Unit.INSTANCE;
    }

    /**
     * A null item makes this a no-op; an item whose photo list is null throws a
     * NullPointerException instead.
     */
    public final void addPhotoToItem() {
        if (this.item != null) {
            RealmList photosList = this.item.getPhotosList();
            if (photosList == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            photosList.add(this.photo);
        }

    }
}
