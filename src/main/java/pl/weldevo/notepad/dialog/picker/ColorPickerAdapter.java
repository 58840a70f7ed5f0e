package pl.weldevo.notepad.dialog.picker;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import io.realm.RealmList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import pl.weldevo.notepad.Id;
import pl.weldevo.notepad.data.model.NoteBackground;
import pl.weldevo.notepad.util.DrawableUtils;
import pl.weldevo.winterprincessnotepad.R;

/**
 * Adapter class use with recyclerView containing colors as grid.
 */
public final class ColorPickerAdapter extends RecyclerView.Adapter {
    /**
     * Each element's colour value is drawn as a circle. Clicks hand the element itself to
     * onColorClicked.
     */
    private final RealmList<NoteBackground> items;
    private final int selectedPosition;
    private final Function1<NoteBackground, Unit> onColorClicked;

    /**
     * @param itemsList        list of colors to show.
     * @param selectedPosition position of item which you want to show selected.
     * @param onColorClicked   callback which will be executed on item click.
     */
    public ColorPickerAdapter(RealmList<NoteBackground> itemsList,
                              int selectedPosition,
                              Function1<? super NoteBackground, Unit> onColorClicked) {
        this.items = itemsList;
        this.selectedPosition = selectedPosition;
        // The cast only narrows the generic type. The callback is only ever invoked with elements
        // read from items.
        this.onColorClicked = (Function1<NoteBackground, Unit>) onColorClicked;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ColorViewHolder) holder, position);
    }


    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_picker, viewGroup, false);
        return new ColorViewHolder(view);
    }


    /**
     * bind onclick listener to every item in list.
     *
     * @param viewHolder ViewHolder class which has view with clickListener to attach.
     * @param position   position of item in list.
     */
    public void bindItem(final ColorViewHolder viewHolder, int position) {
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

            /**
             * execute callback given in argument.
             */
            @Override
            public final void onClick(View clickedView) {
                // The position is read when the click happens, not captured at bind time, so a
                // recycled holder reports the item it currently shows.
                NoteBackground item = items.get(viewHolder.getAdapterPosition());
                // A null element throws here instead of reaching the callback.
                if (item == null) {
                    throw new NullPointerException();
                }
                onColorClicked.invoke(item);
            }
        });

        if (items.size() > 0) {
            bindColorSwatch(viewHolder, position);
        }
        // The tick is matched against the bind position. Only the item at selectedPosition gets
        // it.
        ImageView selectionTick = (ImageView) viewHolder.itemView.findViewById(Id.selectionTick);
        selectionTick.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
    }


    /**
     * bind color drawable to every item on list.
     *
     * @param viewHolder ViewHolder class which has imageView to attach.
     * @param position   position of item in list.
     */
    private void bindColorSwatch(ColorViewHolder viewHolder, int position) {
        ImageView image = (ImageView) viewHolder.itemView.findViewById(Id.image);
        // This clears any drawable left on the recycled holder's image. The swatch itself goes on
        // the item background below.
        image.setImageDrawable(null);

        Context context = viewHolder.itemView.getContext();
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.oval_color_drawable);
        // Every element must be non-null here. A null element fails on getColorValue.
        int colorValue = items.get(position).getColorValue();
        DrawableUtils.setDrawableColor(
                colorValue, drawable, viewHolder.itemView.getContext());
        // The tinted oval becomes the item view's background, so the colour appears behind the
        // image view, not inside it.
        viewHolder.itemView.setBackground(drawable);
    }


    /**
     * ViewHolder for a single color item.
     */
    public final class ColorViewHolder extends RecyclerView.ViewHolder {
        public ColorViewHolder(View itemView) {
            super(itemView);
        }

    }
}
