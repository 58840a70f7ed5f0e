/*
 * Context extension helpers for the drawing UI: dp-to-pixel conversion, tinting the colour chooser
 * button, a network check, and colour lookup by picker position. Both button helpers load the same
 * layer-list drawable, tint its itemBG layer through DrawableUtils.setDrawableColor, and set the
 * result as the view's background. They differ only in that the Res variant first resolves a
 * colour resource to a colour value.
 */
package pl.weldevo.notepad.util

import android.content.Context
import android.net.ConnectivityManager
import android.util.DisplayMetrics
import android.widget.ImageView
import android.graphics.drawable.LayerDrawable
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import pl.weldevo.notepad.util.DrawableUtils.setDrawableColor
import pl.weldevo.winterprincessnotepad.R

/**
 * Convert DP value to pixel
 *
 * @param dp - value in dp that you want to convert to pixels
 */
fun Context.convertDpToPixel(dp: Int): Float {
    val resources = this.resources
    val metrics = resources.displayMetrics
    // DENSITY_DEFAULT is 160, so 10 dp on a 480 dpi screen gives 10 × 3 = 30 px.
    return dp * (metrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
}

fun Context.setColorChooserBtnColor(imageView: ImageView, color: Int) {
    var drawable = ContextCompat.getDrawable(this, R.drawable.btn_choose_color)
    // The cast expects btn_choose_color to be a layer list holding an itemBG layer.
    drawable = drawable as LayerDrawable
    val colorItem = drawable.findDrawableByLayerId(R.id.itemBG)
    setDrawableColor(color, colorItem, this)
    drawable.setDrawableByLayerId(R.id.itemBG, colorItem)
    imageView.background = drawable
}

/**
 * Returns true only when an active network exists and is connected or connecting. A missing
 * manager or no active network gives false.
 */
fun Context.isNetworkOn(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    if (connectivityManager != null) {
        val networkInfo = connectivityManager.activeNetworkInfo
        if (networkInfo != null && networkInfo.isConnectedOrConnecting) {
            return true
        }
    }
    return false
}

fun Context.getColorFromPosition(position: Int): Int {
    @ColorRes val id: Int
    // Positions 0 to 14 map to the fifteen picker colours. Any other value, negative ones
    // included, falls to color_picker_else.
    when (position) {
        0 -> id = R.color.color_picker_1
        1 -> id = R.color.color_picker_2
        2 -> id = R.color.color_picker_3
        3 -> id = R.color.color_picker_4
        4 -> id = R.color.color_picker_5
        5 -> id = R.color.color_picker_6
        6 -> id = R.color.color_picker_7
        7 -> id = R.color.color_picker_8
        8 -> id = R.color.color_picker_9
        9 -> id = R.color.color_picker_10
        10 -> id = R.color.color_picker_11
        11 -> id = R.color.color_picker_12
        12 -> id = R.color.color_picker_13
        13 -> id = R.color.color_picker_14
        14 -> id = R.color.color_picker_15
        else -> id = R.color.color_picker_else
    }


    return ContextCompat.getColor(this, id)
}

fun Context.setColorChooserBtnColorRes(imageView: ImageView, colorRes: Int) {
    var drawable = ContextCompat.getDrawable(this, R.drawable.btn_choose_color)
    drawable = drawable as LayerDrawable
    val colorItem = drawable.findDrawableByLayerId(R.id.itemBG)
    // Turns the resource id into a colour value before tinting, which the other button helper
    // takes directly.
    val color = ContextCompat.getColor(this, colorRes)
    setDrawableColor(color, colorItem, this)
    drawable.setDrawableByLayerId(R.id.itemBG, colorItem)
    imageView.background = drawable
}
