/*
 * Dialog for choosing a drawing color, bound to a DrawViewModel passed in through
 * Companion.newInstance. A ColorPickerView seeded from the current color pushes every color it
 * emits to setColor, five palette buttons call selectPaletteColor with their slot, and observers
 * on the current-color and palette LiveData repaint the swatch views. The window is made
 * title-less with a transparent background before the layout is inflated, view lookups are cached
 * until the view is destroyed, and closing the dialog is reported through onColorDismissed.
 */
package pl.weldevo.notepad.feature.draw.picker;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

import pl.weldevo.notepad.Id;
import pl.weldevo.notepad.base.BaseDialogFragment;
import pl.weldevo.notepad.feature.draw.DrawViewModel;
import pl.weldevo.notepad.util.ContextUtilsKt;
import pl.weldevo.winterprincessnotepad.R;

import top.defaults.colorpicker.ColorObserver;
import top.defaults.colorpicker.ColorPickerView;

public final class ColorPickerDialog extends BaseDialogFragment {
    public static final Companion Companion = new Companion(null);
    /**
     * Set only by Companion.newInstance; a null value makes onViewCreated dismiss the dialog.
     */
    private DrawViewModel viewModel;
    /**
     * Id-to-view cache filled by findCachedView and emptied in onDestroyView.
     */
    private HashMap viewCache;

    /**
     * Each new current color repaints the current-color swatch; updates that arrive while the
     * fragment has no context are dropped.
     */
    private final void observeCurrentColor() {
        DrawViewModel model = this.viewModel;
        LiveData<Integer> currentColor;
        if (model != null) {
            currentColor = model.getCurrentColor();
            if (currentColor != null) {
                // With the fragment as lifecycle owner, updates are delivered only while the
                // dialog is active, and the observer is removed on destroy.
                currentColor.observe(this, new Observer<Integer>() {
                        @Override
                        public final void onChanged(Integer color) {
                            Context context = ColorPickerDialog.this.getContext();
                            if (context != null) {
                                ImageView currentView = (ImageView)ColorPickerDialog.this.findCachedView(Id.colorPickerColorCurrentIV);
                                Intrinsics.checkExpressionValueIsNotNull(currentView, "colorPickerColorCurrentIV");
                                Intrinsics.checkExpressionValueIsNotNull(color, "it");
                                ContextUtilsKt.setColorChooserBtnColor(context, currentView, color);
                            }
                        }
                    });
            }
        }

    }

    /**
     * The palette list must hold at least six entries, since indices 0 to 5 are read. Index 0
     * paints the same current-color view that observeCurrentColor paints, so whichever update
     * arrives later is what shows there.
     */
    private final void observePalette() {
        DrawViewModel model = this.viewModel;
        LiveData<List<Integer>> paletteData;
        if (model != null) {
            paletteData = model.getPalette();
            if (paletteData != null) {
                paletteData.observe(this, new Observer() {
                    @Override
                    public void onChanged(Object value) {
                        this.updatePalette((List<Integer>)value);
                        }

                        public final void updatePalette(List<Integer> palette) {
                            Context context = ColorPickerDialog.this.getContext();
                            if (context != null) {
                                ImageView colorView = (ImageView)ColorPickerDialog.this.findCachedView(Id.colorPickerColorCurrentIV);
                                Intrinsics.checkExpressionValueIsNotNull(colorView, "colorPickerColorCurrentIV");
                                ContextUtilsKt.setColorChooserBtnColor(context, colorView, ((Number)palette.get(0)).intValue());
                                // Indices 1 to 5 go to the numbered swatches and match the slot
                                // numbers that setupPaletteClicks sends.
                                colorView = (ImageView)ColorPickerDialog.this.findCachedView(Id.colorPickerColor1IV);
                                Intrinsics.checkExpressionValueIsNotNull(colorView, "colorPickerColor1IV");
                                ContextUtilsKt.setColorChooserBtnColor(context, colorView, ((Number)palette.get(1)).intValue());
                                colorView = (ImageView)ColorPickerDialog.this.findCachedView(Id.colorPickerColor2IV);
                                Intrinsics.checkExpressionValueIsNotNull(colorView, "colorPickerColor2IV");
                                ContextUtilsKt.setColorChooserBtnColor(context, colorView, ((Number)palette.get(2)).intValue());
                                colorView = (ImageView)ColorPickerDialog.this.findCachedView(Id.colorPickerColor3IV);
                                Intrinsics.checkExpressionValueIsNotNull(colorView, "colorPickerColor3IV");
                                ContextUtilsKt.setColorChooserBtnColor(context, colorView, ((Number)palette.get(3)).intValue());
                                colorView = (ImageView)ColorPickerDialog.this.findCachedView(Id.colorPickerColor4IV);
                                Intrinsics.checkExpressionValueIsNotNull(colorView, "colorPickerColor4IV");
                                ContextUtilsKt.setColorChooserBtnColor(context, colorView, ((Number)palette.get(4)).intValue());
                                colorView = (ImageView)ColorPickerDialog.this.findCachedView(Id.colorPickerColor5IV);
                                Intrinsics.checkExpressionValueIsNotNull(colorView, "colorPickerColor5IV");
                                ContextUtilsKt.setColorChooserBtnColor(context, colorView, ((Number)palette.get(5)).intValue());
                            }

                        }
                    });
            }
        }

    }

    /**
     * Wires each numbered swatch to selectPaletteColor with its own slot, 1 to 5; the
     * current-color swatch gets no click handler. It needs the view to exist, because
     * findCachedView returns null before then.
     */
    private final void setupPaletteClicks() {
        ((ImageView)this.findCachedView(Id.colorPickerColor5IV)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DrawViewModel model = ColorPickerDialog.this.viewModel;
                if (model != null) {
                    model.selectPaletteColor(5);
                }

            }
        });
        ((ImageView)this.findCachedView(Id.colorPickerColor4IV)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DrawViewModel model = ColorPickerDialog.this.viewModel;
                if (model != null) {
                    model.selectPaletteColor(4);
                }

            }
        });
        ((ImageView)this.findCachedView(Id.colorPickerColor3IV)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DrawViewModel model = ColorPickerDialog.this.viewModel;
                if (model != null) {
                    model.selectPaletteColor(3);
                }

            }
        });
        ((ImageView)this.findCachedView(Id.colorPickerColor2IV)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DrawViewModel model = ColorPickerDialog.this.viewModel;
                if (model != null) {
                    model.selectPaletteColor(2);
                }

            }
        });
        ((ImageView)this.findCachedView(Id.colorPickerColor1IV)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DrawViewModel model = ColorPickerDialog.this.viewModel;
                if (model != null) {
                    model.selectPaletteColor(1);
                }

            }
        });
    }

    /**
     * Seeds the picker with the current color, or with Color.WHITE when there is none.
     */
    private final void applyInitialColor() {
        DrawViewModel model = this.viewModel;
        if (model != null) {
            LiveData<Integer> currentColor = model.getCurrentColor();
            if (currentColor != null) {
                Integer it = currentColor.getValue();
                if (it != null) {
                    ColorPickerView picker = (ColorPickerView)this.findCachedView(Id.colorPicker);
                    Intrinsics.checkExpressionValueIsNotNull(it, "it");
                    picker.setInitialColor(it);
                    // Returning here skips the white fallback below.
                    return;
                }
            }
        }

        ((ColorPickerView)this.findCachedView(Id.colorPicker)).setInitialColor(Color.WHITE);
    }

    /**
     * Must run before the layout is inflated, because Window.requestFeature is only allowed before
     * content is added; onCreateView calls it first for that reason.
     */
    private final void setupWindow() {
        Dialog dialog = this.getDialog();
        Window backgroundWindow = null;
        Window window;
        if (dialog != null) {
            window = dialog.getWindow();
        } else {
            window = null;
        }

        // With no dialog or no window, the window is left unstyled.
        if (window != null) {
            // Removes the dialog's title bar so only the inflated layout is shown.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            // The window is fetched a second time for the background change.
            dialog = this.getDialog();
            if (dialog != null) {
                backgroundWindow = dialog.getWindow();
            }

            if (backgroundWindow != null) {
                // A transparent background lets only the layout's own background
                // shows.
                backgroundWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }

    private final void setupColorPickerListener() {
        ColorPickerView picker = (ColorPickerView)this.findCachedView(Id.colorPicker);
        // A null lookup, as when the fragment has no view, leaves the picker without a subscriber.
        if (picker != null) {
            picker.subscribe(new ColorObserver() {
                @Override
                public final void onColor(int color, boolean fromUser, boolean shouldPropagate) {
                    DrawViewModel model = ColorPickerDialog.this.viewModel;
                    if (model != null) {
                        model.setColor(color);
                    }

                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the cached views here stops them from being returned for a later layout.
        this.clearFindViewByIdCache();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        this.setupWindow();
        return inflater.inflate(R.layout.dialog_color_picker, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Without a view model, the dialog is dismissed, but the setup below still runs; each
        // view-model access there checks for null.
        if (this.viewModel == null) {
            this.dismiss();
        }

        this.observePalette();
        this.observeCurrentColor();
        this.applyInitialColor();
        this.setupColorPickerListener();
        this.setupPaletteClicks();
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
     * Lazily creates the cache and returns null without caching when the fragment has no view. A
     * null lookup result is retried on the next call, since a null entry reads as a miss.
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
            // Tells the view model the color dialog has closed.
            model.onColorDismissed();
        }

    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The only setter of viewModel; it is kept in a field rather than the arguments bundle, so
         * a dialog built any other way has none.
         */
        public final ColorPickerDialog newInstance(DrawViewModel viewModel) {
            Intrinsics.checkParameterIsNotNull(viewModel, "viewModel");
            ColorPickerDialog dialog = new ColorPickerDialog();
            dialog.viewModel = viewModel;
            return dialog;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
