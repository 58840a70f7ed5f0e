// Stand-in for top.defaults.colorpicker.ColorObserver (the top.defaults colorpicker library, which
// no registry here serves). Own code written from its caller in ColorPickerDialog.
package top.defaults.colorpicker;

public interface ColorObserver {
    void onColor(int color, boolean fromUser, boolean shouldPropagate);
}
