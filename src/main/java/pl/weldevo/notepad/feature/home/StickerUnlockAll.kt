/*
 * Marks every non-null sticker in the given list as unlocked, as the body of a Realm transaction.
 */
package pl.weldevo.notepad.feature.home

import io.realm.Realm
import io.realm.RealmList
import pl.weldevo.notepad.data.model.Sticker

internal class StickerUnlockAll(private val stickers: RealmList<Sticker?>) :
    Realm.Transaction {
    override fun execute(realm: Realm) {
        for (i in 0 until stickers.size) {
            stickers[i]?.isLocked = false
        }
    }
}
