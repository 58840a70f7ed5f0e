/*
 * Groups photo persistence for the drawing feature: ids and inserts go through PhotoDao, and
 * linking a photo to an item goes through ItemRepository inside one of its transactions.
 */
package pl.weldevo.notepad.feature.draw;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import pl.weldevo.notepad.data.repository.ItemRepository;
import pl.weldevo.notepad.data.model.Item;
import pl.weldevo.notepad.data.model.Photo;

public final class PhotoRepository {
    private final PhotoDao photoDao;
    private final ItemRepository itemDao;

    @Inject
    public PhotoRepository(PhotoDao photoDAO, ItemRepository itemDAO) {
        Intrinsics.checkParameterIsNotNull(photoDAO, "photoDAO");
        Intrinsics.checkParameterIsNotNull(itemDAO, "itemDAO");
        this.photoDao = photoDAO;
        this.itemDao = itemDAO;

    }



    public final long nextPhotoId() {
        return this.photoDao.nextId();
    }

    public final void savePhoto(Photo photo) {
        Intrinsics.checkParameterIsNotNull(photo, "photo");
        this.photoDao.insert(photo);
    }

    /**
     * Looks the item up first, then appends the photo in a transaction through AddPhotoAction;
     * when the lookup yields null, the transaction changes nothing.
     */
    public final void attachPhotoToItem(Photo photo, long itemId) {
        Intrinsics.checkParameterIsNotNull(photo, "photo");
        Item item = this.itemDao.findById(itemId);
        this.itemDao.executeTransaction(new AddPhotoAction(item, photo));
    }
}
