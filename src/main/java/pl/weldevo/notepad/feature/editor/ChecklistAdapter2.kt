/*
 * Shows at most four entries of an Item's checklist as read-only rows in a RecyclerView. The entry
 * list is taken from the item once, in init, and getItemCount and onBindViewHolder both read it
 * afterwards. Each bind uses Glide to set the check icon and line image, and fills the row's text
 * from the entry at that position. A contrast colour is picked from the item once per adapter.
 */
package pl.weldevo.notepad.feature.editor

import android.content.Context
import android.graphics.PorterDuff
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import io.realm.RealmList
import pl.weldevo.notepad.data.model.ChecklistItem
import pl.weldevo.notepad.data.model.Item
import pl.weldevo.notepad.Id
import pl.weldevo.notepad.util.ContrastColorUtils
import pl.weldevo.winterprincessnotepad.R

class ChecklistAdapter2(private val item: Item, private val context: Context) :
  RecyclerView.Adapter<ChecklistAdapter2.ChecklistViewHolder>() {
  /**
   * Set only in init, and only when item.checklist and its entry list are both non-null; otherwise
   * any later read throws UninitializedPropertyAccessException, so the item must carry a
   * checklist.
   */
  private lateinit var checklistItems: RealmList<ChecklistItem>
  private val color: Int = ContrastColorUtils.pickItemContrastColor(item)

  /**
   * Runs on every bind, so a recycled holder always gets the icon for its current entry rather
   * than one left over from its last position.
   */
  private fun setCheckIcon(checked: Boolean, view: ImageView) {
    if (checked) {
      Glide.with(context).load(R.drawable.check_on).into(view)
    } else {
      Glide.with(context).load(R.drawable.check_off).into(view)
    }
  }

  init {
    item.checklist?.checklistItems?.let { checklistItems = it }
  }

  override fun onBindViewHolder(holder: ChecklistViewHolder, position: Int) {
    // The !! throws if the RealmList holds a null at this position.
    val checklistItem = checklistItems[position]!!
    val checked = checklistItem.checkStatement

    val checkImage = holder.itemView.findViewById<ImageView>(Id.imageViewChecklistItemCheck)
    setCheckIcon(checked, checkImage)

    Glide.with(context).load(R.drawable.checklist_line)
      .into(holder.itemView.findViewById<ImageView>(Id.imageViewChecklistLine))

    // Focusable together with TYPE_NULL input, so the row text can take focus while no soft
    // keyboard is requested for editing it.
    holder.itemView.findViewById<TextView>(Id.textViewChecklistItem).isFocusable = true
    holder.itemView.findViewById<TextView>(Id.textViewChecklistItem).isFocusableInTouchMode = true
    holder.itemView.findViewById<TextView>(Id.textViewChecklistItem).inputType = InputType.TYPE_NULL
    holder.itemView.findViewById<TextView>(Id.textViewChecklistItem).text = checklistItems[position]!!.text

    // Tinting applies only to the "normal" flavour type; this build's flavour type is "winterprincess"
    if ("winterprincess" == "normal") {
      holder.itemView.findViewById<TextView>(Id.textViewChecklistItem).setTextColor(color)
      holder.itemView.findViewById<ImageView>(Id.imageViewChecklistLine)
        .setColorFilter(color, PorterDuff.Mode.MULTIPLY)
      holder.itemView.findViewById<ImageView>(Id.imageViewChecklistItemCheck)
        .setColorFilter(color, PorterDuff.Mode.MULTIPLY)
    }

    holder.itemView.isClickable = false
  }

  override fun getItemCount(): Int {
    // Caps the row count at four: a list of 7 entries shows 4, and a list of 2 shows 2.
    return if (checklistItems.size > 4) 4 else checklistItems.size
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChecklistViewHolder {
    val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_checklist_gridnote, parent, false)
    // Asks the parent and its ancestors not to intercept the current touch gesture; this runs each
    // time a new holder is created.
    parent.requestDisallowInterceptTouchEvent(true)
    return ChecklistViewHolder(view)
  }

  inner class ChecklistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
