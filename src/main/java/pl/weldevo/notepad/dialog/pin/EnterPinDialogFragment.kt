/*
 * Shows a dialog that unlocks a note by fingerprint or by a four-digit PIN and reports the outcome
 * through callbacks passed to newInstance. onViewCreated starts Reprint fingerprint authentication
 * when the view model reports it is available. It then watches the PIN field, wires the cancel
 * button and offers a reminder action that opens an email or no-internet dialog. Each successful
 * path calls onSuccess and dismisses the dialog. Dismissing always cancels any pending fingerprint
 * authentication.
 */
package pl.weldevo.notepad.dialog.pin

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.github.ajalt.reprint.core.AuthenticationFailureReason
import com.github.ajalt.reprint.core.AuthenticationListener
import com.github.ajalt.reprint.core.Reprint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pl.weldevo.notepad.Id
import pl.weldevo.notepad.base.BaseDialogFragment
import pl.weldevo.notepad.feature.email_reminder.SendEmailDialogFragment
import pl.weldevo.notepad.feature.settings.NoInternetDialogFragment
import pl.weldevo.notepad.util.isNetworkOn
import pl.weldevo.winterprincessnotepad.R

class EnterPinDialogFragment : BaseDialogFragment() {

    private val viewModel: LockItemViewModel by lazy { ViewModelProviders.of(this, viewModelFactory).get(LockItemViewModel::class.java)}

    /**
     * Callbacks live only in fields, not in arguments, so any instance not built through
     * newInstance has them null.
     */
    private var onSuccess: (() -> Unit)? = null
    private var onFailure: ((String) -> Unit)? = null


    companion object {
        /**
         * Callbacks are set right after construction and before the dialog is shown, which is what
         * onViewCreated requires.
         */
        fun newInstance(onSuccess: () -> Unit, onFailure: (String) -> Unit): EnterPinDialogFragment {
            return EnterPinDialogFragment().also {
                it.setCallbacks(onSuccess, onFailure)
            }
        }
    }

    private fun setCallbacks(onSuccess: () -> Unit, onFailure: (String) -> Unit) {
        this.onSuccess = onSuccess
        this.onFailure = onFailure
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun clearFindViewByIdCache() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reprint must be initialized before isFingerprintAvailable or authenticate are used in
        // onViewCreated.
        Reprint.initialize(requireActivity())

        return inflater.inflate(R.layout.dialog_fragment_open_locked_note, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without both callbacks there is nobody to notify, so the dialog closes itself at once.
        // This happens, for example, when the system recreates the fragment.
        if(onFailure == null || onSuccess == null) {
            dismiss()
            return
        }

        if (viewModel.isFingerprintAvailable()) {
            setScanFingerVisibility(View.VISIBLE)
            // Authentication keeps running while the dialog is open, alongside PIN entry, until
            // onDismiss cancels it.
            Reprint.authenticate(createFingerprintCallback())
        } else {
            setScanFingerVisibility(View.GONE)
        }

        // The numeric password input type shows a number keypad and masks the digits.
        requireView().findViewById<TextInputEditText>(Id.unlockNoteInputET).inputType =
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD

        bindCancelButton()

        // This attaches the text watcher that checks the PIN on every change.
        watchPinInput()

        // The reminder action closes this dialog first. When isNetworkOn reports a connection it
        // shows the email dialog, and otherwise the no-internet dialog.
        requireView().findViewById<ConstraintLayout>(Id.unlockNoteRemindCL).setOnClickListener {
            dismiss()
            hostActivity?.let {
                val dialog = if (it.isNetworkOn()) {
                    SendEmailDialogFragment.newInstance()
                } else NoInternetDialogFragment.newInstance()
                dialog.show(it.supportFragmentManager, "")
            }
        }
        CoroutineScope(Dispatchers.Main).launch {
        }
    }

    private fun setScanFingerVisibility(visibility : Int) {
        requireView().findViewById<TextView>(Id.unlockNoteScanFingerTV).apply { this.visibility = visibility}
    }

    private fun watchPinInput() {
        requireView().findViewById<TextInputEditText>(Id.unlockNoteInputET).apply {
            this.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {validatePin(s) }
            }) }

    }

    /**
     * The PIN is checked only when exactly four characters are present. For example, typing "123"
     * does nothing, and the fourth digit triggers checkPin. A wrong PIN shows the error text and
     * leaves the dialog open for another try.
     */
    private fun validatePin(str: CharSequence?) {
        if (str?.length == 4) {
            if (viewModel.checkPin(str.toString())) {
                invokeSuccessAndDismiss()
                requireView().findViewById<TextInputLayout>(Id.unlockNoteInputLayout).error = getString(R.string.pin_is_incorrect)
                requireView().findViewById<TextInputLayout>(Id.unlockNoteInputLayout).isErrorEnabled = false
            } else {
                requireView().findViewById<TextInputLayout>(Id.unlockNoteInputLayout).error = getString(R.string.pin_is_incorrect)
                requireView().findViewById<TextInputLayout>(Id.unlockNoteInputLayout).isErrorEnabled = true
            }
        }
    }

    private fun createFingerprintCallback(): AuthenticationListener {
        return object : AuthenticationListener {
            /**
             * A fingerprint failure is only reported to the caller. The dialog stays open so the
             * PIN can still be entered.
             */
            override fun onFailure(failureReason: AuthenticationFailureReason, fingerError: Boolean, errorMessage: CharSequence, maxAttempts: Int, fingerprintId: Int) {
                onFailure?.invoke(errorMessage.toString())
            }

            /**
             * This mirrors the PIN success path: the caller is notified before the dialog closes.
             */
            override fun onSuccess(errMsgId: Int) {
                onSuccess?.invoke()
                dismiss()
            }
        }
    }

    private fun bindCancelButton() {
        val materialButton = requireView().findViewById<MaterialButton>(Id.unlockNoteCancelTVBtn)
        materialButton.setOnClickListener {
            dismiss()
        }
    }

    private fun invokeSuccessAndDismiss() {
        onSuccess?.invoke()
        dismiss()
    }

    /**
     * Cancelling here stops the fingerprint listener from firing callbacks after the dialog is
     * gone, whichever path dismissed it.
     */
    override fun onDismiss(dialog: DialogInterface) {
        Reprint.cancelAuthentication()
        super.onDismiss(dialog)
    }
}
