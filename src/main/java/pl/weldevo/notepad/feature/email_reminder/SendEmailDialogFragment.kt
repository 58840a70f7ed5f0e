/*
 * Dialog that asks for an email, hands it to RemindPinViewModel for checking, and reacts to the
 * answer. onViewCreated wires the send and cancel buttons first and then starts observing
 * matchResult. A send click only calls checkEmailMatch, and its outcome arrives later through that
 * LiveData. A true result closes the dialog and notifies the host's PinSendListener, while a false
 * one shows an error under the input.
 */
package pl.weldevo.notepad.feature.email_reminder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import pl.weldevo.notepad.base.BaseDialogFragment
import pl.weldevo.notepad.feature.home.HomeActivity
import pl.weldevo.notepad.feature.home.PinSendListener
import pl.weldevo.winterprincessnotepad.R

class SendEmailDialogFragment : BaseDialogFragment() {

  /**
   * Built lazily on first access and scoped to this fragment through ViewModelProviders.of(this),
   * so it outlives configuration changes of the dialog.
   */
  private val viewModel: RemindPinViewModel by lazy { ViewModelProviders.of(this, viewModelFactory).get(RemindPinViewModel::class.java) }
  /**
   * The host must be HomeActivity, its viewModel a PinSendListener. Otherwise first access
   * throws ClassCastException.
   */
  private val pinSendListener: PinSendListener by lazy { (activity as HomeActivity).viewModel as PinSendListener }

  companion object {
    fun newInstance() = SendEmailDialogFragment()
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun clearFindViewByIdCache() {
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return inflater.inflate(R.layout.dialog_fragment_send_email, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupButtons()
    observeMatchResult()
  }

  private fun setupButtons() {
    requireView().findViewById<MaterialButton>(R.id.sendEmailSentTVBtn).setOnClickListener {
      // The raw text is sent as-is. Whether it was accepted comes back only through matchResult.
      viewModel.checkEmailMatch(requireView().findViewById<TextInputEditText>(R.id.sendEmailInputET).text.toString())
    }
    requireView().findViewById<MaterialButton>(R.id.sendEmailCancelTVBtn).setOnClickListener {
      dismiss()
    }
  }

  private fun observeMatchResult() {
    // The fragment itself is the lifecycle owner, so LiveData delivers values only while the
    // fragment is at least started.
    viewModel.matchResult.observe(this, object : Observer<Boolean> {
      override fun onChanged(matches: Boolean) {
        // On success, dismiss() runs and the activity's PinSendListener is told. On failure the dialog
        // stays open with an error.
        if (matches) {
          dismiss()
          pinSendListener.onSendClick()
        } else {
          showInvalidEmail()
        }
      }
    })
  }

  private fun showInvalidEmail() {
    // Helper text is switched off before the error is set, so only the error message shows below
    // the field.
    requireView().findViewById<TextInputLayout>(R.id.sendEmailInputLayout).isHelperTextEnabled = false
    requireView().findViewById<TextInputLayout>(R.id.sendEmailInputLayout).isErrorEnabled = true
    requireView().findViewById<TextInputLayout>(R.id.sendEmailInputLayout).error = getString(R.string.wrong_email_adress)
  }
}
