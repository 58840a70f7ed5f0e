/*
 * Declares the injector for ColorPickerDialog; its Builder, an AndroidInjector.Factory, creates
 * one injector per dialog instance.
 */
package pl.weldevo.notepad.core.di.modules;

import dagger.android.AndroidInjector;
import pl.weldevo.notepad.feature.draw.picker.ColorPickerDialog;

public interface DrawToolOptionsSubcomponent extends AndroidInjector<ColorPickerDialog> {

    interface Builder extends AndroidInjector.Factory<ColorPickerDialog> { }

}
