/*
 * Home screen fragment that shows the notes grid and lets the user search, select, delete and open
 * notes. It also hosts the FAB menu for new notes and checklists, and the promo, rewards and
 * no-ads buttons. onViewCreated requests the items, then wires the adapter, the click stream, the
 * toolbar, the ads and the FAB in a fixed order, and finally observes the view model's search and
 * selection LiveData. The selection LiveData drives the FAB icon, the sheet of note types and the
 * circular reveal or hide of the content overlay. Delete mode is a local flag that is kept in step
 * with the adapter's selection state and the delete icon, and locked notes go through a PIN dialog
 * before they are opened or deleted.
 */
package pl.weldevo.notepad.feature.home

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

import java.util.ArrayList

import kotlin.math.hypot

import lib.app.core.ads.AdCallbacks
import lib.app.core.rate.RateUsDialog
import lib.app.core.rewards.Emoticon
import lib.app.core.rewards.RewardsDialog
import lib.app.core.rewards.RewardsListener
import app.links.StoreLinks
import j.a.animation.AnimationKt
import j.a.promote.PromoteApp
import j.a.resource.Drawables
import lib.app.promo.PromoAppViewModel

import pl.weldevo.notepad.base.BaseFragment
import pl.weldevo.notepad.data.model.Item
import pl.weldevo.notepad.dialog.alert.AlertDialogFragment
import pl.weldevo.notepad.dialog.pin.EnterPinDialogFragment
import pl.weldevo.notepad.feature.home.grid.HomeView
import pl.weldevo.notepad.feature.home.grid.ItemTouchCallback
import pl.weldevo.notepad.feature.home.grid.MenuGridAdapter
import pl.weldevo.notepad.util.AnimatorExtensionsKt
import pl.weldevo.notepad.util.ViewExtensionsKt
import pl.weldevo.winterprincessnotepad.R

import rx.Subscription
import rx.functions.Action1

class HomeFragment : BaseFragment<HomeViewModel>(), HomeView, RewardsListener {

    /**
     * Cancelled in onStop if it is still subscribed.
     */
    private var pendingSubscription: Subscription? = null
    /**
     * True while the grid is selecting notes for deletion. Every switch of this flag also changes
     * the adapter's selection state and the delete icon together, so the three stay consistent.
     */
    private var isDeleteMode = false

    private lateinit var menuGridAdapter: MenuGridAdapter
    private lateinit var itemTouchHelper: ItemTouchHelper
    private lateinit var containerNoNotesWarning: ConstraintLayout

    fun onNoteTypeSelected(requestCode: Int) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_home, container, false)
        // Runs each time the view is created. The builder's showIfNeeded decides whether the
        // dialog actually appears.
        showRateUsDialog()
        return view
    }

    /**
     * Each of these getters runs findViewById through requireView on every access, so they throw
     * when no view exists. Code that can run without a view checks `view` before touching them.
     */
    private val recyclerViewGridNotes: RecyclerView
    get() = requireView().findViewById(R.id.recyclerViewGridNotes)

    private val imageViewDelete: ImageView
    get() = requireView().findViewById(R.id.imageViewDelete)

    private val searchBtnIV: ImageView
    get() = requireView().findViewById(R.id.searchBtnIV)

    private val searchBarET: AppCompatEditText
    get() = requireView().findViewById(R.id.searchBarET)

    private val buttonNoAds: ImageView
    get() = requireView().findViewById(R.id.buttonNoAds)

    private val fab: ImageView
    get() = requireView().findViewById(R.id.fab)

    private val note: ConstraintLayout
    get() = requireView().findViewById(R.id.note)

    private val checklist: ConstraintLayout
    get() = requireView().findViewById(R.id.checklist)

    private val weldevoAdImageView: ImageView
    get() = requireView().findViewById(R.id.weldevoAdImageView)

    private val imageViewRewardedAds: ImageView
    get() = requireView().findViewById(R.id.imageViewRewardedAds)

    private val imageViewMenu: ImageView
    get() = requireView().findViewById(R.id.imageViewMenu)

    private val layoutContent: ImageView
    get() = requireView().findViewById(R.id.layoutContent)

    private val sheet: LinearLayout
    get() = requireView().findViewById(R.id.sheet)

    private val layoutMain: ConstraintLayout
    get() = requireView().findViewById(R.id.layoutMain)

    /**
     * The host comes from BaseFragment's hostActivity, typed as HomeActivity and null when not
     * attached.
     */
    private val homeActivity: HomeActivity?
    get() = hostActivity

    override fun clearFindViewByIdCache() {
    }

    fun isDeleteMode(): Boolean {
        return isDeleteMode
    }

    /**
     * Shown only if the host reports it can show dialogs. A correct PIN deletes the selection, and
     * a failed one shows a long toast.
     */
    private fun showUnlockDialog() {
        homeActivity
                ?.takeIf { it.canShowDialogs() }
                ?.let { act ->
                    val enterPinDialog = EnterPinDialogFragment.newInstance({ deleteSelectedItems() }, {
                        Toast.makeText(context, getString(R.string.failed_to_unlock), Toast.LENGTH_LONG).show()
                    })
                    enterPinDialog.show(act.supportFragmentManager, "")
                }
    }

    /**
     * Reached from the dialogs opened in delete mode. Flipping the flag therefore ends delete
     * mode, along with the closed icon and the disabled selection, and the empty-notes warning is
     * recomputed right after the delete.
     */
    private fun deleteSelectedItems() {
        viewModel.deleteItems(menuGridAdapter.getSelectedIds())
        containerNoNotesWarning.visibility = if (viewModel.isNotesEmpty()) View.VISIBLE else View.GONE
        isDeleteMode = !isDeleteMode
        imageViewDelete.setImageDrawable(ContextCompat.getDrawable(imageViewDelete.context, R.drawable.btn_delete))
        menuGridAdapter.disableSelection()
    }

    /**
     * Fallback promo: the bundled image, with a click that opens the store page for this app's
     * package.
     */
    private fun showDefaultPromo() {
        Glide.with(this)
                .load(Drawables.default_promoted_app)
                .apply(adImageOptions())
                .into(weldevoAdImageView)
        weldevoAdImageView.setOnClickListener { StoreLinks.openStoreLink(activity, "pl.weldevo.notepad") }
        setPromoClick("pl.weldevo.notepad")
    }

    private fun showRateUsDialog() {
        val dialog = RateUsDialog.Builder(homeActivity, R.layout.dialog_fragment_rate_us)
        dialog.let { builder ->
            builder.setLaunchThreshold(8)
            builder.setLaterText(R.string.later_exclamation_mark)
            builder.setYesText(R.string.yes_exclamation_mark)
            builder.setNoText(R.string.no_exclamation_mark)
            builder.build().showIfNeeded()
        }
    }

    /**
     * Lets the host open a note it was asked to show. This runs before any view exists, which
     * openNote allows for.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        homeActivity?.apply {
            openRequestedItem(this@HomeFragment)
        }
    }

    /**
     * createCircularReveal cannot run on a view that is not attached, so before attachment the
     * visibility is set directly with no animation.
     */
    private fun setContentVisible(show: Boolean) {
        if (!layoutContent.isAttachedToWindow) {
            layoutContent.visibility = if (show) View.VISIBLE else View.GONE
            return
        }
        if (show) {
            revealContent()
        } else {
            animateContentHide()
        }
    }

    private fun revealContent() {
        val x = layoutMain.right
        val y = layoutMain.bottom
        // The radius is the diagonal of layoutMain, so a circle grown from its bottom-right point
        // covers all of it. For example, a 300 by 400 layout gives hypot = 500.
        val radius = hypot(layoutMain.width.toDouble(), layoutMain.height.toDouble()).toInt()
        // The overlay and the FAB take clicks at once, before the animation ends. Below Lollipop
        // the overlay just becomes visible.
        layoutContent.isClickable = true
        fab.isClickable = true

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val anim = ViewAnimationUtils.createCircularReveal(layoutContent, x, y, 0f, radius.toFloat())
            anim.start()
        }
        layoutContent.visibility = View.VISIBLE
    }

    private fun animateContentHide() {
        val x = layoutContent.right
        val y = layoutContent.bottom
        // The circle shrinks from the larger side down to 0. For example, 300 by 400 gives 400.
        val radius = Math.max(layoutContent.width, layoutContent.height)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val anim = ViewAnimationUtils.createCircularReveal(layoutContent, x, y, radius.toFloat(), 0f)
            AnimatorExtensionsKt.addAnimationEndListener(anim) {
                // The view may already be destroyed when the animation ends.
                if (view != null) {
                    layoutContent.visibility = View.GONE
                    fab.isClickable = true
                }
            }
            // Clicks are blocked during the animation, and the end listener hides the overlay and
            // enables the FAB again.
            layoutContent.isClickable = false
            fab.isClickable = false
            anim.start()
        } else {
            layoutContent.visibility = View.GONE
        }
    }

    private fun openNoteEditor(noteType: Int) {
        // After navigating, toggleSelection flips the view model's selection state, the same call
        // the FAB and overlay clicks make, and delete mode is left.
        findNavController().navigate(R.id.action_homeFragment_to_createNoteFragment, viewModel.newItemBundle(noteType))
        viewModel.toggleSelection()
        exitDeleteMode()
    }

    /**
     * Resets delete mode, search mode and the selection, so the screen comes back with nothing
     * selected and the search closed.
     */
    override fun onPause() {
        super.onPause()
        menuGridAdapter.disableSelection()
        isDeleteMode = false
        viewModel.searchMode = false
        viewModel.clearSelection()
    }

    override fun onStop() {
        super.onStop()
        if (pendingSubscription != null && !pendingSubscription!!.isUnsubscribed) {
            pendingSubscription!!.unsubscribe()
        }
    }

    /**
     * Only hides the button when no items remain; it is never shown again from here.
     */
    override fun onRewardedItemsChanged(items: List<Emoticon>) {
        hideRewardedButtonIfEmpty()
    }

    /**
     * Does nothing when delete mode is not active.
     */
    fun exitDeleteMode() {
        if (isDeleteMode) {
            isDeleteMode = false
            imageViewDelete.setImageDrawable(
                    ContextCompat.getDrawable(imageViewDelete.context, R.drawable.btn_delete)
            )
            menuGridAdapter.disableSelection()
        }
    }

    fun openNote(id: Long) {
        findNavController().navigate(R.id.action_homeFragment_to_createNoteFragment, viewModel.existingItemBundle(id))
        isDeleteMode = false
        // From onAttach (a reminder's note on start) there is no view yet, and its icon is the plain one.
        view ?: return
        imageViewDelete.setImageDrawable(
                ContextCompat.getDrawable(imageViewDelete.context, R.drawable.btn_delete)
        )
    }

    /**
     * Public entry that hides all three ad buttons.
     */
    fun updateAdVisibility() {
        hideAds()
    }

    private fun openSettingsAfterAd() {
        // With no host or no ads manager, settings open right away. Otherwise settings open once
        // the interstitial finishes, whether or not an ad was shown.
        val act = homeActivity
        if (act == null || act.adsManager == null) {
            openSettings()
        }

        homeActivity?.adsManager?.showInterstitialAd(
            object : AdCallbacks.OnAdFinishedListener {
                override fun onAdFinished(shown: Boolean) {
                    openSettings()
                }
            })
    }

    private fun openSettings() {
        findNavController().navigate(R.id.action_homeFragment_to_settingsFragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Items are requested before isNotesEmpty is read. The empty view is set here and after a delete.
        viewModel.loadItems()

        // The empty-notes warning is looked up here rather than through a getter, and it is kept
        // in a lateinit field used by deleteSelectedItems.
        containerNoNotesWarning = view.findViewById(R.id.containerNoNotesWarningCL)
        containerNoNotesWarning.visibility = if (viewModel.isNotesEmpty()) View.VISIBLE else View.GONE

        // Order matters: setupRecyclerView creates the adapter and the touch helper that the item
        // clicks, the toolbar and the search observer use, so it must run first.
        setupRecyclerView()
        setupItemClicks()
        setupToolbarButtons()
        updateRewardedButton()
        setupAds()
        setupFab()
        observeViewModel()

        layoutContent.setOnClickListener { viewModel.toggleSelection() }
        // The FAB starts with the collapsed icon, which matches the early return in
        // fabExpandedObserver.
        fab.setImageResource(R.drawable.avd_close_to_add)
    }

    private fun firstFive(items: ArrayList<Emoticon>): List<Emoticon> {
        // subList throws when the list has fewer than five items, and the only caller checks size
        // >= 5 first. The result is a view over the list, not a copy.
        return items.subList(0, 5)
    }

    private fun observePromo(promoViewModel: PromoAppViewModel) {
        // The observer is tied to the view lifecycle. A missing promo, or one without a graphic,
        // falls back to the bundled promo.
        activity?.let { act ->
            promoViewModel.getPromoApp(act.packageName).observe(viewLifecycleOwner, Observer { promoApp ->
                if (promoApp?.graphic == null) {
                    showDefaultPromo()
                } else {
                    showPromo(promoViewModel, promoApp)
                }
            })
        }
    }

    private fun showPromo(promoViewModel: PromoAppViewModel, promoApp: PromoteApp?) {
        if (promoApp == null) {
            return
        }
        Glide.with(this)
                .load(promoViewModel.getImageUrl(promoApp))
                .apply(adImageOptions())
                .into(weldevoAdImageView)
        weldevoAdImageView.setOnClickListener { StoreLinks.openStoreLink(activity, promoApp.packageName) }
        // packageName is asserted non-null here, so a promo without one throws.
        setPromoClick(promoApp.packageName!!)
    }

    private fun showEmoticonDialog(items: ArrayList<Emoticon>) {
        homeActivity?.let { act ->
            act.adsManager?.loadRewardedAd()
            if (act.canShowDialogs()) {
                val builder = RewardsDialog.Builder(act)
                builder.setOffset(0.0, 0.0)
                builder.setItems(firstFive(items))
                builder.setMessage(R.string.watch_the_ad_and_get_new_emoticons_and_stickers)
                builder.setListener(this)
                builder.setButtonText(R.string.watch_ad)
                builder.show()
            }
        }
    }

    private fun setPromoClick(packageName: String) {
        weldevoAdImageView.setOnClickListener { StoreLinks.openStoreLink(homeActivity, packageName) }
    }

    private fun setupAds() {
        if (viewModel.isNoAdsActive()) {
            hideAds()
        } else {
            loadPromo()
        }
    }

    private fun showConfirmDialog() {
        homeActivity?.let { act ->
            val dialog = AlertDialogFragment.companion.newInstance({ deleteSelectedItems() }, HomeFragmentNoOpAction, null, null, null)
            dialog.show(act.supportFragmentManager, "")
        }
    }

    private fun hideAds() {
        buttonNoAds.visibility = View.GONE
        imageViewRewardedAds.visibility = View.GONE
        weldevoAdImageView.visibility = View.GONE
    }

    private fun hideRewardedButtonIfEmpty() {
        // Checks the same list that updateRewardedButton uses to show the button.
        if (viewModel.shuffledItems().size == 0) {
            imageViewRewardedAds.visibility = View.GONE
        }
    }

    private fun observeViewModel() {
        // The search observer is bound to the fragment's lifecycle, and the selection observer to
        // the view's lifecycle.
        viewModel.searchModeLive.observe(this, searchModeObserver())
        viewModel.selectionModeLive.observe(viewLifecycleOwner, fabExpandedObserver())
    }

    private fun onDeleteClicked() {
        // There are three cases. In delete mode with nothing selected, delete mode is left. In
        // delete mode with a selection, a PIN is asked if any selected note is locked, and a
        // confirmation otherwise. Outside delete mode, selection is enabled and the open icon is
        // shown.
        if (menuGridAdapter.getSelectedIds().size == 0 && isDeleteMode) {
            menuGridAdapter.disableSelection()
            imageViewDelete.setImageDrawable(ContextCompat.getDrawable(imageViewDelete.context, R.drawable.btn_delete))
            isDeleteMode = false
        } else {
            if (isDeleteMode) {
                if (viewModel.hasLockedItems(menuGridAdapter.getSelectedIds())) {
                    showUnlockDialog()
                } else {
                    showConfirmDialog()
                }
            } else {
                isDeleteMode = true
                menuGridAdapter.enableSelection()
                imageViewDelete.setImageDrawable(ContextCompat.getDrawable(imageViewDelete.context, R.drawable.btn_delete_open))
            }
        }
    }

    private fun fabExpandedObserver(): Observer<Boolean> {
        return Observer { isFabExpanded ->
            if (layoutContent.visibility == View.GONE && isFabExpanded == false) {
                return@Observer
            }
            fab.isActivated = isFabExpanded
            if (isFabExpanded) {
                fab.setImageResource(R.drawable.avd_add_to_close)
                sheet.visibility = View.VISIBLE
            } else {
                fab.setImageResource(R.drawable.avd_close_to_add)
                // INVISIBLE keeps the sheet's space in the layout, unlike GONE.
                sheet.visibility = View.INVISIBLE
            }
            AnimationKt.startAnim(fab.drawable)
            setContentVisible(isFabExpanded)
        }
    }

    private fun searchModeObserver(): Observer<Boolean> {
        // The emitted value is ignored, and viewModel.searchMode is read instead.
        return Observer { _ ->
            ViewExtensionsKt.setVisibility(searchBarET, viewModel.searchMode, View.GONE, View.GONE)
            if (viewModel.searchMode) {
                // Dragging is detached while searching. Leaving search clears both the provider's
                // phrase and the text field, then reattaches dragging.
                itemTouchHelper.attachToRecyclerView(null)
            } else {
                viewModel.notesProvider.setSearchPhrase("")
                searchBarET.setText("")
                itemTouchHelper.attachToRecyclerView(recyclerViewGridNotes)
            }
        }
    }

    /**
     * Ad images load at their original size in ARGB_8888 with no transition animation.
     */
    private fun adImageOptions(): RequestOptions {
        return RequestOptions()
                .dontAnimate()
                .format(DecodeFormat.PREFER_ARGB_8888)
                .override(Target.SIZE_ORIGINAL)
    }

    private fun setupFab() {
        fab.setOnClickListener { viewModel.toggleSelection() }
        // 1001 creates a note, 1002 a checklist.
        note.setOnClickListener { openNoteEditor(1001) }
        checklist.setOnClickListener { openNoteEditor(1002) }
    }

    /**
     * An error in the stream goes to ThrowableLogger.
     */
    private fun setupItemClicks() {
        menuGridAdapter.observeItemClicks()
                .subscribe(Action1<Item> { item ->
                    if (item.isLockedByUser) {
                        val act = homeActivity
                        if (act != null && act.canShowDialogs()) {
                            val enterPin = EnterPinDialogFragment.newInstance({
                                findNavController().navigate(R.id.action_homeFragment_to_createNoteFragment, viewModel.existingItemBundle(item.id))
                            }, {
                                Toast.makeText(context, getString(R.string.failed_to_unlock), Toast.LENGTH_LONG).show()
                            })
                            enterPin.show(act.supportFragmentManager, "")
                        }
                    } else {
                        openNote(item.id)
                    }
                }, ThrowableLogger)
    }

    private fun setupRecyclerView() {
        // Everything here depends on the host. Without it, menuGridAdapter and itemTouchHelper
        // stay uninitialised and the later setup steps would throw.
        homeActivity?.let { act ->
            val spanCount = resources.getInteger(R.integer.grid_columns)
            // The adapter receives the default display and the view model's notes provider, and
            // the column count comes from resources.
            val display = (act.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
            val itemListManager = viewModel.notesProvider
            menuGridAdapter = MenuGridAdapter(display, itemListManager)

            recyclerViewGridNotes.apply {
                layoutManager = GridLayoutManager(act, spanCount)
                adapter = menuGridAdapter
            }
            val callback = ItemTouchCallback(menuGridAdapter)
            itemTouchHelper = ItemTouchHelper(callback).also {
                it.attachToRecyclerView(recyclerViewGridNotes)
            }
        }
    }

    private fun setupRewardedButton() {
        imageViewRewardedAds.setOnClickListener {
            val items = viewModel.shuffledItems()
            // The dialog needs at least five items, so with fewer the click does nothing.
            if (items.size >= 5) {
                showEmoticonDialog(items)
            }
        }
    }

    private fun updateRewardedButton() {
        imageViewRewardedAds.visibility = if (viewModel.shuffledItems().size > 0) View.VISIBLE else View.GONE
    }

    private fun setupToolbarButtons() {
        imageViewMenu.setOnClickListener { openSettingsAfterAd() }
        imageViewDelete.setOnClickListener { onDeleteClicked() }
        searchBtnIV.setOnClickListener { viewModel.searchMode = !viewModel.searchMode }
        // Each change of the search text is passed to the notes provider as the new phrase.
        searchBarET.addTextChangedListener(SearchTextWatcher { query -> viewModel.notesProvider.setSearchPhrase(query) })
        buttonNoAds.setOnClickListener {
            homeActivity?.buyNoAds()
        }
        setupRewardedButton()
    }

    private fun loadPromo() {
        // Any exception while getting the promo view model or observing it falls back to the
        // bundled promo.
        try {
            val promoViewModel = ViewModelProvider(this).get(PromoAppViewModel::class.java)
            observePromo(promoViewModel)
        } catch (e: Exception) {
            showDefaultPromo()
        }
    }
}
