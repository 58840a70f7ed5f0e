/*
 * Shows a dialog with a four-column grid of stickers, emoticons or colors, picked by pickerType.
 * Only Companion.newInstance fills the type, the selected position and the callback Triple,
 * writing them straight onto fields. onViewCreated then picks the list and the matching adapter,
 * and hands it the one callback from the Triple that fits the type. Views are fetched through
 * findCachedView, and onDestroyView clears that cache and the ButterKnife binding. The view model
 * is built lazily, the first time the sticker or emoticon branch reads its DAO.
 */
package pl.weldevo.notepad.dialog.picker;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.realm.RealmList;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import pl.weldevo.notepad.Id;
import pl.weldevo.notepad.base.BaseDialogFragment;
import pl.weldevo.notepad.data.model.Emoticon;
import pl.weldevo.notepad.data.model.NoteBackground;
import pl.weldevo.notepad.data.model.Sticker;
import pl.weldevo.notepad.feature.editor.CreateNoteFragment;
import pl.weldevo.notepad.feature.editor.NoteEditorViewModel;
import pl.weldevo.notepad.feature.home.grid.GridSpacingItemDecoration;
import pl.weldevo.notepad.util.ColorPalette;
import pl.weldevo.notepad.util.ContextUtilsKt;
import pl.weldevo.notepad.util.RealmExtensionsKt;
import pl.weldevo.winterprincessnotepad.R;

/**
 * Dialog showing a grid picker of stickers, emoticons or colors.
 * <p>
 * Picker type should be given in argument pickerType.
 * <p>
 * For create instance of this class you should use {@link #Companion}.
 */
public final class PickerDialogFragment extends BaseDialogFragment {

    /**
     * Assigned in onViewCreated and required by onDestroyView, which throws if it is still null.
     */
    private Unbinder unbinder;
    private CreateNoteFragment.AttachmentType pickerType;
    /**
     * Adapter position to tick. The sticker and emoticon adapters insert a null at index 0, so for
     * them the first queried item sits at position 1; for colors, position 0 is the first palette
     * color.
     */
    private int selectedPosition;
    /**
     * First callback serves stickers, second emoticons, third colors; each branch passes only one
     * of them to its adapter.
     */
    private Triple<? extends Function1<? super Sticker, Unit>,
            ? extends Function1<? super Emoticon, Unit>,
            ? extends Function1<? super NoteBackground, Unit>> pickerCallbacks;
    private final Lazy viewModel$delegate;
    /**
     * Maps a view id to its View; created on the first findCachedView call.
     */
    private HashMap viewCache;

    public static final PickerDialogFragmentFactory Companion = new PickerDialogFragmentFactory();


    public PickerDialogFragment() {
        // Construction only records how to build the view model. ViewModelProviders runs on the
        // first getViewModel call.
        this.viewModel$delegate = LazyKt.lazy(new ViewModelInitializer());
    }


    /**
     * The first call runs ViewModelInitializer; later calls return the same instance held by the
     * Lazy.
     */
    private final NoteEditorViewModel getViewModel() {
        Lazy lazy = this.viewModel$delegate;
        return (NoteEditorViewModel) lazy.getValue();
    }

    /**
     * Unbinding and clearing the cache after super drops every reference to the destroyed view
     * hierarchy, so a later view never gets stale views from the cache.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Unbinder unbinder = this.unbinder;
        if (unbinder == null) {
            throw new NullPointerException();
        }
        unbinder.unbind();
        clearFindViewByIdCache();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_fragment_picker, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.unbinder = ButterKnife.bind(this, view);
        // A fragment built by the no-argument constructor alone, as the system does when it
        // recreates fragments, has no callbacks, so it closes before touching any views.
        if (this.pickerCallbacks == null) {
            dismiss();
            return;
        }
        // With a null type no adapter is set, but the layout manager and spacing below are still
        // applied.
        if (this.pickerType != null) {
            RecyclerView.Adapter adapter;
            RecyclerView recyclerView;
            switch (this.pickerType) {
                case Sticker: {
                    ((TextView) findCachedView(Id.pickerTitleTextView)).setText(R.string.stickers);
                    // Only stickers queried with locked false are listed; the adapter then inserts
                    // its null slot into this same list.
                    RealmList<Sticker> stickers = RealmExtensionsKt.queryStickersByLocked(getViewModel().getStickerDao(), false);
                    int position = this.selectedPosition;
                    adapter = new StickerPickerAdapter(stickers, position, this.pickerCallbacks.getFirst());
                    recyclerView = (RecyclerView) findCachedView(Id.recyclerViewPickerItems);
                    recyclerView.setAdapter(adapter);
                    break;
                }
                case Emoticon: {
                    ((TextView) findCachedView(Id.pickerTitleTextView)).setText(R.string.emoticons);
                    RealmList<Emoticon> emoticons = RealmExtensionsKt.queryEmoticonsByLocked(getViewModel().getEmoticonDao(), false);
                    int position = this.selectedPosition;
                    adapter = new EmoticonPickerAdapter(emoticons, position, this.pickerCallbacks.getSecond());
                    recyclerView = (RecyclerView) findCachedView(Id.recyclerViewPickerItems);
                    recyclerView.setAdapter(adapter);
                    break;
                }
                case Color: {
                    ((TextView) findCachedView(Id.pickerTitleTextView)).setText(R.string.colors);
                    // A fresh list is built each time. Each palette entry gets its array index as
                    // its id, so the ids match grid positions; for example, the third palette
                    // color becomes NoteBackground(2, color) at position 2.
                    RealmList<NoteBackground> colors = new RealmList<NoteBackground>();
                    Integer[] colorValues = ColorPalette.colors;
                    int length = colorValues.length;
                    for (int index = 0; index < length; index++) {
                        Integer colorNumber = ColorPalette.colors[index];
                        int colorValue = colorNumber.intValue();
                        colors.add(new NoteBackground(index, colorValue));
                    }
                    int position = this.selectedPosition;
                    adapter = new ColorPickerAdapter(colors, position, this.pickerCallbacks.getThird());
                    recyclerView = (RecyclerView) findCachedView(Id.recyclerViewPickerItems);
                    recyclerView.setAdapter(adapter);
                    break;
                }
                default:
                    break;
            }
        }
        RecyclerView recyclerView = (RecyclerView) findCachedView(Id.recyclerViewPickerItems);
        // Every picker type shares this four-column layout, whichever branch ran above.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        Context context = getContext();
        // getContext is null when the fragment is detached; the spacing decoration is then skipped
        // but the grid still shows.
        if (context != null) {
            RecyclerView pickerRecyclerView = (RecyclerView) findCachedView(Id.recyclerViewPickerItems);
            // 16 dp converted to pixels for the current screen density; the span count of 4 passed
            // to the decoration matches the layout manager's columns.
            int spacing = (int) ContextUtilsKt.convertDpToPixel(context, 16);
            pickerRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4, spacing, false));
        }
    }

    @Override
    public void clearFindViewByIdCache() {
        // Entries are removed but the map is kept for reuse; a null map means no lookup has run
        // yet.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Views are cached by id until clearFindViewByIdCache clears them. With no root view this returns null
     * and caches nothing. An id that is not found is stored as null and looked up again on the
     * next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    /**
     * Factory for creating new instances of this class through
     * {@link #newInstance newInstance()}
     */
    public static final class PickerDialogFragmentFactory {
        /**
         * The constructor is private, so Companion is the only instance.
         */
        private PickerDialogFragmentFactory() {
        }

        /**
         * Creates a new picker dialog.
         *
         * @param pickerCallbacks Callbacks to bind with particular item.
         * @param pickerType      type of picker which is going to be use: STICKERS, EMOTICONS, COLORS.
         * @param selectedPosition position of item which is going to be focused on open.
         * @return PickerDialogFragment instance.
         */
        public final PickerDialogFragment newInstance(Triple<? extends Function1<? super Sticker, Unit>,
                ? extends Function1<? super Emoticon, Unit>,
                ? extends Function1<? super NoteBackground, Unit>> pickerCallbacks,
                                                      CreateNoteFragment.AttachmentType pickerType,
                                                      int selectedPosition) {
            // The values go onto fields rather than fragment arguments, so a copy the system
            // rebuilds later lacks them and dismisses itself in onViewCreated.
            PickerDialogFragment fragment = new PickerDialogFragment();

            fragment.pickerCallbacks = pickerCallbacks;
            fragment.pickerType = pickerType;
            fragment.selectedPosition = selectedPosition;
            return fragment;
        }
    }

    /**
     * Creates the view model from the fragment's view model factory.
     */
    final class ViewModelInitializer implements Function0<NoteEditorViewModel> {

        @Override
        public final NoteEditorViewModel invoke() {
            PickerDialogFragment fragment = PickerDialogFragment.this;
            // ViewModelProviders.of with this fragment keeps the model in the fragment's own
            // store, so it lives as long as this dialog, and its DAOs come from the factory that
            // getViewModelFactory returns.
            ViewModel viewModel = ViewModelProviders.of(fragment, fragment.getViewModelFactory()).get(NoteEditorViewModel.class);
            return (NoteEditorViewModel) viewModel;
        }
    }
}
