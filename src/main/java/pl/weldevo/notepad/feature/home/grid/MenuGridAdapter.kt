/*
 * Feeds notes from ItemListManager into a grid of NoteViewHolder cells. Stable ids come from the
 * items, and each bind looks its note up again by id. Every synchronization event from the manager
 * redraws the whole grid. Drag moves, swipe removals and the end of a drag are passed on to the
 * manager, and cell clicks are published through a PublishSubject. In selection mode, tapping a
 * cell's tick adds or removes its id in selectedIds and rebinds the cell, which scales it to 0.95
 * when selected and back to 1 when not.
 */
package pl.weldevo.notepad.feature.home.grid

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Point
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pl.weldevo.notepad.Id
import pl.weldevo.notepad.data.model.Item
import pl.weldevo.notepad.data.realm.ItemListManager
import pl.weldevo.notepad.feature.home.NoteViewHolder
import pl.weldevo.winterprincessnotepad.R
import rx.Observable
import subject.PublishSubject

class MenuGridAdapter(display: Display, private val notesProvider: ItemListManager) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemTouchAdapter {

    /**
     * Ids of the ticked notes. Only disableSelection empties this list.
     */
    private val selectedIds = ArrayList<Long>()
    private var selectionMode = false
    private val itemClicked: PublishSubject<Item> = PublishSubject.create()
    private val screenHeight: Int

    init {
        // Must be set before any observer is registered, which is why it runs in init. Stable ids
        // let RecyclerView match cells to notes across notifyDataSetChanged.
        setHasStableIds(true)
        val size = Point()
        display.getSize(size)
        screenHeight = size.y

        // Each synchronization event rebinds every cell. An error only prints its stack trace, and
        // after onError the subscription gets no further events.
        notesProvider.observeSynchronization().subscribe(
                { notifyDataSetChanged() },
                {
                    it.printStackTrace()

                }
        )
    }

    private fun setGridItemHeight(itemView: View) {
        val layoutParameters = itemView.layoutParams as GridLayoutManager.LayoutParams
        // Each cell is 20% of the display height, so 1920 px gives 384 px. The cast expects the
        // parent RecyclerView to use a GridLayoutManager.
        layoutParameters.height = (screenHeight * 0.2f).toInt()
        itemView.layoutParams = layoutParameters
    }

    private fun animateScale(view: View, newScale: Float) {
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", newScale)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", newScale)
        scaleX.duration = 200
        scaleY.duration = 200

        val scale = AnimatorSet()
        scale.play(scaleX).with(scaleY)

        // Both animators run together for 200 ms, so one listener on scaleX is enough to
        // invalidate the parent on each frame.
        scaleX.addUpdateListener {
            (view.parent as View?)?.invalidate()
        }
        scale.start()
    }

    private fun updateTickState(item: Item, holder: NoteViewHolder) {
        // Outside selection mode the tick and the scale are left as they are.
        if (!selectionMode) return

        val view: View
        val newScale: Float
        // A selected note gets check_circle_on, a tinted tick background and a scale of 0.95.
        // Otherwise it gets check_circle_off, a transparent background and a scale of 1.
        if (selectedIds.contains(item.id)) {
            holder.itemView.findViewById<ImageView>(Id.deleteTickItemGridImageView).setImageDrawable(ContextCompat.getDrawable(holder.itemView.context, R.drawable.check_circle_on))
            holder.itemView.findViewById<ConstraintLayout>(Id.tickContainerGridMenu).setBackgroundColor(ContextCompat.getColor(holder.itemView.context, R.color.bg_selected_note_to_delete))

            view = holder.itemView
            newScale = 0.95f
        } else {
            holder.itemView.findViewById<ImageView>(Id.deleteTickItemGridImageView).setImageDrawable(ContextCompat.getDrawable(holder.itemView.context, R.drawable.check_circle_off))
            holder.itemView.findViewById<ConstraintLayout>(Id.tickContainerGridMenu).setBackgroundColor(ContextCompat.getColor(holder.itemView.context, R.color.transparent))

            view = holder.itemView
            newScale = 1f
        }

        animateScale(view, newScale)
    }

    private fun bindItemClick(holder: NoteViewHolder, item: Item) {
        holder.itemView.setOnClickListener {
            // Publishes the Item captured when this cell was last bound.
            itemClicked.onNext(item)
        }
    }

    private fun bindTickClick(holder: NoteViewHolder) {
        holder.itemView.findViewById<ConstraintLayout>(Id.tickContainerGridMenu).setOnClickListener {
            // The row's place now, which a move or removal may have changed since it was bound.
            val position = holder.adapterPosition
            // Toggles the id: present means removed, absent means added.
            if (selectedIds.contains(getItemId(position))) {
                selectedIds.remove(getItemId(position))
            } else {
                selectedIds.add(getItemId(position))
            }

            // Rebinding this cell runs updateTickState, which animates the new state.
            notifyItemChanged(position)
        }
    }

    override fun onDragEnded() {
        // The order is saved once, when the drag ends, not on every single move.
        notesProvider.saveOrder()
    }

    override fun onItemDismiss(position: Int) {
        // The manager drops the item first, so getItemCount already matches when RecyclerView
        // reacts to the removal.
        notesProvider.onItemRemoved(position)
        notifyItemRemoved(position)
    }

    fun bindHolder(holder: NoteViewHolder, position: Int) {
        // If no note matches the id, for example -1, the holder is left with its previous content.
        notesProvider.findItemById(getItemId(position))?.let {
            bindItemClick(holder, it)
            bindTickClick(holder)

            updateTickState(it, holder)
            // Passes selectionMode so the holder shows or hides the tick container.
            holder.bind(selectionMode, it)
        }
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        // Reports every move as accepted.
        notesProvider.moveItem(fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
        return true
    }

    override fun getItemCount() = notesProvider.getItemCount()

    override fun getItemId(position: Int) = try {
        // An IllegalStateException here makes the id -1L.
        val item = notesProvider.getItem(position)!!
        item.id
    } catch (e: IllegalStateException) {
        -1L
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoteViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val view = inflater.inflate(R.layout.item_grid_menu, parent, false)
        setGridItemHeight(view)
        return NoteViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindHolder(holder as NoteViewHolder, position)
    }

    /**
     * Returns the live list itself, so callers see later changes to it.
     */
    fun getSelectedIds() = selectedIds

    fun observeItemClicks(): Observable<Item> {
        return itemClicked.asObservable()
    }

    fun enableSelection() {
        selectionMode = true
        // Rebinds every cell so that each one shows its tick container.
        notifyDataSetChanged()
    }

    fun disableSelection() {
        selectionMode = false
        // Cleared before the rebind, so no cell is drawn as ticked.
        selectedIds.clear()
        notifyDataSetChanged()
    }
}
