package lib.app.core.rate

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import app.links.StoreLinks
import pl.weldevo.winterprincessnotepad.R

/**
 * Asks for a store rating once the app has been launched launchThreshold times. Launches are
 * counted once per process. "Later" starts the count again, "no" stops asking, and "yes" opens the
 * app's store page and stops asking.
 */
class RateUsDialog private constructor(
    private val activity: Activity?,
    private val layoutRes: Int,
    private val launchThreshold: Int,
    private val laterText: Int,
    private val yesText: Int,
    private val noText: Int
) {

    class Builder(private val activity: Activity?, private val layoutRes: Int) {
        private var launchThreshold = 0
        private var laterText = 0
        private var yesText = 0
        private var noText = 0

        fun setLaunchThreshold(threshold: Int) = apply { launchThreshold = threshold }

        fun setLaterText(textRes: Int) = apply { laterText = textRes }

        fun setYesText(textRes: Int) = apply { yesText = textRes }

        fun setNoText(textRes: Int) = apply { noText = textRes }

        fun build() = RateUsDialog(activity, layoutRes, launchThreshold, laterText, yesText, noText)
    }

    /** Counts this launch (the first call in the process) and shows the dialog when it is due. */
    fun showIfNeeded() {
        val act = activity ?: return
        if (launchCounted) return
        launchCounted = true
        val prefs = act.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        if (prefs.getBoolean(KEY_DONE, false)) return
        val launches = prefs.getInt(KEY_LAUNCHES, 0) + 1
        prefs.edit().putInt(KEY_LAUNCHES, launches).apply()
        if (launches >= launchThreshold) show(act)
    }

    private fun show(act: Activity) {
        val prefs = act.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val view = LayoutInflater.from(act).inflate(layoutRes, null)
        val dialog = AlertDialog.Builder(act).setView(view).create()
        fun button(id: Int, textRes: Int, onClick: () -> Unit) {
            view.findViewById<TextView>(id).apply {
                if (textRes != 0) setText(textRes)
                setOnClickListener {
                    onClick()
                    dialog.dismiss()
                }
            }
        }
        button(R.id.rateUsFragmentLaterTextView, laterText) { prefs.edit().putInt(KEY_LAUNCHES, 0).apply() }
        button(R.id.rateUsFragmentNoTextView, noText) { prefs.edit().putBoolean(KEY_DONE, true).apply() }
        button(R.id.rateUsFragmentYesTextView, yesText) {
            prefs.edit().putBoolean(KEY_DONE, true).apply()
            StoreLinks.openStoreLink(act, act.packageName)
        }
        dialog.show()
    }

    companion object {
        const val PREFS = "rate_us"
        const val KEY_LAUNCHES = "launches"
        const val KEY_DONE = "done"

        /** Set once this process has counted its launch. */
        @JvmStatic
        var launchCounted = false
    }
}
