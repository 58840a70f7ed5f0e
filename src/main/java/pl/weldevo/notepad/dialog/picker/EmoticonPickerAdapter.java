package pl.weldevo.notepad.dialog.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.realm.RealmList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import pl.weldevo.notepad.Id;
import pl.weldevo.notepad.data.model.Emoticon;
import pl.weldevo.winterprincessnotepad.R;

/**
 * Adapter class use with recyclerView containing emoticons as grid.
 */
public final class EmoticonPickerAdapter extends RecyclerView.Adapter {
    /**
     * The constructor inserts a null at index 0 of the caller's list, so that list is changed and
     * grows by one. The emoticon that was at index 0 moves to position 1.
     */
    private final RealmList<Emoticon> items;
    private final int selectedPosition;
    private final Function1<Emoticon, Unit> onEmoticonPicked;

    /**
     * @param itemsList        list of all emoticons loaded from realm database.
     * @param selectedPosition position of item which you want to show selected.
     * @param onEmoticonPicked callback which will be executed on item click.
     */
    public EmoticonPickerAdapter(RealmList<Emoticon> itemsList,
                                 int selectedPosition,
                                 Function1<? super Emoticon, Unit> onEmoticonPicked) {
        this.items = itemsList;
        this.selectedPosition = selectedPosition;
        // The cast only narrows the generic type. The callback receives elements of items only, or
        // null for the first slot.
        this.onEmoticonPicked = (Function1<Emoticon, Unit>) onEmoticonPicked;
        // first slot shows the emoticons icon instead of an emoticon
        items.add(0, null);
    }


    @Override
    public int getItemCount() {
        // The count includes the placeholder, so 5 emoticons give 6 items.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((EmoticonViewHolder) holder, position);
    }


    @Override
    public EmoticonViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_picker, viewGroup, false);
        return new EmoticonViewHolder(view);
    }


    /**
     * bind onclick listener to every item in list.
     *
     * @param viewHolder ViewHolder class which has view with clickListener to attach.
     * @param position   position of item in list.
     */
    public void bindItem(final EmoticonViewHolder viewHolder, final int position) {
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

            /**
             * execute callback given in argument.
             */
            @Override
            public final void onClick(View clickedView) {
                // Position 0 holds the null placeholder, so clicking the first slot invokes the
                // callback with null. The position is read when the click happens.
                onEmoticonPicked.invoke(items.get(viewHolder.getAdapterPosition()));
            }
        });

        // After the constructor the list holds at least the placeholder, so this is true for any
        // list passed in.
        if (items.size() > 0) {
            bindEmoticon(viewHolder, position);
        }
        // selectedPosition is compared with positions that include the placeholder. The emoticon
        // at original index 2 is ticked when selectedPosition is 3.
        ImageView selectionTick = (ImageView) viewHolder.itemView.findViewById(Id.selectionTick);
        selectionTick.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
    }


    /**
     * bind photo to item in list.
     *
     * @param viewHolder ViewHolder class which has imageView to attach.
     * @param position   position of item in list.
     */
    private void bindEmoticon(EmoticonViewHolder viewHolder, int position) {
        // Position 0 must not reach loadEmoticon. Its element is null, and getPath would throw.
        if (position == 0) {
            Context context = viewHolder.itemView.getContext();
            Glide.with(context).load(Integer.valueOf(R.drawable.emoticons))
                    .into((ImageView) viewHolder.itemView.findViewById(Id.image));
        } else {
            loadEmoticon(viewHolder, position);
        }
    }


    /**
     * load photo of the emoticon at given position.
     *
     * @param viewHolder ViewHolder class which has imageView to attach.
     * @param position   position of item in list.
     */
    private void loadEmoticon(EmoticonViewHolder viewHolder, int position) {
        // Called only for position 1 or higher, where the element is an emoticon.
        Glide.with(viewHolder.itemView.getContext())
                .load(items.get(position).getPath())
                .into((ImageView) viewHolder.itemView.findViewById(Id.image));
    }


    /**
     * ViewHolder for a single emoticon item.
     */
    public final class EmoticonViewHolder extends RecyclerView.ViewHolder {
        public EmoticonViewHolder(View itemView) {
            super(itemView);
        }
    }

}
