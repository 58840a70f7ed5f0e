/*
 * Marks every non-null emoticon in the given list as unlocked, as the body of a Realm transaction.
 */
package pl.weldevo.notepad.feature.home

import io.realm.Realm
import io.realm.RealmList
import pl.weldevo.notepad.data.model.Emoticon

internal class EmoticonUnlockAll(private val emoticons: RealmList<Emoticon?>) :
    Realm.Transaction {
    override fun execute(realm: Realm) {
        for (i in 0 until emoticons.size) {
            emoticons[i]?.isLocked = false
        }
    }
}
