package pl.weldevo.notepad.base;

public final class BaseActivityMembersInjector<ViewModel extends BaseViewModel> implements f.b<BaseActivity<ViewModel>> {
    /**
     * Direct field writes; viewModel and androidInjector must stay non-private for these setters
     * to compile.
     */
    public static <ViewModel extends BaseViewModel> void injectViewModel(BaseActivity<ViewModel> instance, ViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static <ViewModel extends BaseViewModel> void injectAndroidInjector(BaseActivity<ViewModel> instance, f.c.c_2<Object> androidInjector) {
        instance.androidInjector = androidInjector;
    }
}
