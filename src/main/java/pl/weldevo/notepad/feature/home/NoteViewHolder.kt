/*
 * Binds one note Item into a grid cell. bind stores the item first, because every helper reads it,
 * and then sets the tick, the background, the sticker, emoticon, reminder and photo icons, and the
 * text or checklist content. The padlock runs last and can hide the content that bindContent has
 * just shown. onItemSelected and onItemClear tint and reset the whole cell while it is dragged.
 */
package pl.weldevo.notepad.feature.home

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import pl.weldevo.notepad.Id
import pl.weldevo.notepad.data.model.Item
import pl.weldevo.notepad.feature.editor.ChecklistAdapter2
import pl.weldevo.notepad.feature.home.grid.ItemTouchViewHolder
import pl.weldevo.notepad.util.ContrastColorUtils
import pl.weldevo.notepad.util.getColorFromPosition
import pl.weldevo.winterprincessnotepad.R

class NoteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), ItemTouchViewHolder {

    private val context: Context
    /**
     * Set only by bind. Calling any helper before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var item: Item

    init {
        context = itemView.context
    }

    private fun freezeChecklist() {
        // Once frozen, the preview list ignores layout requests and scroll calls, so it stays
        // fixed inside the grid cell.
        itemView.findViewById<RecyclerView>(Id.recyclerViewItemChecklist).isLayoutFrozen = true
    }

    private fun applyBackground() {
        // A nonzero stored colour wins, and 0 means no colour is stored. For example,
        // backgroundColor 0 with backgroundPosition 3 takes the colour for position 3 from
        // getColorFromPosition.
        val color = when {
            item.backgroundColor != 0 -> item.backgroundColor
            else -> context.getColorFromPosition(item.backgroundPosition)
        }

        itemView.findViewById<ConstraintLayout>(Id.noteConstraintLayout).setBackgroundColor(color)

        if ("winterprincess" == "normal") {
            val finalTextColor = ContrastColorUtils.pickItemContrastColor(item)
            itemView.findViewById<TextView>(Id.noteText).setTextColor(finalTextColor)
        }
    }

    private fun loadEmoticon() {
        // With no path, a load still pending for the earlier note is cleared and the image is set
        // to a transparent color; its visibility is left as the earlier bind left it.
        if (item.emoticonPath != null) {
            itemView.findViewById<ImageView>(Id.imageViewItemEmoticon).visibility = View.VISIBLE
            Glide.with(itemView.context).load(item.emoticonPath).into(itemView.findViewById<ImageView>(Id.imageViewItemEmoticon))
        } else {
            Glide.with(itemView.context).clear(itemView.findViewById<ImageView>(Id.imageViewItemEmoticon))
            itemView.findViewById<ImageView>(Id.imageViewItemEmoticon).setImageResource(android.R.color.transparent)
        }
    }

    private fun updatePadlock() {
        // For a locked note the text and checklist are hidden whatever bindContent set. An
        // unlocked note keeps bindContent's choice.
        if (item.isLockedByUser) {
            hideTextAndChecklist()
            itemView.findViewById<ImageView>(Id.padlockImageView).visibility = View.VISIBLE
        } else {
            itemView.findViewById<ImageView>(Id.padlockImageView).visibility = View.GONE
        }
    }

    private fun bindContent() {
        // Type 1001 shows plain text and 1002 shows a checklist. Any other value throws, which
        // aborts the bind partway through.
        when (item.type) {
            1001 -> {
                itemView.findViewById<TextView>(Id.noteText).visibility = View.VISIBLE
                itemView.findViewById<RecyclerView>(Id.recyclerViewItemChecklist).visibility = View.GONE
                // A null note gives null text, which leaves the TextView empty.
                itemView.findViewById<TextView>(Id.noteText).text = item.note?.text
            }
            1002 -> {
                itemView.findViewById<TextView>(Id.noteText).visibility = View.GONE
                val checklistRecyclerView = itemView.findViewById<RecyclerView>(Id.recyclerViewItemChecklist)
                checklistRecyclerView.visibility = View.VISIBLE
                // A new adapter is built on each bind, so a recycled cell gets the rows of the
                // note now being bound.
                checklistRecyclerView.adapter = ChecklistAdapter2(item, checklistRecyclerView.context)
                checklistRecyclerView.layoutManager = LinearLayoutManager(checklistRecyclerView.context, LinearLayoutManager.VERTICAL, false)
                freezeChecklist()
            }
            else -> throw IllegalArgumentException("onBindViewHolder got item without any type")
        }
    }

    private fun hideTextAndChecklist() {
        itemView.findViewById<RecyclerView>(Id.recyclerViewItemChecklist).visibility = View.GONE
        itemView.findViewById<TextView>(Id.noteText).visibility = View.GONE
    }

    private fun updatePhotoIcon() {
        // photosList must not be null, or the !! throws.
        val photosCount = item.photosList!!.size

        if (photosCount > 0) {
            itemView.findViewById<ImageView>(Id.imageViewItemPhoto).visibility = View.VISIBLE
        } else {
            itemView.findViewById<ImageView>(Id.imageViewItemPhoto).visibility = View.GONE
        }
    }

    private fun updateReminderIcon() {
        // A whenToRemind of 0L counts as no reminder, and any other value shows the reminder icon.
        val isRemindOn = item.whenToRemind != 0L
        itemView.findViewById<ImageView>(Id.imageViewItemReminder).visibility =
                if (isRemindOn) View.VISIBLE else View.GONE
    }

    private fun updateStickerIcon() {
        // With no path the view is only hidden, and its earlier image stays set.
        if (item.stickerPath != null) {
            Glide.with(itemView.context).load(item.stickerPath).into(itemView.findViewById<ImageView>(Id.imageViewItemSticker))
            itemView.findViewById<ImageView>(Id.imageViewItemSticker).visibility = View.VISIBLE
        } else {
            itemView.findViewById<ImageView>(Id.imageViewItemSticker).visibility = View.GONE
        }
    }

    /**
     * The adapter passes its selection mode here, so the tick container is shown only while
     * selection is on.
     */
    private fun setTickVisible(isVisible: Boolean) {
        itemView.findViewById<ConstraintLayout>(Id.tickContainerGridMenu).visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun bind(isTickVisible: Boolean, item: Item) {
        // Assigned before the helpers run, since each of them reads this field.
        this.item = item

        setTickVisible(isTickVisible)
        applyBackground()
        updateStickerIcon()
        loadEmoticon()
        updateReminderIcon()
        bindContent()
        updatePhotoIcon()
        // Runs last so that a locked note overrides the content visibility set above.
        updatePadlock()
    }

    override fun onItemClear() {
        // When the drag ends, the cell background goes back to 0, which is fully transparent.
        // onItemSelected sets the grey.
        itemView.setBackgroundColor(0)
    }

    /**
     * Tints the whole cell while it is picked up. onItemClear puts the background back.
     */
    override fun onItemSelected() {
        itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorUpperGreyOpa))
    }
}
