/*
 * Copies one item's sticker path from the sticker list, as the body of an item transaction. A
 * stickerPosition of 3 reads stickers[2].path, and a null item or position throws
 * NullPointerException.
 */
package pl.weldevo.notepad.feature.home

import io.realm.RealmList
import pl.weldevo.notepad.data.model.Item
import pl.weldevo.notepad.data.model.Sticker

internal class StickerPathUpdater(
    private val items: RealmList<Item?>,
    private val index: Int,
    private val stickers: RealmList<Sticker?>
) :
    () -> Unit {
    override fun invoke() {
        // Sticker positions are 1-based; 0 means no sticker.
        if (items[index]?.stickerPosition!! != 0) {
            items[index]?.stickerPath = stickers[items[index]?.stickerPosition!! - 1]?.path
        }
    }
}
