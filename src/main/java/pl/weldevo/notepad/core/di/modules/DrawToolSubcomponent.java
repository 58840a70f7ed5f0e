/*
 * Declares the injector for BrushPickerDialog; its Builder, an AndroidInjector.Factory, creates
 * one injector per dialog instance.
 */
package pl.weldevo.notepad.core.di.modules;

import dagger.android.AndroidInjector;
import pl.weldevo.notepad.feature.draw.picker.BrushPickerDialog;

public interface DrawToolSubcomponent extends AndroidInjector<BrushPickerDialog> {

    interface Builder extends AndroidInjector.Factory<BrushPickerDialog> { }

}
