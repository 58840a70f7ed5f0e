/*
 * Hosts the navigation container for the notepad screens, shows the view model's toast messages,
 * and passes ad reward results to the view model. A back press runs through an ordered chain:
 * clear the list selection, leave delete mode, leave the editor's selection mode or wait for a
 * banner ad, leave search, and finally handle the draw screen or navigate normally. Each step that
 * applies returns at once. Two flags, set from outside through their setters, steer that chain.
 * Notification intents arrive through onNewIntent, which returns to the home screen and opens the
 * note whose id is in the "itemID" extra.
 */
package pl.weldevo.notepad.feature.home

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import lib.core.ads.banner.listener.BannerListener
import lib.core.ads.reward.RewardItem
import lib.core.ads.reward.RewardListener
import lib.core.view.BaseView
import pl.weldevo.notepad.Id
import pl.weldevo.notepad.NotepadApplication
import pl.weldevo.notepad.base.BaseActivity
import pl.weldevo.notepad.feature.draw.DrawFragment
import pl.weldevo.notepad.feature.editor.CreateNoteFragment
import pl.weldevo.notepad.feature.splash.SplashFragment
import pl.weldevo.notepad.util.hideKeyboard
import pl.weldevo.winterprincessnotepad.R
import java.io.IOException

class HomeActivity : BaseActivity<HomeViewModel>(), BaseView {

    /**
     * When true, back on the draw screen opens its exit dialog instead of navigating. Only a press
     * that gets past every earlier return resets it to true, so a false from setDrawBackHandled
     * lasts one such press.
     */
    private var drawBackHandled = true
    /**
     * When true and a banner exists, leaving the editor first waits for the banner's result. The
     * banner's listener clears this flag before repeating the back press, so the repeat skips the
     * ad branch.
     */
    private var adOnBack = true

    override val layoutResId: Int
        get() = R.layout.activity_main
    override val adsLayout: RelativeLayout
        get() = findViewById(Id.adsLayout)
    override val adsBorderLayout: View?
        get() = findViewById<RelativeLayout>(Id.adsBorderLayout)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i("", "onCreate: $externalCacheDir")
        handleFirstRun()
        viewModel.toastMessageResId.observe(this, Observer { toastMessageResId ->
            Toast.makeText(
                this,
                getText(toastMessageResId),
                Toast.LENGTH_LONG
            ).apply {
                // The toast is pinned to the top edge with zero x and y offsets.
                setGravity(Gravity.TOP, 0, 0)
                show()
            }
        })
        viewModel.emailSentStatus.observe(this, Observer<Boolean> { Log.d("HomeActivity", " onCreate: $it") })
    }

    override fun onTagChanged(tagName: String?) {
        super.onTagChanged(tagName)
        // The filter is reapplied only when the changed tag is the selected one.
        if (tagName == viewModel.selectedTag())
            viewModel.applyTagFilter()
    }

    override fun onAdDismissed() {
    }

    override fun onBackPressed() {
        hideKeyboard()

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.layoutHomeContainer) as NavHostFragment?


        //region InnerPendingAction
        if (viewModel.selectionMode) {
            viewModel.clearSelection()
            return
        }
        //endregion

        //region DeleteMode
        if (navHostFragment != null && navHostFragment.childFragmentManager.fragments[0] is HomeFragment) {
            val homeFragment = navHostFragment.childFragmentManager.fragments[0] as HomeFragment
            if (homeFragment.isDeleteMode()) {
               homeFragment.exitDeleteMode()
                return
            }
        }
        //endregion

        // region CreateNoteFragmentBackHandle
        if (navHostFragment != null && navHostFragment.childFragmentManager.fragments[0] is CreateNoteFragment) {
            val createNoteFragment =
                navHostFragment.childFragmentManager.fragments[0] as CreateNoteFragment
            // In selection mode, back only resets the editor state and stays on the
            // screen.
            if (createNoteFragment.isSelectionMode()) {
                createNoteFragment.disableSelectionMode()
                return
            } else {
                // Show the ad first; the back press is repeated once it finishes
                if (adOnBack && banner() != null) {
                    // The new listener replaces the banner's current one. On any result it clears
                    // adOnBack and calls onBackPressed again. That second pass skips the ad step
                    // and goes on to search mode and normal navigation.
                    banner()?.setListener(object : BannerListener {
                        override fun onResult(flag: Boolean) {
                            setAdOnBack(false)
                            onBackPressed()
                        }
                    })
                    return
                }
            }
        }
        //endregion

        if (viewModel.searchMode) {
            viewModel.searchMode = false
            return
        }


        // region DrawFragmentBackHandle
        if (navHostFragment != null) {
            val currentFragment = navHostFragment.childFragmentManager.fragments[0]

            // The screens are compared by simple class name, not by instance type.
            if (currentFragment::class.java.simpleName == DrawFragment::class.java.simpleName) {
                // When true, the press asks whether to save the drawing and the screen stays; when
                // false, normal back navigation runs.
                if (drawBackHandled)
                    (currentFragment as DrawFragment).showExitDialog()
                else
                    super.onBackPressed()
            } else if (currentFragment::class.java.simpleName != SplashFragment::class.java.simpleName)
                // This branch does not cover the splash screen, so back presses on it do nothing.
                super.onBackPressed()

        }

        drawBackHandled = true
        //endregion
    }

    /**
     * Every rewarded item goes to the view model. Of the failure codes, only NOT_LOADED_YET is
     * shown to the user. The other two are only logged, and any other code is ignored.
     */
    override fun createAdListener(): RewardListener {
        return object : RewardListener {
            @Throws(IOException::class)
            override fun onSuccess(rewardedItems: MutableList<RewardItem>) {
                Log.d("HomeActivity", " onSuccess: ${rewardedItems.joinToString("\n")}")
                viewModel.applyRewards(rewardedItems)
            }

            override fun onFail(error: Int) {
                when (error) {
                    RewardListener.FAILED_TO_LOAD -> {
                        Log.d("MainActivity", " onFail: FAILED_TO_LOAD")
                    }
                    RewardListener.NOT_LOADED_YET -> {
                        Toast.makeText(this@HomeActivity, R.string.ad_not_loaded_yet, Toast.LENGTH_SHORT)
                            .show()
                    }
                    RewardListener.FAILED_TO_REWARD -> {
                        Log.d("MainActivity", " onFail: FAILED_TO_REWARD")
                    }
                }
            }
        }
    }


    /**
     * An "itemID" of -1, or a missing one, means no note was requested. After a note opens, the
     * extra is overwritten with -1 so the same intent cannot open it again. With a null fragment
     * the extra is kept for a later call.
     */
    fun openRequestedItem(homeFragment: HomeFragment?) {
        if (intent.extras != null) {
            val extras = intent.extras!!
            val id = extras.getLong("itemID", -1)
            if (id != -1L && homeFragment != null) {
                homeFragment.openNote(id)
                intent.putExtra("itemID", -1L)
            }
        }
    }


    /**
     * A reminder's notification reaches the running activity here (single top): another screen
     * goes back to the home screen first, which then opens its note.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the activity's intent lets openRequestedItem read the new extras.
        setIntent(intent)
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.layoutHomeContainer) as NavHostFragment?
        if (navHostFragment?.navController?.popBackStack(R.id.homeFragment, false) == true)
            navHostFragment.childFragmentManager.executePendingTransactions()
        openRequestedItem(navHostFragment?.childFragmentManager?.primaryNavigationFragment as? HomeFragment)
    }

    fun setDrawBackHandled(flag: Boolean) {
        drawBackHandled = flag
    }

    fun setAdOnBack(flag: Boolean) {
        adOnBack = flag
    }

    /**
     * Only acts while the home screen is showing. The non-null assertion requires the nav host to
     * exist.
     */
    override fun refreshHome() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.layoutHomeContainer) as NavHostFragment?
        val currentFragment = navHostFragment!!.childFragmentManager.fragments[0]
        if (currentFragment::class.java.simpleName == HomeFragment::class.java.simpleName)
            (currentFragment as HomeFragment).updateAdVisibility()
    }

    private fun handleFirstRun() {
        viewModel.insertDefaultsIfEmpty()
        // The flag is cleared after each run, so a later onCreate skips the colour and sticker-path
        // refresh unless the flag is set again.
        if (NotepadApplication.isUpgradedFromOldSchema()) {
            // These refreshes run only while the upgrade flag is set.
            viewModel.updateBackgroundColors()
            viewModel.updateStickerPaths()
        }
        NotepadApplication.setUpgradedFromOldSchema(false)
    }

}
