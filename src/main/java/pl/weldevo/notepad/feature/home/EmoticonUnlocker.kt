/*
 * Marks one emoticon as unlocked inside a Realm transaction and logs a debug line; a null emoticon
 * is skipped.
 */
package pl.weldevo.notepad.feature.home

import android.util.Log
import io.realm.Realm
import pl.weldevo.notepad.data.model.Emoticon

internal class EmoticonUnlocker(private val emoticon: Emoticon?) :
    Realm.Transaction {
    override fun execute(realm: Realm) {
        Log.d("HomeViewModel", " applyEmoticonRewards: modified")
        emoticon?.isLocked = false
    }
}
