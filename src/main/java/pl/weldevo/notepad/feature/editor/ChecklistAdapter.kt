/*
 * Shows the checklist rows of the view model's current item as a RecyclerView list, each row with
 * a check icon, a line image and an editable text field. Binding a row sets up a click toggle that
 * writes through noteViewModel.updateItem, a Delete key listener that removes empty rows, and the
 * holder's own ChecklistTextWatcher, whose row index is reset on every bind. The watcher turns
 * typed or pasted newlines into new rows by calling checklistChangeListener.createItem at position
 * + 1 and then the notify helpers. It also records focusPosition, so the next bind moves the
 * cursor to the right row. The row count is the size of checklistItems, which is read once from
 * the view model when the adapter is built.
 */
package pl.weldevo.notepad.feature.editor

import android.graphics.PorterDuff
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import pl.weldevo.notepad.util.ContrastColorUtils
import pl.weldevo.winterprincessnotepad.R

class ChecklistAdapter(private val noteViewModel: NoteEditorViewModel,
                       var checklistChangeListener: ChecklistItemCreator) :
        RecyclerView.Adapter<ChecklistAdapter.ChecklistViewHolder>() {

    override fun getItemCount() = checklistItems.size

    /**
     * Row to focus on the next bind. A value of -1 means none has been chosen, and then the last
     * row takes focus.
     */
    private var focusPosition = -1

    /**
     * Contrast tint picked from the item. It is applied to the icon, the line and the text only
     * inside the flavor checks.
     */
    private var textColor: Int = 0

    /**
     * Read once when the adapter is built. The !! throws if the item, its checklist or the list is
     * null, so the view model must already hold an item with a checklist.
     */
    private val checklistItems = noteViewModel.item?.checklist?.checklistItems!!

    init {
        textColor = ContrastColorUtils.pickItemContrastColor(noteViewModel.item!!)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChecklistAdapter.ChecklistViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_create_note_checklist, parent, false)

        // Each holder gets its own watcher, attached once in the holder's init. Later binds reuse
        // it and only change its position.
        return ChecklistViewHolder(view, ChecklistTextWatcher())
    }

    /**
     * These helpers only notify RecyclerView. The list must already have been changed through the
     * view model or the listener before they are called.
     */
    private fun removeItemAt(position: Int) {
        notifyItemRemoved(position)
    }

    private fun insertItemAt(position: Int) {
        notifyItemInserted(position)
    }

    private fun refreshList() {
        notifyDataSetChanged()
    }

    private fun focusEditText(holder: ChecklistViewHolder) {
        // Puts the cursor after the last character before asking for focus, so typing continues at
        // the end of the row.
        holder.itemView.findViewById<ChecklistItemEditText>(R.id.textViewChecklistItem).setSelection(holder.itemView.findViewById<ChecklistItemEditText>(R.id.textViewChecklistItem).length())
        holder.itemView.findViewById<ChecklistItemEditText>(R.id.textViewChecklistItem).requestFocus()
    }

    private fun updateCheckIcon(checked: Boolean, view: ImageView) {
        if (checked) {
            Glide.with(view.context).load(R.drawable.check_on).into(view)
        } else {
            Glide.with(view.context).load(R.drawable.check_off).into(view)

        }
        // Tinting is applied only for the "normal" theme flavor
        if ("winterprincess" == "normal")
            view.setColorFilter(textColor, PorterDuff.Mode.MULTIPLY)
    }

    override fun onBindViewHolder(holder: ChecklistViewHolder, position: Int) {
        // Throws if the row or its checkStatement is null.
        val checked = checklistItems[position]?.checkStatement!!
        updateCheckIcon(checked, holder.itemView.findViewById(R.id.imageViewChecklistItem))
        holder.itemView.findViewById<ImageView>(R.id.imageViewChecklistItem).setOnClickListener {
            // Reads adapterPosition when the click happens, not the bound position, so the toggle
            // hits the row's current index after inserts or removes. The icon changes at once,
            // before the stored value is updated.
            val newCheckStatement = !checklistItems[holder.adapterPosition]!!.checkStatement
            updateCheckIcon(newCheckStatement, holder.itemView.findViewById(R.id.imageViewChecklistItem))
            noteViewModel.updateItem {
                checklistItems[holder.adapterPosition]!!.checkStatement = newCheckStatement
            }
        }
        Glide.with(holder.itemView.context).load(R.drawable.checklist_line).into(holder.itemView.findViewById<ImageView>(R.id.imageViewLineChecklist))
        if ("winterprincess" == "normal") {
            holder.itemView.findViewById<ImageView>(R.id.imageViewLineChecklist).setColorFilter(textColor, PorterDuff.Mode.MULTIPLY)
            holder.itemView.findViewById<ChecklistItemEditText>(R.id.textViewChecklistItem).setTextColor(textColor)
        }

        // Must come before setText. setText fires onTextChanged, and the watcher has to write this
        // row's text back to this row, not to the row it was last bound to.
        holder.textWatcher.setPosition(position)
        holder.itemView.findViewById<ChecklistItemEditText>(R.id.textViewChecklistItem).setOnKeyListener(null)
        try {
            // An IllegalStateException from setText is printed, and binding carries on with
            // whatever text the field already holds.
            holder.itemView.findViewById<ChecklistItemEditText>(R.id.textViewChecklistItem).setText(checklistItems[position]!!.text)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }

        holder.itemView.findViewById<ChecklistItemEditText>(R.id.textViewChecklistItem).setOnKeyListener { view, keyCode, keyEvent ->
            if (keyEvent.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_DEL) {
                // Delete on an empty row removes it only when other rows remain. A lone last row
                // left empty is stored as empty text instead. The key-up is consumed in both cases.
                if (itemCount > 1 && itemCount > holder.adapterPosition && holder.itemView.findViewById<EditText>(R.id.textViewChecklistItem).text.isEmpty()) {
                    // The view model removes at the bound position, the adapter is notified at the
                    // current one, and a full refresh rebinds every row so each watcher gets its
                    // new index.
                    noteViewModel.removeChecklistItem(position)
                    removeItemAt(holder.adapterPosition)
                    refreshList()
                    true
                } else {
                    if (itemCount == 1 && holder.itemView.findViewById<EditText>(R.id.textViewChecklistItem).text.isEmpty()) {
                        // Example: with one row left, the user clears it and presses Delete. The
                        // row stays, and "" is stored at index 0.
                        noteViewModel.updateChecklistItem("",0)
                    }
                    true
                }
            } else {
                false
            }
        }

        // Example: with 3 rows and focusPosition -1, row 2 is focused. Once set, focusPosition is
        // not reset here, so later binds of that row focus it again.
        if (focusPosition == position || itemCount - 1 == position && focusPosition == -1) {
            focusEditText(holder)
        }
    }

    fun setTextColor(textColor: Int) {
        refreshList()
        this@ChecklistAdapter.textColor = textColor
    }

    inner class ChecklistViewHolder(itemView: View, var textWatcher: ChecklistAdapter.ChecklistTextWatcher) : RecyclerView.ViewHolder(itemView) {

        init {
            // Attached once for the holder's lifetime. Rebinding does not add another watcher.
            itemView.findViewById<ChecklistItemEditText>(R.id.textViewChecklistItem).addTextChangedListener(textWatcher)
        }
    }

    inner class ChecklistTextWatcher : TextWatcher {

        /**
         * Index of the row this watcher writes to. onBindViewHolder sets it.
         */
        private var position: Int = 0

        fun setPosition(position: Int) {
            this.position = position

        }

        override fun afterTextChanged(s: Editable) {}

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(newString: CharSequence, start: Int, before: Int, count: Int) {
            val text = newString.toString()
            // Skips positions past the end of the list. Empty text matches no branch, so nothing
            // is stored.
            if (position < checklistItems.size) {
                when {
                    text.isNotEmpty() -> {

                        when {
                            // Example: "milk\n" has its last newline at index 4 with length 5, so
                            // "milk" is stored and an empty row is created below it. A lone "\n"
                            // has length 1 and falls through to the plain newline branch.
                            text.length - 1 == text.lastIndexOf("\n") && text.length > 1 -> {
                                val newString = text.substring(0, text.length - 1)
                                noteViewModel.updateChecklistItem(newString,position)
                                if (text.isNotEmpty()) {
                                    // A null text makes the new row start empty.
                                    checklistChangeListener.createItem(null, position + 1)
                                    insertItemAt(position + 1)
                                    refreshList()
                                }


                                // The shortened text is written again. It goes through the view
                                // model when the row is a managed Realm object, and is set on the
                                // object directly otherwise.
                                if (checklistItems[position]!!.isManaged) {
                                    val newString2 = text.substring(0, text.length - 1)
                                    noteViewModel.updateChecklistItem(newString2,position)
                                } else {
                                    val newString2 = text.substring(0, text.length - 1)
                                    checklistItems[position]!!.text = newString2
                                }
                                // The next bind focuses the new empty row.
                                focusPosition = position + 1
                            }
                            //Wklejanie linii i innych znaków
                            text.contains("\n") && !text.endsWith("\n") -> {
                                // Example: pasting "a\nb\nc" keeps "a" in this row, then inserts
                                // "c" and then "b" at position + 1, leaving the order a, b, c.
                                // Empty pasted lines create no row.
                                val newContent = text.split("\n")[0]
                                //update current checklistItem, left empty by a new line at its start
                                noteViewModel.updateChecklistItem(newContent,position)

                                //add new items, the last line first, so each lands below this row in order
                                for (newLine in text.split("\n").drop(1).reversed()) if (newLine.isNotEmpty()) {
                                    checklistChangeListener.createItem(newLine, position + 1)
                                    insertItemAt(position + 1)
                                    refreshList()
                                }

                                // Focus stays on the edited row, not on the pasted ones.
                                focusPosition = position
                            }
                            //Tworzenie linii
                            text.endsWith("\n") && text.length > 1 -> {

                                val indexOfNewEntry = text.indexOf("\n")

                                when (indexOfNewEntry) {
                                    0 -> { //nowa linia na początku
                                        noteViewModel.updateChecklistItem("",position)
                                        // Example: "\nabc\n" leaves this row empty and creates a
                                        // new row "abc" below it, which then takes focus.
                                        val newContent = text.replace("\n", "")
                                        //add new line
                                        if (newContent.isNotEmpty()) {
                                            checklistChangeListener.createItem(newContent, position + 1)
                                            insertItemAt(position + 1)
                                            refreshList()
                                            focusPosition = position + 1
                                        }
                                    }
                                    else -> {
                                        //nowa linia z treścią po lewej
                                        if (text.length == 1 && text.contains("\n")) {
                                            //obsługa pustej linii
                                            noteViewModel.updateChecklistItem("",position)
                                        } else {
                                            noteViewModel.updateChecklistItem(text,position)
                                        }
                                    }
                                }
                            }
                            //Nowa linia po prawej
                            text.contains("\n") -> {
                                // A lone "\n" stores empty text, and the refresh rebinds the field
                                // so the newline disappears from view.
                                noteViewModel.updateChecklistItem("",position)
                                refreshList()
                            }
                            //Wpisywanie tekstu
                            else -> {
                                // Plain typing stores the whole text on every change, with no row
                                // added.
                                noteViewModel.updateChecklistItem(text,position)
                            }
                        }
                    }
                }
            }

        }
    }
}
