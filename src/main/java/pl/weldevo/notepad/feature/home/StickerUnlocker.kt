/*
 * Marks one sticker as unlocked inside a Realm transaction, skipping null.
 */
package pl.weldevo.notepad.feature.home

import io.realm.Realm
import pl.weldevo.notepad.data.model.Sticker

internal class StickerUnlocker(private val sticker: Sticker?) :
    Realm.Transaction {
    override fun execute(realm: Realm) {
        sticker?.isLocked = false
    }
}
