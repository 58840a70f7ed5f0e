/*
 * DrawFragment holds the drawing screen's state in three places: the lazy view model, the lazy
 * navigation arguments and a view cache. onCreateView passes the item id from the arguments to the
 * view model before inflating. Saving follows a chain: a dialog asks FreeDrawView for a screenshot
 * with this fragment as listener, onDrawCreated stores the bitmap through the view model, and the
 * imageSaved observer clears HomeActivity's back-handled flag and backs out. A failed screenshot
 * ends in onDrawCreationError, which backs out the same way and shows an error toast.
 * showExitDialog offers saving or leaving without saving through that chain.
 */
package pl.weldevo.notepad.feature.draw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavArgsLazy;

import com.rm.freedrawview.FreeDrawView;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import pl.weldevo.notepad.Id;
import pl.weldevo.notepad.base.BaseDialogFragment;
import pl.weldevo.notepad.dialog.alert.AlertDialogFragment;
import pl.weldevo.notepad.feature.draw.picker.BrushPickerDialog;
import pl.weldevo.notepad.feature.draw.picker.ColorPickerDialog;
import pl.weldevo.notepad.feature.home.HomeActivity;
import pl.weldevo.notepad.util.ContextUtilsKt;
import pl.weldevo.winterprincessnotepad.R;

/**
 * Drawing screen. It wires the tool and colour buttons to DrawViewModel, pushes colour, width and
 * alpha changes from the view model into the FreeDrawView, and serves as the FreeDrawView screenshot
 * listener.
 */
public final class DrawFragment extends BaseDialogFragment implements FreeDrawView.DrawCreatorListener {
    /**
     * Index 0 is viewModel and index 1 is args.
     */
    static final KProperty[] propertyDelegates = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DrawFragment.class), "viewModel", "getViewModel()Lpl/weldevo/notepad/feature/draw/DrawViewModel;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DrawFragment.class), "args", "getArgs()Lpl/weldevo/notepad/feature/draw/DrawFragmentArgs;"))};
    /**
     * Maps view ids to views in the current root. It is created on first lookup and emptied in
     * onDestroyView.
     */
    private HashMap viewCache;
    /**
     * Resolves DrawFragmentArgs from the Bundle that ArgumentsSupplier returns, on the first
     * getArgs call. That call throws when the fragment has no arguments.
     */
    private final NavArgsLazy argsDelegate;
    /**
     * Holds the view model, which is built on the first getViewModel call.
     */
    private final Lazy viewModel$delegate;

    public DrawFragment() {
        class ViewModelLazyInit extends Lambda<DrawViewModel> implements Function0<DrawViewModel> {
            ViewModelLazyInit() {
                super(0);
            }

            @Override
            public final DrawViewModel invoke() {
                DrawFragment drawFragment = DrawFragment.this;
                // The fragment is the owner, so repeated lookups return the same DrawViewModel
                // while the fragment's store lives. The pickers and observers therefore share one
                // instance.
                return ViewModelProviders.of(drawFragment, drawFragment.getViewModelFactory()).get(DrawViewModel.class);
            }
        }
        // The initializer runs on the first getViewModel call, which is in onCreateView, so
        // getViewModelFactory must be ready by then.
        this.viewModel$delegate = LazyKt.lazy(new ViewModelLazyInit());
        this.argsDelegate = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(DrawFragmentArgs.class), new ArgumentsSupplier(this));
    }

    /**
     * Static forwarders let the click lambdas reach the private members. Each passes its argument
     * straight through.
     */
    public static final void access$onClearClick(DrawFragment fragment) {
        fragment.showClearDialog();
    }

    public static final void access$onColorSelected(DrawFragment fragment, int colorRes) {
        fragment.setBrushColor(colorRes);
    }

    public static final void access$onSaveClick(DrawFragment fragment) {
        fragment.showSaveDialog();
    }

    public static final DrawViewModel access$getViewModel(DrawFragment fragment) {
        return fragment.getViewModel();
    }

    /**
     * colorRes is a colour resource id that is resolved to an ARGB int. Nothing is selected when
     * getContext() yields null.
     */
    private final void setBrushColor(int colorRes) {
        // getContext() yields null while the fragment is not attached. The tap is then ignored.
        Context context = getContext();
        if (context != null) {
            // For example, R.color.red is resolved to its ARGB int before selectColor is called.
            // This way the view model receives colour values, never resource ids, just as the
            // black and white buttons pass them.
            getViewModel().selectColor(ContextCompat.getColor(context, colorRes));
        }
    }

    private final void showClearDialog() {
        // No dialog is shown without a host activity.
        FragmentActivity activity = getHostActivity();
        if (activity != null) {
            AlertDialogFragment.Companion companion = AlertDialogFragment.companion;
            // Runs when the OK button is chosen. The other choice gets NoOpClearAction, so
            // dismissing leaves the drawing and its history untouched.
            final class ClearDrawingAction extends Lambda implements Function0 {
                ClearDrawingAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    ((FreeDrawView) DrawFragment.this.findCachedViewById(Id.freeDrawView)).clearDrawAndHistory();
                    return Unit.INSTANCE;
                }
            }
            ClearDrawingAction clearAction = new ClearDrawingAction();
            NoOpClearAction cancelAction = NoOpClearAction.INSTANCE;
            String okText = getString(R.string.ok_weldevo);
            // All three dialogs pass their arguments in the same order: the action paired with the
            // label passed last, the other action, the title and then the message.
            BaseDialogFragment dialog = companion.newInstance(clearAction, cancelAction, getString(R.string.clear_drawing),
                    getString(R.string.paper_view_will_be_cleared), okText);
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            dialog.show(fragmentManager, "");
        }
    }

    private final void showSaveDialog() {
        FragmentActivity activity = getHostActivity();
        if (activity != null) {
            AlertDialogFragment.Companion companion = AlertDialogFragment.companion;
            // The screenshot result comes back to this fragment through onDrawCreated on success
            // or onDrawCreationError on failure.
            final class SaveDrawingAction extends Lambda implements Function0 {
                SaveDrawingAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    ((FreeDrawView) DrawFragment.this.findCachedViewById(Id.freeDrawView)).getDrawScreenshot(DrawFragment.this);
                    return Unit.INSTANCE;
                }
            }
            SaveDrawingAction saveAction = new SaveDrawingAction();
            NoOpSaveAction cancelAction = NoOpSaveAction.INSTANCE;
            String okText = getString(R.string.ok_weldevo);
            BaseDialogFragment dialog = companion.newInstance(saveAction, cancelAction, getString(R.string.save_imge),
                    getString(R.string.image_will_be_saved_but_you_wont_be_able_to_edit_it), okText);
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            dialog.show(fragmentManager, "");
        }
    }

    /**
     * The first call resolves argsDelegate and throws IllegalStateException if the fragment was
     * created without arguments.
     */
    private final DrawFragmentArgs getArgs() {
        Lazy lazy = this.argsDelegate;
        return (DrawFragmentArgs) lazy.getValue();
    }

    private final DrawViewModel getViewModel() {
        Lazy lazy = this.viewModel$delegate;
        return (DrawViewModel) lazy.getValue();
    }

    /**
     * The brush and colour picker dialogs receive the shared view model, so values they change
     * reach the observers set up in observeViewModel. Undo and redo act directly on the
     * FreeDrawView and bypass the view model.
     */
    private final void setupToolButtons() {
        ((ImageView) findCachedViewById(Id.drawBrushIV)).setOnClickListener(view -> {
            Log.d("DrawFragment", " listenForButtons: ");
            FragmentActivity activity = getHostActivity();
            if (activity != null) {
                // Changes in this dialog reach the FreeDrawView through the getBrushSize and
                // getTransparency observers.
                BaseDialogFragment dialog = BrushPickerDialog.Companion.newInstance(access$getViewModel(this));
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                dialog.show(fragmentManager, "");
            }
        });
        ((ImageView) findCachedViewById(Id.drawSaveIV)).setOnClickListener(view -> access$onSaveClick(this));
        ((ImageView) findCachedViewById(Id.drawUndoIV)).setOnClickListener(view ->
                ((FreeDrawView) findCachedViewById(Id.freeDrawView)).undoLast());
        ((ImageView) findCachedViewById(Id.drawRedoIV)).setOnClickListener(view ->
                ((FreeDrawView) findCachedViewById(Id.freeDrawView)).redoLast());
        ((ImageView) findCachedViewById(Id.drawPickerBtnIV)).setOnClickListener(view -> {
            FragmentActivity activity = getHostActivity();
            if (activity != null) {
                // A colour chosen here flows through getCurrentColor to setPaintColor like the
                // fixed colour buttons.
                BaseDialogFragment dialog = ColorPickerDialog.Companion.newInstance(access$getViewModel(this));
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                dialog.show(fragmentManager, "");
            }
        });
        ((ImageView) findCachedViewById(Id.drawClearBtnIV)).setOnClickListener(view -> access$onClearClick(this));
    }

    /**
     * Most buttons pass a colour resource, but black and white pass Color.BLACK and Color.WHITE.
     */
    private final void setupColorButtons() {
        ((ImageView) findCachedViewById(Id.drawColorRedBtn)).setOnClickListener(view -> access$onColorSelected(this, R.color.red));
        ((ImageView) findCachedViewById(Id.drawBlackBtn)).setOnClickListener(view -> access$getViewModel(this).selectColor(Color.BLACK));
        ((ImageView) findCachedViewById(Id.drawBlueBtn)).setOnClickListener(view -> access$onColorSelected(this, R.color.blue));
        ((ImageView) findCachedViewById(Id.drawGreenBtn)).setOnClickListener(view -> access$onColorSelected(this, R.color.green));
        ((ImageView) findCachedViewById(Id.drawPurpleBtn)).setOnClickListener(view -> access$onColorSelected(this, R.color.purple));
        ((ImageView) findCachedViewById(Id.drawWhiteBtn)).setOnClickListener(view -> access$getViewModel(this).selectColor(Color.WHITE));
        ((ImageView) findCachedViewById(Id.drawYellowBtn)).setOnClickListener(view -> access$onColorSelected(this, R.color.yellow));
    }

    /**
     * The observers use the fragment as lifecycle owner and look the FreeDrawView up on each
     * change. LiveData also delivers its latest value when the owner becomes active, so the canvas
     * picks up the current colour, width and alpha when the screen appears.
     */
    private final void observeViewModel() {
        getViewModel().getCurrentColor().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer color) {
                FreeDrawView freeDrawView = (FreeDrawView) findCachedViewById(Id.freeDrawView);
                // The boxed Integer is unboxed for setPaintColor.
                freeDrawView.setPaintColor(color);
            }
        });
        getViewModel().getBrushSize().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer size) {
                ((FreeDrawView) findCachedViewById(Id.freeDrawView)).setPaintWidthPx(size.intValue());
            }
        });
        getViewModel().getTransparency().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer transparency) {
                FreeDrawView freeDrawView = (FreeDrawView) findCachedViewById(Id.freeDrawView);
                // Transparency is inverted into alpha. A value of 0 gives alpha 255, which is
                // opaque, and 55 gives 200.
                freeDrawView.setPaintAlpha(255 - transparency.intValue());
            }
        });
        getViewModel().getToastMessage().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String message) {
                // Each message posted by the view model is shown as a long toast.
                Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
            }
        });
        getViewModel().getImageSaved().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean saved) {
                // The Boolean is not read, so any emission leaves the screen.
                HomeActivity homeActivity = getHostActivity();
                if (homeActivity != null) {
                    // The flag is cleared before onBackPressed, the same order used in onDrawCreationError() and in
                    // the exit-without-saving action.
                    homeActivity.setDrawBackHandled(false);
                    homeActivity.onBackPressed();
                }
            }
        });
    }

    /**
     * getContext() is checked again for each button, and a button is left untinted when it yields null.
     */
    private final void tintColorButtons() {
        // Red is the only button that is tinted here with a colour value rather than a resource.
        Context context = getContext();
        if (context != null) {
            ImageView imageView = (ImageView) findCachedViewById(Id.drawColorRedBtn);
            // Red is given as Color.RED, while the other buttons use colour resources.
            ContextUtilsKt.setColorChooserBtnColor(context, imageView, Color.RED);
        }
        Context context2 = getContext();
        if (context2 != null) {
            ImageView imageView2 = (ImageView) findCachedViewById(Id.drawBlackBtn);
            ContextUtilsKt.setColorChooserBtnColorRes(context2, imageView2, R.color.black);
        }
        Context context3 = getContext();
        if (context3 != null) {
            ImageView imageView3 = (ImageView) findCachedViewById(Id.drawBlueBtn);
            ContextUtilsKt.setColorChooserBtnColorRes(context3, imageView3, R.color.blue);
        }
        Context context4 = getContext();
        if (context4 != null) {
            ImageView imageView4 = (ImageView) findCachedViewById(Id.drawGreenBtn);
            ContextUtilsKt.setColorChooserBtnColorRes(context4, imageView4, R.color.green);
        }
        Context context5 = getContext();
        if (context5 != null) {
            ImageView imageView5 = (ImageView) findCachedViewById(Id.drawPurpleBtn);
            ContextUtilsKt.setColorChooserBtnColorRes(context5, imageView5, R.color.purple);
        }
        Context context6 = getContext();
        if (context6 != null) {
            ImageView imageView6 = (ImageView) findCachedViewById(Id.drawYellowBtn);
            ContextUtilsKt.setColorChooserBtnColorRes(context6, imageView6, R.color.yellow);
        }
        Context context7 = getContext();
        if (context7 != null) {
            ImageView imageView7 = (ImageView) findCachedViewById(Id.drawWhiteBtn);
            ContextUtilsKt.setColorChooserBtnColorRes(context7, imageView7, R.color.colorWhite);
        }
    }

    // Scrolls the colour strip to its right end.
    private final void scrollColorsToEnd() {
        ((HorizontalScrollView) findCachedViewById(Id.drawColorsSV)).postDelayed(() -> {
            ((HorizontalScrollView) findCachedViewById(Id.drawColorsSV)).fullScroll(View.FOCUS_RIGHT);
            ((HorizontalScrollView) findCachedViewById(Id.drawColorsSV)).requestFocus();
        }, 1L);
    }

    /**
     * FreeDrawView calls this when the screenshot fails. The flag is cleared before backing out,
     * as in the imageSaved observer.
     */
    @Override
    public void onDrawCreationError() {
        HomeActivity homeActivity = getHostActivity();
        if (homeActivity != null) {
            homeActivity.setDrawBackHandled(false);
            homeActivity.onBackPressed();
        }
        // The toast is shown even when there is no host activity to back out of.
        Toast.makeText(getContext(), R.string.error_saving_your_drawing, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only null entries trigger a fresh search, so clearing keeps a recreated view from being
        // served views of the destroyed one.
        clearFindViewByIdCache();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The item id reaches the view model before any view exists, so later calls such as
        // saveDrawing already know which item they belong to. This is also where the view model
        // and the arguments are first resolved.
        long itemId = getArgs().getItemId();
        getViewModel().setItemId(itemId);
        return layoutInflater.inflate(R.layout.fragment_draw, viewGroup, false);
    }

    @Override
    public void onDrawCreated(Bitmap bitmap) {
        // Stores the bitmap received through FreeDrawView's screenshot in the view model.
        getViewModel().saveDrawing(bitmap);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Every step looks views up through findCachedViewById, which needs getView(), so none of
        // them can move to onCreateView.
        tintColorButtons();
        scrollColorsToEnd();
        setupToolButtons();
        setupColorButtons();
        observeViewModel();
    }

    @Override
    public void clearFindViewByIdCache() {
        // The map only exists after the first lookup, so it may still be null here.
        HashMap hashMap = this.viewCache;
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

    // Asks whether to save the drawing before leaving the screen.
    public final void showExitDialog() {
        // The dialog's confirm label is Save. Choosing it takes a screenshot, and the outcome
        // arrives through onDrawCreated or onDrawCreationError. The other choice clears the
        // back-handled flag and backs out without saving.
        FragmentActivity activity = getHostActivity();
        if (activity != null) {
            AlertDialogFragment.Companion companion = AlertDialogFragment.companion;
            final class SaveOnExitAction extends Lambda implements Function0 {
                SaveOnExitAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    ((FreeDrawView) DrawFragment.this.findCachedViewById(Id.freeDrawView)).getDrawScreenshot(DrawFragment.this);
                    return Unit.INSTANCE;
                }
            }
            SaveOnExitAction saveAction = new SaveOnExitAction();
            final class ExitWithoutSavingAction extends Lambda implements Function0 {
                ExitWithoutSavingAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    // The host activity is fetched and null-checked separately for clearing the
                    // flag and for onBackPressed. The flag is always cleared first.
                    HomeActivity homeActivity = DrawFragment.this.getHostActivity();
                    if (homeActivity != null) {
                        homeActivity.setDrawBackHandled(false);
                    }
                    HomeActivity homeActivity2 = DrawFragment.this.getHostActivity();
                    if (homeActivity2 != null) {
                        homeActivity2.onBackPressed();
                    }
                    return Unit.INSTANCE;
                }
            }
            ExitWithoutSavingAction exitAction = new ExitWithoutSavingAction();
            String saveText = getString(R.string.save);
            BaseDialogFragment dialog = companion.newInstance(saveAction, exitAction, getString(R.string.exit_drawing),
                    getString(R.string.do_you_want_to_save_your_drawing), saveText);
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            dialog.show(fragmentManager, "");
        }
    }
}
