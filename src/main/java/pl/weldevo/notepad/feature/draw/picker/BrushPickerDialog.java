/*
 * Dialog for choosing brush size and transparency, bound to a DrawViewModel passed in through
 * Companion.newInstance. Two seek bars write changes to the view model, while observers on its
 * brush-size and transparency LiveData redraw a circular preview whose size and alpha follow them.
 * View lookups go through a per-id map that is cleared when the view is destroyed, and closing the
 * dialog is reported through onBrushDismissed.
 */
package pl.weldevo.notepad.feature.draw.picker;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

import pl.weldevo.notepad.Id;
import pl.weldevo.notepad.base.BaseDialogFragment;
import pl.weldevo.notepad.feature.draw.DrawViewModel;
import pl.weldevo.notepad.util.DrawableUtils;
import pl.weldevo.winterprincessnotepad.R;

public final class BrushPickerDialog extends BaseDialogFragment {
    public static final BrushPickerDialog.Companion Companion = new BrushPickerDialog.Companion(null);
    /**
     * Set only by Companion.newInstance and not stored in the arguments bundle; when it is null,
     * the dialog dismisses itself in onViewCreated.
     */
    private DrawViewModel viewModel;
    /**
     * Maps view ids to looked-up views; findCachedView creates it on first use, and onDestroyView
     * empties it so views of a destroyed layout are not reused.
     */
    private HashMap viewCache;

    // Turns a transparency value (0-255) into black with the matching alpha.
    private final int toColorWithAlpha(int transparency) {
        int colorNativeAlpha = Color.alpha(Color.BLACK);
        int colorNativeRed = Color.red(Color.BLACK);
        int colorNativeGreen = Color.green(Color.BLACK);
        int colorNativeBlue = Color.blue(Color.BLACK);
        // Only alpha varies: with Color.BLACK's alpha of 255, alpha = (255 - transparency) / 255 *
        // 255, so transparency 0 gives 255 (opaque) and 255 gives 0 (invisible), with values in
        // between truncated by the int cast.
        return Color.argb((int)((double)(255 - transparency) / (double)255 * (float)colorNativeAlpha), colorNativeRed, colorNativeGreen, colorNativeBlue);
    }

    private final void setupSizeSeekBar() {
        SeekBar sizeSeekBar = (SeekBar)this.findCachedView(Id.brushSizeSB);
        Intrinsics.checkExpressionValueIsNotNull(sizeSeekBar, "brushSizeSB");
        // Progress runs from 0 to 80 and is offset by 15 from the brush size, so a stored size of
        // 30 shows as progress 15.
        sizeSeekBar.setMax(80);
        DrawViewModel model = this.viewModel;
        LiveData<Integer> brushSize;
        if (model != null) {
            brushSize = model.getBrushSize();
            if (brushSize != null) {
                Integer it = brushSize.getValue();
                if (it != null) {
                    SeekBar seekBar = (SeekBar)this.findCachedView(Id.brushSizeSB);
                    Intrinsics.checkExpressionValueIsNotNull(seekBar, "brushSizeSB");
                    // Seeding happens before the listener is attached below, so this programmatic
                    // change is not sent back to the view model.
                    seekBar.setProgress(it - 15);
                }
            }
        }

        sizeSeekBar = (SeekBar)this.findCachedView(Id.brushSizeSB);
        Intrinsics.checkExpressionValueIsNotNull(sizeSeekBar, "brushSizeSB");
        final class BrushSizeListener extends Lambda implements Function1 {
            BrushSizeListener() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                this.onSizeChanged(((Number) value).intValue());
                return Unit.INSTANCE;
            }

            public final void onSizeChanged(int size) {
                DrawViewModel drawViewModel = BrushPickerDialog.this.viewModel;
                if (drawViewModel != null) {
                    // The raw progress, from 0 to 80, is passed on; setBrushSize adds the 15 back.
                    drawViewModel.setBrushSize(size);
                }

            }
        }
        // Replaces any earlier seek-bar listener; from here on, every progress change, from the
        // user or from code, calls setBrushSize.
        SeekBarKt.setOnProgressChanged(sizeSeekBar, new BrushSizeListener());
    }

    /**
     * The size becomes both the width and the height of the preview, in pixels, since LayoutParams
     * dimensions are pixels.
     */
    private final void updateBrushPreviewSize(int size) {
        View sizeView = this.findCachedView(Id.brushSizeView);
        Intrinsics.checkExpressionValueIsNotNull(sizeView, "brushSizeView");
        ViewGroup.LayoutParams brushPreviewParams = sizeView.getLayoutParams();
        brushPreviewParams.width = size;
        brushPreviewParams.height = size;
        sizeView = this.findCachedView(Id.brushSizeView);
        Intrinsics.checkExpressionValueIsNotNull(sizeView, "brushSizeView");
        // Setting the params back is what requests a new layout; changing the fields alone would
        // not resize the preview on screen.
        sizeView.setLayoutParams(brushPreviewParams);
    }

    private final void setupTransparencySeekBar() {
        SeekBar transparencySeekBar = (SeekBar)this.findCachedView(Id.brushTransparencySB);
        Intrinsics.checkExpressionValueIsNotNull(transparencySeekBar, "brushTransparencySB");
        // Progress maps one-to-one onto 0 to 255, the range toColorWithAlpha expects.
        transparencySeekBar.setMax(255);
        DrawViewModel model = this.viewModel;
        LiveData<Integer> transparency;
        if (model != null) {
            transparency = model.getTransparency();
            if (transparency != null) {
                Integer it = transparency.getValue();
                if (it != null) {
                    SeekBar seekBar = (SeekBar)this.findCachedView(Id.brushTransparencySB);
                    Intrinsics.checkExpressionValueIsNotNull(seekBar, "brushTransparencySB");
                    Intrinsics.checkExpressionValueIsNotNull(it, "it");
                    // As with the size bar, the value is seeded before the listener is attached,
                    // so it is not echoed back.
                    seekBar.setProgress(it);
                }
            }
        }

        transparencySeekBar = (SeekBar)this.findCachedView(Id.brushTransparencySB);
        Intrinsics.checkExpressionValueIsNotNull(transparencySeekBar, "brushTransparencySB");
        final class TransparencyListener extends Lambda implements Function1 {
            TransparencyListener() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                this.onTransparencyChanged(((Number) value).intValue());
                return Unit.INSTANCE;
            }

            public final void onTransparencyChanged(int transparency) {
                DrawViewModel drawViewModel = BrushPickerDialog.this.viewModel;
                if (drawViewModel != null) {
                    drawViewModel.setTransparency(transparency);
                }

            }
        }
        // Every progress change, including one made in code, is forwarded as the new transparency.
        SeekBarKt.setOnProgressChanged(transparencySeekBar, new TransparencyListener());
    }

    /**
     * Skipped when the fragment has no context; otherwise it tints the brush-circle drawable with
     * the derived black and sets it as the preview's background, so transparency 0 gives an opaque
     * black circle.
     */
    private final void updatePreviewColor(int transparency) {
        int color = this.toColorWithAlpha(transparency);
        Context context = this.getContext();
        if (context != null) {
            Drawable drawableCircle = ContextCompat.getDrawable(context, R.drawable.brush_circle);
            DrawableUtils.setDrawableColor(color, drawableCircle, context);
            View sizeView = this.findCachedView(Id.brushSizeView);
            Intrinsics.checkExpressionValueIsNotNull(sizeView, "brushSizeView");
            sizeView.setBackground(drawableCircle);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing here keeps findCachedView from handing out views of the destroyed layout once a
        // new view is created.
        this.clearFindViewByIdCache();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // Inflated without attaching; the fragment machinery adds the returned view to the
        // container.
        return inflater.inflate(R.layout.dialog_brush_picker, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        if (this.viewModel == null) {
            this.dismiss();
        }

        // Both seek bars are seeded and wired before the observers are registered; the observers
        // then keep the preview in step with the view model, whichever side changes it.
        this.setupTransparencySeekBar();
        this.setupSizeSeekBar();
        DrawViewModel model = this.viewModel;
        LiveData<Integer> it;
        if (model != null) {
            it = model.getBrushSize();
            if (it != null) {
                // With the fragment as lifecycle owner, the observer is removed when this dialog
                // is destroyed.
                it.observe(this, new Observer<Integer>() {
                    @Override
                    public final void onChanged(Integer size) {
                        Intrinsics.checkExpressionValueIsNotNull(size, "size");
                        // The size value goes to the preview unchanged, without the 15 offset the
                        // seek bar uses.
                        BrushPickerDialog.this.updateBrushPreviewSize(size);
                    }
                });
            }
        }

        model = this.viewModel;
        if (model != null) {
            it = model.getTransparency();
            if (it != null) {
                it.observe(this, new Observer<Integer>() {
                    @Override
                    public final void onChanged(Integer transparency) {
                        Intrinsics.checkExpressionValueIsNotNull(transparency, "it");
                        BrushPickerDialog.this.updatePreviewColor(transparency);
                    }
                });
            }
        }

    }

    // Clears the cached view lookups.
    @Override
    public void clearFindViewByIdCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    /**
     * Returns null without caching while the fragment has no view; otherwise it caches the lookup
     * result, and a null result is looked up again on the next call because a null entry reads as
     * a miss.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cachedView = (View)this.viewCache.get(id);
        if (cachedView == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }
            cachedView = rootView.findViewById(id);
            this.viewCache.put(id, cachedView);
        }

        return cachedView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkParameterIsNotNull(dialog, "dialog");
        super.onDismiss(dialog);
        DrawViewModel model = this.viewModel;
        if (model != null) {
            // Lets the view model react when the brush dialog closes.
            model.onBrushDismissed();
        }

    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Rejects a null view model and stores it in the new dialog's field; this is the only
         * place that field is set.
         */
        public final BrushPickerDialog newInstance(DrawViewModel viewModel) {
            Intrinsics.checkParameterIsNotNull(viewModel, "viewModel");
            BrushPickerDialog dialog = new BrushPickerDialog();
            dialog.viewModel = viewModel;
            return dialog;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
