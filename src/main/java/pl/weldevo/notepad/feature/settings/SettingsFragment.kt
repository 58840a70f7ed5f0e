/*
 * Shows the settings screen and turns its clicks and view-model events into navigation, an in-app
 * purchase start or a store page visit. The view model is built lazily from the injected factory,
 * so it is only safe to touch after injection, which DaggerFragment does on attach. The view
 * getters look views up on every access and only work while the fragment has a view.
 */
package pl.weldevo.notepad.feature.settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment
import dagger.android.support.DaggerFragment
import app.links.StoreLinks
import javax.inject.Inject
import android.widget.ImageView
import android.widget.TextView
import pl.weldevo.notepad.feature.home.HomeActivity
import pl.weldevo.notepad.util.ColorPalette
import pl.weldevo.winterprincessnotepad.R

class SettingsFragment : DaggerFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created on first use in onViewCreated, by which time the factory has been injected.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)
            .get(PreferencesVM::class.java)
    }

    /**
     * The cast runs on the first no-ads click and throws ClassCastException if the host is not
     * HomeActivity.
     */
    private val mainActivity by lazy { activity as HomeActivity }

    /**
     * requireView throws IllegalStateException if this is read before onCreateView or after the
     * view is destroyed.
     */
    private val useWithoutAdsTV: TextView
    get() = requireView().findViewById(R.id.useWithoutAdsTV)

    private val prefBackButtonIV: ImageView
    get() = requireView().findViewById(R.id.prefBackButtonIV)

    private fun openMoreAppsPage(activity: Activity) {
        // Any exception from startActivity, such as no app handling the view intent, is caught and
        // passed to StoreLinks.showToast with the browser-not-found text instead of crashing.
        try {
            // The developer id comes from the more_apps_url string resource and is appended to the
            // Play Store developer page URL.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse
                        ("https://play.google.com/store/apps/dev?id=${getString(R.string.more_apps_url)}")
                )
            )
        } catch (anfe: Exception) {
            StoreLinks.showToast(
                activity,
                activity.resources.getString(R.string.msg_browser_not_found_weldevo)
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_settings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        useWithoutAdsTV.setOnClickListener {
            mainActivity.startIAPFromActivity()
        }
        // Observing with viewLifecycleOwner removes the observers when the view is destroyed, so a
        // recreated view does not stack duplicate handlers.
        viewModel.aboutUsEvent.observe(viewLifecycleOwner, Observer { navigateToAboutUs() })
        viewModel.moreAppsEvent.observe(viewLifecycleOwner, Observer { openMoreApps() })
        prefBackButtonIV.setOnClickListener {
            NavHostFragment.findNavController(this).navigateUp()
        }
    }

    private fun navigateToAboutUs() {
        NavHostFragment.findNavController(this)
            .navigate(R.id.action_settingsFragment_to_aboutUsFragment)
    }

    private fun openMoreApps() {
        // While ColorPalette.isFlagSet() returns true, a more-apps click does nothing.
        if (ColorPalette.isFlagSet())
            return
        // activity is null once the fragment is detached, and then nothing is opened.
        activity?.let { openMoreAppsPage(it) }
    }
}
