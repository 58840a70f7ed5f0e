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
import pl.weldevo.notepad.data.model.Sticker;
import pl.weldevo.winterprincessnotepad.R;

/**
 * Adapter class use with recyclerView containing stickers as grid.
 */
public final class StickerPickerAdapter extends RecyclerView.Adapter {
    /**
     * The constructor inserts a null at index 0, drawn as the choose_sticker icon, which passes
     * null on click. The sticker that was at index 0 moves to position 1.
     */
    private final RealmList<Sticker> items;
    private final int selectedPosition;
    private final Function1<Sticker, Unit> onStickerClicked;

    /**
     * @param itemsList        list of all stickers loaded from realm database.
     * @param selectedPosition position of item which you want to show selected.
     * @param onStickerClicked callback which will be executed on item click.
     */
    public StickerPickerAdapter(RealmList<Sticker> itemsList,
                                int selectedPosition,
                                Function1<? super Sticker, Unit> onStickerClicked) {
        this.items = itemsList;
        this.selectedPosition = selectedPosition;
        // The cast only narrows the generic type. The callback receives elements of items, or null
        // for the first slot.
        this.onStickerClicked = (Function1<Sticker, Unit>) onStickerClicked;
        // first slot shows the choose_sticker icon instead of a sticker
        items.add(0, null);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((StickerViewHolder) holder, position);
    }


    @Override
    public StickerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_picker, viewGroup, false);
        return new StickerViewHolder(view);
    }


    /**
     * bind onclick listener to every item in list.
     *
     * @param viewHolder ViewHolder class which has view with clickListener to attach.
     * @param position   position of item in list.
     */
    public void bindItem(final StickerViewHolder viewHolder, final int position) {
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

            /**
             * execute callback given in argument; the first item passes null.
             */
            @Override
            public final void onClick(View clickedView) {
                // The zero check uses the position captured at bind time. The sticker is read at
                // the current adapter position when the click happens.
                onStickerClicked.invoke(position != 0 ? items.get(viewHolder.getAdapterPosition()) : null);
            }
        });

        // The sticker image is bound only when the list has at least one element.
        if (items.size() > 0) {
            bindSticker(viewHolder, position);
        }

        // selectedPosition is compared with raw list positions. A selectedPosition of 0 ticks the
        // icon slot.
        ImageView selectionTick = (ImageView) viewHolder.itemView.findViewById(Id.selectionTick);
        selectionTick.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
    }


    /**
     * bind photo to item in list.
     *
     * @param viewHolder ViewHolder class which has imageView to attach.
     * @param position   position of item in list.
     */
    private void bindSticker(StickerViewHolder viewHolder, int position) {
        // The first slot shows the choose_sticker drawable instead of a sticker image.
        if (position == 0) {
            Context context = viewHolder.itemView.getContext();
            Glide.with(context).load(Integer.valueOf(R.drawable.choose_sticker))
                    .into((ImageView) viewHolder.itemView.findViewById(Id.image));
        } else {
            String path = this.items.get(position).getPath();
            loadSticker(viewHolder, position, path);
        }
    }


    /**
     * load photo of the sticker at given position.
     *
     * @param viewHolder ViewHolder class which has imageView to attach.
     * @param position   position of item in list.
     * @param path       path of the sticker.
     */
    private void loadSticker(StickerViewHolder viewHolder, int position, String path) {
        // The path is read again from the element at position. Any position above 0 must hold a
        // non-null sticker.
        Glide.with(viewHolder.itemView.getContext())
                .load(items.get(position).getPath())
                .into((ImageView) viewHolder.itemView.findViewById(Id.image));
    }


    /**
     * ViewHolder for a single sticker item.
     */
    public final class StickerViewHolder extends RecyclerView.ViewHolder {

        public StickerViewHolder(View itemView) {
            super(itemView);
        }
    }
}
