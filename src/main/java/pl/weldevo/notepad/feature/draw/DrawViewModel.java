/*
 * Defines the drawing screen's view-model contract. UI commands such as color, palette slot, brush
 * size and transparency come in through the setters, state goes back out as LiveData, and one-shot
 * results (the image-saved flag and toast texts) arrive as SingleLiveEvent.
 */
package pl.weldevo.notepad.feature.draw;

import android.app.Application;
import android.graphics.Bitmap;

import androidx.lifecycle.LiveData;

import java.util.List;

import pl.weldevo.notepad.base.BaseViewModel;
import pl.weldevo.notepad.util.livedata.SingleLiveEvent;

public abstract class DrawViewModel extends BaseViewModel {
    public abstract void setItemId(long id);
    public abstract void selectColor(int color);
    public abstract void saveDrawing(Bitmap bitmap);

    public abstract LiveData<Integer> getTransparency();

    public abstract LiveData<Integer> getCurrentColor();

    public abstract void setColor(int color);

    public abstract LiveData<List<Integer>> getPalette();

    /**
     * Slot is a palette index; the color picker dialog sends 1 to 5 from its numbered palette
     * buttons.
     */
    public abstract void selectPaletteColor(int slot);

    public abstract LiveData<Integer> getBrushSize();

    public abstract void setBrushSize(int size);

    public abstract void onBrushDismissed();

    public abstract void setTransparency(int progress);
    public abstract SingleLiveEvent<Boolean> getImageSaved();

    public abstract void onColorDismissed();

    public abstract SingleLiveEvent<String> getToastMessage();

    public DrawViewModel(Application application) {
        super(application);
    }
}
