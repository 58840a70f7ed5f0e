/*
 * Static setters that write the injected view model and Android injector straight into a
 * BaseActivity's public fields. The instance method injectMembers always throws, so injection has
 * to go through these setters.
 */
package pl.weldevo.notepad.base;

public final class BaseActivityMembersInjector<ViewModel extends BaseViewModel> implements dagger.MembersInjector<BaseActivity<ViewModel>> {
    public static <ViewModel extends BaseViewModel> void injectViewModel(BaseActivity<ViewModel> instance, ViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static <ViewModel extends BaseViewModel> void injectAndroidInjector(BaseActivity<ViewModel> instance, dagger.android.DispatchingAndroidInjector<Object> androidInjector) {
        instance.androidInjector = androidInjector;
    }

    /** This injector holds no providers; the graph injects through the static setters above. */
    @Override
    public void injectMembers(BaseActivity<ViewModel> instance) {
        throw new UnsupportedOperationException("inject through the static setters");
    }
}
