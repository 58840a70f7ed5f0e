package pl.weldevo.notepad.base;

public final class BaseFragmentMembersInjector<ViewModel extends BaseViewModel> implements f.b<BaseFragment<ViewModel>> {
    /**
     * Direct field write; viewModel must stay non-private.
     */
    public static <ViewModel extends BaseViewModel> void injectViewModel(BaseFragment<ViewModel> instance, ViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
