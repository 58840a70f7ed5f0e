package pl.weldevo.notepad.dialog.alert;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import kotlin.Unit;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import pl.weldevo.notepad.Id;
import pl.weldevo.notepad.base.BaseDialogFragment;
import pl.weldevo.winterprincessnotepad.R;

/**
 * Dialog with a title, a description and two buttons. A text left null is not set, so the view
 * keeps whatever the layout gives it.
 */
public final class AlertDialogFragment extends BaseDialogFragment {

    public static final Companion companion = new Companion(null);

    private String title;
    private String description;
    private String positiveText;
    private Function0<Unit> positiveCallback;
    private Function0<Unit> negativeCallback;
    private HashMap viewCache;

    private final void setupButtons() {
        MaterialButton alertPositiveBtn = (MaterialButton) this.findCachedViewById(Id.alertPositiveBtn);
        alertPositiveBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View it) {
                // Each button runs its callback first, if there is one, and then calls dismiss(). A
                // null callback only skips the call.
                if (positiveCallback != null) {
                    positiveCallback.invoke();
                }

                dismiss();
            }
        });

        MaterialButton alertNegativeBtn = (MaterialButton) this.findCachedViewById(Id.alertNegativeBtn);

        alertNegativeBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View it) {
                if (negativeCallback != null) {
                    negativeCallback.invoke();
                }
                dismiss();
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache here makes the next lookup call getView() again instead of returning a
        // view kept from before.
        this.clearFindViewByIdCache();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                  ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.custom_alert, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a positive callback, dismiss() runs at once. The views below are still filled
        // and wired afterwards.
        if (positiveCallback == null) {
            this.dismiss();
        }

        String titleText = title;
        if (title != null) {
            TextView alertTitleTV = (TextView) this.findCachedViewById(Id.alertTitleTV);
            alertTitleTV.setText(titleText);
        }

        String descriptionText = description;
        if (description != null) {
            TextView alertDescriptionTV = (TextView) this.findCachedViewById(Id.alertDescriptionTV);
            alertDescriptionTV.setText(descriptionText);
        }

        String positiveButtonText = positiveText;
        if (positiveText != null) {
            MaterialButton alertPositiveBtn = (MaterialButton) this.findCachedViewById(Id.alertPositiveBtn);
            alertPositiveBtn.setText(positiveButtonText);
        }

        this.setupButtons();
    }

    @Override
    public void clearFindViewByIdCache() {
        if (viewCache != null) {
            viewCache.clear();
        }

    }

    // Looks views up in the fragment's root view and caches them by id.
    public View findCachedViewById(int viewId) {
        // Created on first use and emptied in onDestroyView. When getView() is null, this returns
        // null and caches nothing. A view that is not found is stored as null, so it is looked up
        // again on every call.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cachedView = (View) this.viewCache.get(viewId);
        View view = cachedView;
        if (cachedView == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            } else {
                view = rootView.findViewById(viewId);
                this.viewCache.put(viewId, view);
            }
        }

        return view;
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Every argument may be null. The values go only into fields and nothing is put in an
         * arguments Bundle.
         */
        public final AlertDialogFragment newInstance(Function0<Unit> onPositiveBtnClicked, Function0<Unit> onNegativeBtnClicked, String title, String description, String positiveText) {
            AlertDialogFragment alertDialogFragment = new AlertDialogFragment();
            alertDialogFragment.negativeCallback = onNegativeBtnClicked;
            alertDialogFragment.positiveCallback = onPositiveBtnClicked;
            alertDialogFragment.title = title;
            alertDialogFragment.description = description;
            alertDialogFragment.positiveText = positiveText;
            return alertDialogFragment;
        }

        // Each set bit of the mask replaces the matching text argument with null.
        public static AlertDialogFragment newInstanceWithDefaults(AlertDialogFragment.Companion companion,
                                                                  Function0 onPositiveBtnClicked,
                                                                  Function0 onNegativeBtnClicked,
                                                                  String title,
                                                                  String description,
                                                                  String positiveText, int defaultsMask,
                                                                  Object ignored) {
            // Bits 4, 8 and 16 null title, description and positiveText. Bits 1 and 2 leave the
            // callbacks as passed. For example, mask 12 keeps only positiveText. The last
            // parameter is never read.
            return companion.newInstance(onPositiveBtnClicked, onNegativeBtnClicked,
                    (defaultsMask & 4) != 0 ? null : title, (defaultsMask & 8) != 0 ? null : description, (defaultsMask & 16) != 0 ? null : positiveText);
        }
    }
}
