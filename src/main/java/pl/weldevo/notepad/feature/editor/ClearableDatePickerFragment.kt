package pl.weldevo.notepad.feature.editor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import pl.weldevo.winterprincessnotepad.R

/**
 * Library date picker with an extra clear button in its button bar.
 */
class ClearableDatePickerFragment : DatePickerDialog() {

  /**
   * Must be set before the clear button is tapped; if it is null, the click throws.
   */
  var clearListener: ClearListener? = null

  interface ClearListener {
    fun onClear()
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  companion object {
    /**
     * initialize must run before the dialog is shown, which is why construction goes through here.
     */
    fun newInstance(callBack: DatePickerDialog.OnDateSetListener, year: Int, month: Int, day: Int): ClearableDatePickerFragment {
      val cdpf = ClearableDatePickerFragment()
      cdpf.initialize(callBack, year, month, day)
      return cdpf
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // Let the date picker build its own layout
    val dateTimeLayout: View = super.onCreateView(inflater, container, savedInstanceState)!!
    // Next we insert our clear button into the button bar, which is a LinearLayout
    val parent = dateTimeLayout.findViewById<View>(R.id.mdtp_done_background) as LinearLayout
    val clearButton = inflater.inflate(R.layout.date_picker_dialog_clear_button, parent, false)
    parent.addView(clearButton, 0) // add before everything else, i. e. at the leftmost position
    // style the clear button like the dialog's own buttons
    val button = clearButton as Button
    button.setTextColor(accentColor)
    // activity!! holds here because onCreateView only runs while the fragment is attached.
    button.typeface = ResourcesCompat.getFont(activity!!, R.font.robotomedium)
    button.setOnClickListener {
      clearListener!!.onClear()
    }
    return dateTimeLayout
  }
}
