/*
 * Error handler for the note-click subscription; it logs each throwable at error level under the
 * HomeFragment tag.
 */
package pl.weldevo.notepad.feature.home

import android.util.Log
import rx.functions.Action1

internal object ThrowableLogger : Action1<Throwable> {
    override fun call(throwable: Throwable) {
        Log.e("HomeFragment", "call: ", throwable)
    }
}
