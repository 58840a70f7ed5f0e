package pl.weldevo.notepad.util

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager

fun Activity.hideKeyboard() {
    val imm =
        getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    //Find the currently focused view, so we can grab the correct window token from it.
    var view = currentFocus
    //If no view currently has focus, create a new one, just so we can grab a window token from it
    if (view == null) {
        // A detached view is enough to call hideSoftInputFromWindow with.
        view = View(this)
    }
    // Flags of 0 hide the keyboard whether it was opened explicitly or implicitly.
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}
