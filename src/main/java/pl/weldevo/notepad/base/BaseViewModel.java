/*
 * Base view model that builds its AppConfig from fixed booleans, three fixed strings and two
 * values read from ColorPalette.
 */
package pl.weldevo.notepad.base;

import android.app.Application;

import app.lib.core.config.AppConfig;
import app.purchase.NoAdsViewModel;

import kotlin.jvm.internal.Intrinsics;

import pl.weldevo.notepad.util.ColorPalette;

public abstract class BaseViewModel extends NoAdsViewModel {

    public BaseViewModel(Application application) {
        super(application);
        Intrinsics.checkParameterIsNotNull(application, "application");
    }

    @Override
    public AppConfig createConfig() {
        boolean isEnabled = ColorPalette.isFlagSet();
        // ColorPalette.enabled is a boxed Boolean, so it is checked for null before booleanValue
        // unboxes it; a null fails the check with an exception instead of an unboxing
        // NullPointerException.
        Boolean bool = ColorPalette.enabled;
        Intrinsics.checkExpressionValueIsNotNull(bool, "NotepadConstants.isDesignedForFamily");
        return new AppConfig(false, isEnabled, false, true, bool.booleanValue(), "ca-app-pub-0000000000000000/0000000001", null, "ca-app-pub-0000000000000000/0000000002", "ca-app-pub-0000000000000000/0000000003", null);
    }
}
