/*
 * Sets up the settings screen from an XML preference resource and wires each row to an action:
 * picker dialogs, PIN dialogs, the store page, or events handed to PreferencesVM. Dagger injection
 * in onAttach has to finish before onCreatePreferences, because the lazy viewModel reads the
 * injected factory. A choice made in a picker goes through a callback into the view model, and
 * LiveData observers then redraw the matching row. Each picker row is also redrawn whenever its
 * view holder reports being bound, using the view model's current values.
 */
package pl.weldevo.notepad.feature.settings

import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import pl.weldevo.notepad.data.model.Emoticon
import pl.weldevo.notepad.data.model.NoteBackground
import pl.weldevo.notepad.data.model.Sticker
import pl.weldevo.notepad.dialog.picker.PickerDialogFragment
import pl.weldevo.notepad.dialog.pin.ChangePinDialogFragment
import pl.weldevo.notepad.feature.editor.CreateNoteFragment
import pl.weldevo.notepad.feature.email_reminder.SendEmailDialogFragment
import pl.weldevo.notepad.feature.home.HomeActivity
import pl.weldevo.notepad.util.ColorPalette
import app.links.StoreLinks
import pl.weldevo.notepad.util.isNetworkOn
import pl.weldevo.winterprincessnotepad.R

class PreferencesFragment : PreferenceFragmentCompat(), HasAndroidInjector {

    /**
     * Keeps the most recently opened picker so the save callbacks can dismiss it; each openPicker
     * call replaces it, so only the newest dialog is reachable here.
     */
    private var pickerDialog: PickerDialogFragment? = null

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so both lateinit fields are set before any later
        // callback such as onCreatePreferences reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preferences, rootKey)
        bindEmoticonPicker()
        bindStickerPicker()
        bindColorPicker()
        bindRemindPin()
        bindResetPin()
        bindRateUs()
        bindMoreApps()
        bindAboutUs()
        // The more-apps listener is bound first and the row is removed afterwards, so bindMoreApps
        // still finds the preference either way.
        if (ColorPalette.isFlagSet())
            removeMoreApps()
        observeViewModel()
        bindPreferenceValues()
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    /**
     * Created on first access, which happens inside onCreatePreferences after onAttach has
     * injected viewModelFactory.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(PreferencesVM::class.java)
    }

    private val mainActivity by lazy {
        // The cast throws if the fragment is hosted by any activity other than HomeActivity.
        activity as HomeActivity
    }
    private val stickerPickerPref by lazy {
        findPreference<PickerPreference>("default_sticker")
    }

    private val noteBgPickerPref by lazy {
        findPreference<PickerPreference>(getString(R.string.default_background_color_key))
    }

    private val emoticonPickerPref by lazy {
        findPreference<PickerPreference>("default_emoticon")
    }

    private fun bindEmoticonPicker() {
        (emoticonPickerPref?.apply {
            setOnPreferenceClickListener(Preference.OnPreferenceClickListener {
                openPicker(CreateNoteFragment.AttachmentType.Emoticon)
                // Returning false reports the click as unhandled, so the preference's own default
                // click handling still runs after the picker opens.
                false
            })
        })
    }

    // Hides the "more apps" entry from the screen.
    private fun removeMoreApps() {
        preferenceScreen.removePreference(findPreference(getString(R.string.more_apps_key)))
    }

    private fun bindStickerPicker() {
        (stickerPickerPref?.apply {
            setOnPreferenceClickListener(Preference.OnPreferenceClickListener {
                openPicker(CreateNoteFragment.AttachmentType.Sticker)
                false
            })
        })
    }

    private fun bindRateUs() {
        (findPreference<Preference>("rate_us")?.apply {
            setOnPreferenceClickListener(Preference.OnPreferenceClickListener {
                rateApp()
                false
            })
        })
    }

    private fun rateApp() {
        StoreLinks.openStoreLink(mainActivity, mainActivity.packageName)
    }

    private fun bindColorPicker() {
        (noteBgPickerPref?.apply {
            setOnPreferenceClickListener(Preference.OnPreferenceClickListener {
                openPicker(CreateNoteFragment.AttachmentType.Color)
                false
            })
        })
    }

    /**
     * Bundles the three selection handlers into one Triple in sticker, emoticon, background order;
     * each handler saves the choice through the view model and then dismisses the picker.
     */
    private fun createCallbacks() = Triple<(Sticker?) -> Unit, (Emoticon?) -> Unit, (NoteBackground) -> Unit>(
            { sticker -> saveStickerPath(sticker?.path) },
            { emoticon -> saveEmoticonPath(emoticon?.path) },
            { background -> applyBackgroundColor(background) })

    private fun applyBackgroundColor(background: NoteBackground) {
        viewModel.setSelectedColor(background.colorValue)
        dismissPicker()
    }

    private fun openPicker(type: CreateNoteFragment.AttachmentType) {
        // Every call builds a new dialog with fresh callbacks, so a picker opened earlier is no
        // longer referenced by pickerDialog.
        pickerDialog = PickerDialogFragment.Companion.newInstance(createCallbacks(), type, 0)
        (pickerDialog?.show(mainActivity.supportFragmentManager, ""))
    }

    private fun saveEmoticonPath(path: String?) {
        (path?.apply { viewModel.setEmoticonPath(this) }) ?: viewModel.setEmoticonPath("")
        dismissPicker()
    }

    private fun saveStickerPath(path: String?) {
        (path?.apply { viewModel.setStickerPath(this) }) ?: viewModel.setStickerPath("")
        dismissPicker()
    }

    private fun dismissPicker() {
        pickerDialog?.dismiss()
    }

    private fun bindRemindPin() {
        (findPreference<Preference>("remind_my_pin")?.apply {
            setOnPreferenceClickListener(Preference.OnPreferenceClickListener {
                showPinReminder()
                // Unlike the picker rows, returning true marks this click as fully handled.
                true
            })
        })
    }

    private fun showPinReminder() {
        (if (mainActivity.isNetworkOn()) {
            if (!viewModel.isPinSet()) {
                Toast.makeText(context, getString(R.string.you_havent_set_pin_yet), Toast.LENGTH_LONG).show()
                return
            }
            SendEmailDialogFragment.newInstance()
        } else {
            NoInternetDialogFragment.newInstance()
        }).show(mainActivity.supportFragmentManager, "")
    }

    private fun bindResetPin() {
        (findPreference<Preference>("reset_my_pin")?.apply {
            setOnPreferenceClickListener(Preference.OnPreferenceClickListener {
                showPinSetup()
                true
            })
        })
    }

    private fun showPinSetup() {
        // No network check here; the change-PIN dialog opens only when the view model reports a
        // PIN, otherwise the same toast is shown.
        if (viewModel.isPinSet()) {
            ChangePinDialogFragment.companion.newInstance().show(mainActivity.supportFragmentManager, "")
        } else {
            Toast.makeText(context, getString(R.string.you_havent_set_pin_yet), Toast.LENGTH_LONG).show()
        }
    }

    private fun bindMoreApps() {
        (findPreference<Preference>(getString(R.string.more_apps_key))?.apply {
            setOnPreferenceClickListener(Preference.OnPreferenceClickListener {
                // The click is handed to the view model as an event instead of being acted on in
                // the fragment.
                viewModel.fireMoreAppsEvent()
                false
            })
        })
    }

    private fun bindAboutUs() {
        (findPreference<Preference>("about_us")?.apply {
            setOnPreferenceClickListener(Preference.OnPreferenceClickListener {
                viewModel.fireAboutUsEvent()
                false
            })
        })
    }

    private fun observeViewModel() {
        // All three observers are scoped to the fragment's lifecycle; a null or empty path falls
        // back to the row's default drawable instead of loading an image.
        viewModel.emoticonPath.observe(this, Observer {
            if (!it.isNullOrEmpty()) {
                emoticonPickerPref?.showImagePath(it)
            } else emoticonPickerPref?.showImageResource(R.drawable.emoticons)
        })
        viewModel.stickerPath.observe(this, Observer {
            if (!it.isNullOrEmpty()) {
                stickerPickerPref?.showImagePath(it)
            } else stickerPickerPref?.showImageResource(R.drawable.choose_sticker)
        })
        viewModel.selectedColor.observe(this, Observer {
            // The observed color value is passed to the row unchanged, with no default drawable
            // for the null case here.
            noteBgPickerPref?.showColor(it)
        })
    }

    // Once a picker preference is bound, it shows the stored value or its default image.
    private fun bindPreferenceValues() {
        (stickerPickerPref?.apply {
            // Until the view is bound, the preference is updated only through the observers in
            // observeViewModel.
            viewHolderBound.observe(this@PreferencesFragment, Observer {
                // Only true emissions refresh the row. The current value is read directly from
                // stickerPathValue rather than waiting for a LiveData change, so a freshly bound
                // view shows the stored sticker at once.
                if (it) {
                    viewModel.stickerPathValue?.apply {
                        if (isNotEmpty()) stickerPickerPref?.showImagePath(this) else stickerPickerPref?.showImageResource(R.drawable.choose_sticker)
                    } ?: stickerPickerPref?.showImageResource(R.drawable.choose_sticker)
                }
            })
        })
        (emoticonPickerPref?.apply {
            viewHolderBound.observe(this@PreferencesFragment, Observer {
                if (it) {
                    // Same pattern as the sticker row: an empty or null stored path falls back to
                    // the emoticons drawable.
                    viewModel.emoticonPathValue?.apply {
                        if (isNotEmpty()) emoticonPickerPref?.showImagePath(this) else emoticonPickerPref?.showImageResource(R.drawable.emoticons)
                    } ?: emoticonPickerPref?.showImageResource(R.drawable.emoticons)
                }
            })
        })
        (noteBgPickerPref?.apply {
            viewHolderBound.observe(this@PreferencesFragment, Observer {
                if (it) {
                    // The stored color is converted with toInt before display; a null value shows
                    // the oval_color_drawable placeholder instead of a color.
                    viewModel.selectedColorValue?.apply {
                        noteBgPickerPref?.showColor(toInt())
                    } ?: noteBgPickerPref?.showImageResource(R.drawable.oval_color_drawable)
                }
            })
        })
    }
}
