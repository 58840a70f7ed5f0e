/*
 * A dialog for setting a first PIN, plus a recovery email, for one item. The set button reads the
 * new PIN, the confirmation and the email, and passes them to the view model's validateNewPin. On
 * success, the PIN, the email, the item's locked flag and the Pin lock method are written in that
 * order. The optional callback then receives true and the dialog closes. On failure, an error is
 * shown on the confirm or email layout. The item's id is saved with the instance state, and the
 * item is reloaded from it when the dialog is recreated.
 */
package pl.weldevo.notepad.dialog.pin;

import android.os.Bundle;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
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
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.KProperty;

import pl.weldevo.notepad.Id;
import pl.weldevo.notepad.base.BaseDialogFragment;
import pl.weldevo.notepad.data.model.Item;
import pl.weldevo.notepad.util.AppPreferences;
import pl.weldevo.winterprincessnotepad.R;

public final class CreatePinDialogFragment extends BaseDialogFragment
{
    /**
     * Set by newInstance or by callers directly, and replaced by the reloaded item on recreation.
     * onSaveInstanceState writes nothing while it is null.
     */
    public Item item;
    /** The lock dialog's callback, told the note is locked once the PIN is set. */
    Function1<? super Boolean, Unit> valueCallback;
    /**
     * Wraps the LockItemViewModel lookup; the view model is created on the first getViewModel()
     * call.
     */
    private final Lazy viewModelLazy$delegate;
    /**
     * Maps view ids to found views, emptied in onDestroyView.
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
     * The email is saved right after the PIN and before the item is locked and the lock method
     * set. dismiss() runs last.
     */
    private final void savePin(String pin, String email) {
        getViewModel().savePin(pin);
        getViewModel().saveEmail(email);
        getViewModel().setItemLocked(true);
        getViewModel().setLockType(AppPreferences.LockMethod.Pin);
        // The callback is optional; when it is null, saving and dismissing still happen.
        if (valueCallback != null) {
            valueCallback.invoke(true);
        }
        this.dismiss();
    }

    /**
     * The first call runs the constructor's lazy initializer; later calls return the same
     * instance.
     */
    private final LockItemViewModel getViewModel() {
        Lazy lazy = this.viewModelLazy$delegate;
        return (LockItemViewModel) lazy.getValue();
    }

    /**
     * Hiding the popup before reading the fields means it is closed after every press of set,
     * whether or not validation passes.
     */
    private final void onSetClicked() {
        CardView createPinEmailInfoPopupCV = (CardView) this.findCachedViewById(Id.createPinEmailInfoPopupCV);

        // The email info popup is hidden on every submit, before validation,
        // whatever the result.
        createPinEmailInfoPopupCV.setVisibility(View.GONE);
        TextInputEditText createPinNewInput = (TextInputEditText) this.findCachedViewById(Id.createPinNewInput);
        // String.valueOf turns a null Editable into the text "null", so validateNewPin always
        // receives three non-null strings.
        String pinString = String.valueOf(createPinNewInput.getText());
        TextInputEditText createPinConfirmEdit = (TextInputEditText) this.findCachedViewById(Id.createPinConfirmEdit);
        String confirmPinString = String.valueOf(createPinConfirmEdit.getText());
        TextInputEditText createPinEnterEmailInput = (TextInputEditText) this.findCachedViewById(Id.createPinEnterEmailInput);
        String emailString = String.valueOf(createPinEnterEmailInput.getText());
        // Only Ok saves and dismisses. Each failure changes one or two layouts and leaves the
        // dialog open, and any other result does nothing.
        switch (getViewModel().validateNewPin(pinString, confirmPinString, emailString)) {
            case Ok:
                savePin(pinString, emailString);
                break;
            case WrongEmail:
                showInvalidEmail();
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
     * Shows the mismatch on the confirm layout. The email layout's error state is not touched
     * here.
     */
    private final void showPinMismatch() {
        TextInputLayout createPinConfirmLayout = (TextInputLayout) this.findCachedViewById(Id.createPinConfirmLayout);
        createPinConfirmLayout
                .setError(
                        this
                                .getString(R.string.entered_pin_doesnt_match));
        createPinConfirmLayout = (TextInputLayout) this.findCachedViewById(Id.createPinConfirmLayout);
        createPinConfirmLayout.setErrorEnabled(true);
    }

    /**
     * Uses the same confirm layout as a mismatch, with the too-short message instead.
     */
    private final void showPinTooShort() {
        TextInputLayout createPinConfirmLayout = (TextInputLayout) this.findCachedViewById(Id.createPinConfirmLayout);
        createPinConfirmLayout
                .setError(this.getString(R.string.pin_is_to_short));

        createPinConfirmLayout = (TextInputLayout) this.findCachedViewById(Id.createPinConfirmLayout);
        createPinConfirmLayout.setErrorEnabled(true);
    }

    /**
     * The confirm layout's error is switched off first, so a PIN error from an earlier press is
     * not shown together with the email error.
     */
    private final void showInvalidEmail() {
        TextInputLayout createPinConfirmLayout = (TextInputLayout) this.findCachedViewById(Id.createPinConfirmLayout);
        createPinConfirmLayout.setErrorEnabled(false);
        TextInputLayout createPinEnterEmailLayout = (TextInputLayout) this.findCachedViewById(Id.createPinEnterEmailLayout);

        createPinEnterEmailLayout.setErrorEnabled(true);
        createPinEnterEmailLayout = (TextInputLayout) this.findCachedViewById(Id.createPinEnterEmailLayout);
        createPinEnterEmailLayout.setError(this.getString(R.string.email_is_incorrect));
    }


    /**
     * Cancel only dismisses: no PIN, email or lock flag is written and the callback is not
     * invoked.
     */
    private final void setupCancelButton() {
        MaterialButton createPinCancelBtn = (MaterialButton) this.findCachedViewById(Id.createPinCancelBtn);
        createPinCancelBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View it) {
                dismiss();
            }
        });
    }

    /**
     * A click runs the full read, validate and save path in onSetClicked.
     */
    private final void setupSetButton() {
        MaterialButton createPinSetBtn = (MaterialButton) this.findCachedViewById(Id.createPinSetBtn);
        createPinSetBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View it) {
                onSetClicked();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                  ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_fragment_create_new_pin, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On recreation the item is reloaded from the saved id, which is -1 when the key is
        // absent. If no item loads, dismiss() runs and the method returns before any listener is
        // set.
        if (savedInstanceState != null) {
            // When the key is absent, the id is -1, which loadItem receives as it is.
            getViewModel().loadItem(savedInstanceState.getLong("itemID", -1L));
            // If no item can be restored, the dialog closes and the method returns before any
            // listener is attached or input type set.
            if (getViewModel().getItem() == null) {
                this.dismiss();
                return;
            }

            // The view model keeps the item it loaded, so the value read here is the one loadItem
            // just produced.
            Item loadedItem = getViewModel().getItem();

            // In this class, item is assigned here and in newInstance; it is public, so callers may
            // also set it directly.
            this.item = loadedItem;
        }

        // Reached on a first show, or on recreation once the item has been restored. getView() is
        // non-null from this callback on, so the cached lookups find their views.
        this.setupSetButton();
        this.setupCancelButton();
        CardView createPinEmailInfoPopupCV = (CardView) this.findCachedViewById(Id.createPinEmailInfoPopupCV);

        // A tap on the popup hides it, the same as pressing set does.
        createPinEmailInfoPopupCV.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View it) {
                CardView createPinEmailInfoPopupCV = (CardView) findCachedViewById(Id.createPinEmailInfoPopupCV);

                createPinEmailInfoPopupCV.setVisibility(View.GONE);
            }
        });
        TextInputEditText createPinNewInput = (TextInputEditText) this.findCachedViewById(Id.createPinNewInput);

        // Digit keyboard with hidden input for both PIN fields; the email field keeps its
        // layout-defined input type.
        createPinNewInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        TextInputEditText createPinConfirmEdit = (TextInputEditText) this.findCachedViewById(Id.createPinConfirmEdit);
        createPinConfirmEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        createPinConfirmEdit = (TextInputEditText) this.findCachedViewById(Id.createPinConfirmEdit);

        // Masking is set explicitly on both PIN fields, after their input types, so the characters
        // stay hidden.
        createPinConfirmEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        createPinNewInput = (TextInputEditText) this.findCachedViewById(Id.createPinNewInput);
        createPinNewInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The id is written before super so the key is in the bundle that onViewCreated later
        // reads back with its -1 default.
        if (this.item != null) {
            long itemId = item.realmGet$id();
            outState.putLong("itemID", itemId);
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    public void clearFindViewByIdCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    // Looks views up in the fragment's root view and caches them by id.
    public View findCachedViewById(int viewId) {
        // The map is created on first use and emptied, not discarded, when the view is destroyed.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cachedView = (View) this.viewCache.get(viewId);
        View view = cachedView;
        if (cachedView == null) {
            View rootView = this.getView();
            // With no root view, null is returned and nothing is cached, so a later call can still
            // find the view.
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

    public CreatePinDialogFragment() {
        // The lambda runs on the first getValue(), when the fragment can provide its view model
        // factory.
        viewModelLazy$delegate = LazyKt.lazy(new Function0<LockItemViewModel>() {
            @Override
            public LockItemViewModel invoke() {
                BaseDialogFragment fragment = CreatePinDialogFragment.this;
                // Scoped to this fragment, so every lookup while it lives returns the same
                // instance.
                ViewModel viewModel = ViewModelProviders.of(fragment, fragment.getViewModelFactory()).get(LockItemViewModel.class);
                return (LockItemViewModel) viewModel;
            }
        });
    }

     /**
      * Holds one Kotlin property reference describing the viewModel getter.
      */
     static final KProperty[] propertyDelegates;
     public static final Companion companion;

    static {
        PropertyReference1Impl reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CreatePinDialogFragment.class), "viewModel",
                "getViewModel()Lpl/weldevo/notepad/feature/lock/LockItemViewModel;");
        Reflection.property1(reference);
        propertyDelegates = new KProperty[]{reference};
        // The companion is created in the same static block, after the property reference.
        companion = new CreatePinDialogFragment.Companion((DefaultConstructorMarker) null);
    }

    public static final class Companion {

        /**
         * The item must not be null, because its id is read here. The item is kept on the
         * fragment, and onSaveInstanceState later writes its id under "itemID".
         */
        public final CreatePinDialogFragment newInstance(Item item) {
            CreatePinDialogFragment fragment = new CreatePinDialogFragment();
            Bundle arguments = new Bundle();
            arguments.putLong("itemID", item.realmGet$id());
            fragment.item = item;
            return fragment;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
