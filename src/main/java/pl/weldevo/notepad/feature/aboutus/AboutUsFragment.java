/*
 * Shows the about screen and turns taps on its links and icons into actions. The privacy link goes
 * through StoreLinks.openUrl with the host activity, and the web and social icons open their URL
 * string resources through an ACTION_VIEW intent. The back icon forwards to the host
 * HomeActivity's back handling. Views come from findCachedViewById, whose map fills on first
 * lookup and is emptied in onDestroyView. onCreateView must have returned the inflated layout
 * before onViewCreated wires the listeners, because the lookups need getView().
 */
package pl.weldevo.notepad.feature.aboutus;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;

import app.links.StoreLinks;

import pl.weldevo.notepad.Id;
import pl.weldevo.notepad.base.BaseFragment;
import pl.weldevo.notepad.feature.home.HomeActivity;
import pl.weldevo.winterprincessnotepad.R;

public final class AboutUsFragment extends BaseFragment<AboutUsViewModel> {
    /**
     * Maps view ids to views found under the current root view. It is created by the first lookup
     * and emptied when the view is destroyed.
     */
    private HashMap viewCache;

    /**
     * Static forwarder that the click lambdas use to reach the private openUrl.
     */
    public static final void access$openUrl(AboutUsFragment aboutUsFragment, String str) {
        aboutUsFragment.openUrl(str);
    }

    /**
     * The string is parsed with Uri.parse and handed to startActivity as ACTION_VIEW, so the
     * system chooses the app that opens it.
     */
    private final void openUrl(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    private final void setupClickListeners() {
        ((TextView) findCachedViewById(Id.aboutUsPrivacyLinkTV)).setOnClickListener(view ->
                StoreLinks.openUrl(getActivity(), getString(R.string.weldevo_privacy_policy_url)));
        ((ImageView) findCachedViewById(Id.aboutUsWebBtn)).setOnClickListener(view -> {
            // The web, Facebook, Twitter and YouTube icons all repeat this pattern, and only the
            // string resource differs.
            String url = getString(R.string.www_weldevo);
            access$openUrl(this, url);
        });
        ((ImageView) findCachedViewById(Id.aboutUsFacebookBtn)).setOnClickListener(view -> {
            String url = getString(R.string.facebook_weldevo);
            access$openUrl(this, url);
        });
        ((ImageView) findCachedViewById(Id.aboutUsTwitterBtn)).setOnClickListener(view -> {
            String url = getString(R.string.twitter_weldevo);
            access$openUrl(this, url);
        });
        ((ImageView) findCachedViewById(Id.aboutUsYoutubeBtn)).setOnClickListener(view -> {
            String url = getString(R.string.youtube_weldevo);
            access$openUrl(this, url);
        });
        ((ImageView) findCachedViewById(Id.aboutUsBackBtn)).setOnClickListener(view -> {
            // The back icon does nothing when getHostActivity yields null.
            HomeActivity homeActivity = getHostActivity();
            if (homeActivity != null) {
                homeActivity.onBackPressed();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only a null entry triggers a fresh search, so without this clear a recreated view would
        // be served views from the destroyed hierarchy.
        clearFindViewByIdCache();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment adds the returned view to the container
        // itself.
        return layoutInflater.inflate(R.layout.fragment_about, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The listeners are set here rather than in onCreateView because findCachedViewById
        // returns null until getView() is non-null.
        setupClickListeners();
    }

    @Override
    public void clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        // The map only exists after the first lookup, so it may still be null here.
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    // Looks up a view of the fragment's layout by id, caching the result.
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        // A missing entry or a cached null triggers a fresh search. Nothing is cached when getView()
        // yields null.
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
