package pl.weldevo.notepad.base;

public final class BaseFragmentMembersInjector<ViewModel extends BaseViewModel> implements dagger.MembersInjector<BaseFragment<ViewModel>> {
    /**
     * Direct field write; viewModel must stay non-private.
     */
    public static <ViewModel extends BaseViewModel> void injectViewModel(BaseFragment<ViewModel> instance, ViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    /** This injector holds no providers; the graph injects through the static setter above. */
    @Override
    public void injectMembers(BaseFragment<ViewModel> instance) {
        throw new UnsupportedOperationException("inject through the static setter");
    }
}
