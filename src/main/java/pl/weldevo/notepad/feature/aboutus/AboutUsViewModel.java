/*
 * Holds no state of its own and only passes the injected Application to BaseViewModel.
 */
package pl.weldevo.notepad.feature.aboutus;

import android.app.Application;

import javax.inject.Inject;

import pl.weldevo.notepad.base.BaseViewModel;

public final class AboutUsViewModel extends BaseViewModel {
    @Inject
    public AboutUsViewModel(Application application) {
        super(application);
    }
}
