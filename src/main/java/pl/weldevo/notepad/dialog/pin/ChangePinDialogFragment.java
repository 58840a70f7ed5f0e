/*
 * A dialog for changing an existing PIN from three number fields: the old PIN, the new PIN and a
 * confirmation. The reset button reads all three texts and passes them to the view model's
 * changePin. The result decides between two outcomes. On success, the new PIN is saved, the lock
 * method is set to Pin and the dialog closes. On failure, an error message is shown on one input
 * layout. The view model is created lazily on first use and scoped to this fragment. Views are
 * looked up once and cached by id until the view is destroyed.
 */
package pl.weldevo.notepad.dialog.pin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.KProperty;

import pl.weldevo.notepad.Id;
import pl.weldevo.notepad.base.BaseDialogFragment;
import pl.weldevo.notepad.util.AppPreferences;
import pl.weldevo.winterprincessnotepad.R;

public final class ChangePinDialogFragment extends BaseDialogFragment {

    public static final Companion companion;
    /**
     * Wraps the LockItemViewModel lookup; nothing is created until getViewModel() first reads it.
     */
    private final Lazy viewModelLazy$delegate;
    /**
     * Maps view ids to found views. It is created on the first lookup and emptied in
     * onDestroyView.
     */
    private HashMap viewCache;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after super means views from the destroyed layout are not returned once a new
        // view is created.
        this.clearFindViewByIdCache();
    }

    /**
     * The three raw field texts go to the view model unchanged; the length, match and old-PIN
     * checks are all made inside changePin.
     */
    private final void attemptPinChange(String oldPinValue, String newPinValue, String confirmPinValue) {
        // Only Ok saves and calls dismiss(). Each failure sets an error on one field and leaves the
        // dialog as it is. Any other result does nothing.
        switch (getViewModel().changePin(oldPinValue, newPinValue, confirmPinValue)) {
            case Ok:
                savePin(newPinValue);
                break;
            case WrongPin:
                showWrongPin();
                break;
            case PinNotMatch:
                showPinMismatch();
                break;
            case PinTooShort:
                showPinTooShort();
                break;
            default:
                break;
        }
    }

    /**
     * The PIN is stored first, then the lock method set to Pin. The dialog is dismissed last, after
     * all view model writes.
     */
    private final void savePin(String pin) {
        getViewModel().savePin(pin);
        getViewModel().setLockType(AppPreferences.LockMethod.Pin);
        this.dismiss();
    }

    /**
     * The first call runs the initializer set in the constructor. Later calls return that same
     * view model instance.
     */
    private final LockItemViewModel getViewModel() {
        Lazy lazy = this.viewModelLazy$delegate;
        return (LockItemViewModel) lazy.getValue();
    }

    /**
     * String.valueOf turns a null Editable into the text "null" instead of throwing, so changePin
     * always receives three non-null strings.
     */
    private final void onSubmitClicked() {
        TextInputEditText changePinOldInput = (TextInputEditText) this.findCachedViewById(Id.changePinOldInput);
        String oldPinValue = String.valueOf(changePinOldInput.getText());
        TextInputEditText changePinNewEdit = (TextInputEditText) this.findCachedViewById(Id.changePinNewEdit);
        String newPinValue = String.valueOf(changePinNewEdit.getText());
        TextInputEditText changePinConfirmInput = (TextInputEditText) this.findCachedViewById(Id.changePinConfirmInput);
        attemptPinChange(oldPinValue, newPinValue, String.valueOf(changePinConfirmInput.getText()));
    }

    /**
     * The mismatch message goes on the confirm layout, and any error still shown on the old PIN
     * layout is switched off.
     */
    private final void showPinMismatch() {
        TextInputLayout changePinConfirmLayout = (TextInputLayout) this.findCachedViewById(Id.changePinConfirmLayout);
        changePinConfirmLayout.setError(this.getString(R.string.entered_pin_doesnt_match));
        TextInputLayout changePinOldPinLayout = (TextInputLayout) this.findCachedViewById(Id.changePinOldPinLayout);
        changePinOldPinLayout.setErrorEnabled(false);
        TextInputLayout changePinConfirmLayout2 = (TextInputLayout) this.findCachedViewById(Id.changePinConfirmLayout);
        changePinConfirmLayout2.setErrorEnabled(true);
    }

    /**
     * Uses the same confirm layout as a mismatch but with the too-short message. The old PIN
     * layout's error is switched off afterwards.
     */
    private final void showPinTooShort() {
        TextInputLayout changePinConfirmLayout = (TextInputLayout) this.findCachedViewById(Id.changePinConfirmLayout);
        changePinConfirmLayout.setError(
                this.getString(R.string.pin_is_to_short));
        changePinConfirmLayout = (TextInputLayout) this.findCachedViewById(Id.changePinConfirmLayout);

        changePinConfirmLayout.setErrorEnabled(true);
        TextInputLayout changePinOldPinLayout = (TextInputLayout) this.findCachedViewById(Id.changePinOldPinLayout);
        changePinOldPinLayout.setErrorEnabled(false);
    }

    /**
     * Only the old PIN layout is changed here; an error already shown on the confirm layout stays
     * as it was.
     */
    private final void showWrongPin() {
        TextInputLayout changePinOldPinLayout = (TextInputLayout) this.findCachedViewById(Id.changePinOldPinLayout);
        changePinOldPinLayout.setErrorEnabled(true);
        changePinOldPinLayout = (TextInputLayout) this.findCachedViewById(Id.changePinOldPinLayout);
        changePinOldPinLayout
                .setError(this
                        .getString(R.string.wrong_pin));
    }

    /**
     * Cancel only dismisses the dialog; no view model method is called.
     */
    private final void setupCancelButton() {
        MaterialButton changePinCancelBtn = (MaterialButton) this.findCachedViewById(Id.changePinCancelBtn);

        changePinCancelBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View it) {
                ChangePinDialogFragment.this.dismiss();
            }
        });
    }

    /**
     * This button is the submit action: a click runs the full read, validate and save path through
     * onSubmitClicked.
     */
    private final void setupResetButton() {
        MaterialButton changePinResetBtn = (MaterialButton) this.findCachedViewById(Id.changePinResetBtn);
        changePinResetBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View it) {
                onSubmitClicked();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                  ViewGroup container,
                  Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_fragment_change_pin, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are attached first. Both steps need getView(), which is non-null from this
        // callback on, so every cached lookup finds its view.
        setupResetButton();
        setupCancelButton();
        TextInputEditText changePinOldInput = (TextInputEditText) this.findCachedViewById(Id.changePinOldInput);
        // Sets a digit keyboard with hidden characters. The same flags are set on all three
        // fields.
        changePinOldInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        TextInputEditText changePinNewEdit = (TextInputEditText) this.findCachedViewById(Id.changePinNewEdit);
        changePinNewEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        TextInputEditText changePinConfirmInput = (TextInputEditText) this.findCachedViewById(Id.changePinConfirmInput);
        changePinConfirmInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    }

    @Override
    public void clearFindViewByIdCache() {
        if (viewCache != null) {
            viewCache.clear();
        }

    }

    // Looks views up in the fragment's root view and caches them by id.
    public View findCachedViewById(int viewId) {
        // The map is created on first use, so a fragment whose view is never looked up never
        // allocates it.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cachedView = (View) this.viewCache.get(viewId);
        View view = cachedView;
        if (cachedView == null) {
            View rootView = this.getView();
            // Before onCreateView has returned, or after the view is destroyed, there is no root
            // view: null is returned and nothing is cached.
            if (rootView == null) {
                return null;
            } else {
                // A view that is not found is stored as null, so it is looked up again on every
                // later call.
                view = rootView.findViewById(viewId);
                this.viewCache.put(viewId, view);
            }
        }

        return view;
    }

    public ChangePinDialogFragment() {
        // The lambda runs on the first getValue(), not at construction. By then the fragment is
        // attached and can provide its factory.
        viewModelLazy$delegate = LazyKt.lazy(new Function0<LockItemViewModel>() {
            @Override
            public LockItemViewModel invoke() {
                BaseDialogFragment fragment = ChangePinDialogFragment.this;
                // Scoped to this fragment, so repeated lookups while the fragment lives return the
                // same instance.
                ViewModel viewModel = ViewModelProviders.of(fragment, fragment.getViewModelFactory()).get(LockItemViewModel.class);
                return (LockItemViewModel) viewModel;
            }
        });
    }

    static {
        // This static block runs before the one at the end of the class, so the companion exists
        // before propertyDelegates is filled.
        companion = new ChangePinDialogFragment.Companion((DefaultConstructorMarker) null);
    }

    /**
     * Holds one Kotlin property reference describing the viewModel getter; it is filled by the
     * last static block.
     */
    static final KProperty[] propertyDelegates;

    public static final class Companion {

        /**
         * Takes no arguments, because all the data the dialog works on is reached through the view
         * model.
         */
        public final ChangePinDialogFragment newInstance() {
            return new ChangePinDialogFragment();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        // The reference names the viewModel property and the JVM signature of its getter;
        // property1 registers it before it is stored in the array.
        PropertyReference1Impl reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ChangePinDialogFragment.class), "viewModel",
                "getViewModel()Lpl/weldevo/notepad/feature/lock/LockItemViewModel;");
        Reflection.property1(reference);
        propertyDelegates = new KProperty[]{reference};
    }
}
