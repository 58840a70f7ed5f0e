/*
 * Backs the drawing screen: it holds the brush colour, size and transparency and a recent-colours
 * palette as LiveData, and saves finished drawings as JPEG files. Palette and brush values start
 * from AppPreferences and are written back when the user picks a new colour or closes the brush
 * dialog. Saving reserves a photo id on the calling thread, writes the file on the IO dispatcher,
 * then records the photo and attaches it to itemId back on the main thread. Results reach the UI
 * through one-shot toast and saved events.
 */
package pl.weldevo.notepad.feature.draw

import android.app.Application
import android.graphics.Bitmap
import android.os.Environment
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.weldevo.notepad.util.livedata.PublicSingleLiveEvent
import pl.weldevo.notepad.util.livedata.SingleLiveEvent
import pl.weldevo.notepad.data.model.Photo
import pl.weldevo.notepad.util.AppPreferences
import pl.weldevo.winterprincessnotepad.R
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject

class DrawViewModelImpl @Inject constructor(
    application: Application, private val preferencesHelper: AppPreferences,
    private val imagesRepository: PhotoRepository
) : DrawViewModel(application) {

    /**
     * Becomes the owner id of saved photos, so setItemId should run before saveDrawing; it stays 0
     * otherwise.
     */
    var itemId: Long = 0
        private set
    /**
     * Replaced by a new list in selectColor, so it is a var rather than a fixed reference.
     */
    private var colors: MutableList<Int> = preferencesHelper.colorsList
    private val colorsLiveData by lazy { MutableLiveData<List<Int>>() }
    /**
     * The first palette entry is the starting brush colour.
     */
    private val currentColor = MutableLiveData(colors[0])
    private val brushSize = MutableLiveData(preferencesHelper.brushSize)
    private val transparency = MutableLiveData(preferencesHelper.brushAlpha)
    private val toastMessage by lazy { PublicSingleLiveEvent<String>() }
    private val imageSaved by lazy { PublicSingleLiveEvent<Boolean>() }

    override fun getPalette(): LiveData<List<Int>> = colorsLiveData
    override fun getCurrentColor(): LiveData<Int> = currentColor
    override fun getBrushSize(): LiveData<Int> = brushSize
    override fun getTransparency(): LiveData<Int> = transparency
    override fun getToastMessage(): SingleLiveEvent<String> = toastMessage
    override fun getImageSaved(): SingleLiveEvent<Boolean> = imageSaved


    init {
        // Events that are created but never used
        PublicSingleLiveEvent<Any>()
        PublicSingleLiveEvent<Any>()
        colorsLiveData.value = colors
    }


    private fun createImageFile(): File? {
        // The app's own pictures directory on external storage; it is null when that storage is
        // unavailable.
        val path = getApplication<Application>().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        path?.let {
            if (it.exists() || it.mkdirs()) {

                // Day, month, year, then hour, minute, second and milliseconds, so two saves in
                // the same second still get different names.
                val timeStamp = java.text.SimpleDateFormat(
                    "ddMMyyyy_HHmmssSS",
                    java.util.Locale.US
                ).format(java.util.Date()) + ".jpg"

                return File(it.path + File.separator + timeStamp)
            }
        }
        return null
    }


    private fun saveBitmap(bitmap: Bitmap?, photoID: Long): Photo? {
        // A null file makes FileOutputStream throw, which lands in the catch blocks below.
        val file = createImageFile()
        try {
            val fos = FileOutputStream(file)
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 80, fos)
            fos.close()
            // Returning here skips the failure events, which are reached only after an exception.
            return Photo(photoID, file?.path, itemId)
        } catch (e: FileNotFoundException) {
            Log.e(TAG, "saveBitmap: exceptionFileNotFoundException e: ${e.message}")

        } catch (e: IOException) {
            Log.e(TAG, "saveBitmap: exceptionIOException e: ${e.message}")

        } catch (e: Exception) {
            Log.e(TAG, "saveBitmap: exception e: ${e.message}")

        }
        // This runs on the IO dispatcher, so the values are posted to the main thread.
        imageSaved.postValue(false)
        toastMessage.postValue(getApplication<Application>().getString(R.string.error_saving_your_drawing))
        return null
    }

    /**
     * Failure feedback is posted inside saveBitmap; success feedback is set here once the photo is
     * stored.
     */
    override fun saveDrawing(bitmap: Bitmap?) {
        // Read on the calling thread before launching; it becomes the new photo's id.
        val photoID = imagesRepository.nextPhotoId()
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                saveBitmap(bitmap, photoID)
            }?.let {
                imagesRepository.savePhoto(it)
                imagesRepository.attachPhotoToItem(it, itemId)
                toastMessage.value = getApplication<Application>().getString(R.string.your_drawing_is_saved)
                imageSaved.value = true
            }
        }
    }

    /**
     * Writes the brush values back so the next instance starts from them.
     */
    override fun onBrushDismissed() {
        brushSize.value?.let {
            preferencesHelper.brushSize = it
        }
        transparency.value?.let {
            preferencesHelper.brushAlpha = it
        }
    }

    /**
     * Goes through selectColor so a newly picked colour enters the recent list.
     */
    override fun onColorDismissed() {
        currentColor.value?.let {
            selectColor(it)
        }
    }

    override fun setItemId(id: Long) {
        itemId = id
    }

    override fun setTransparency(transparency: Int) {
        this.transparency.value = transparency
    }

    override fun setColor(color: Int) {
        currentColor.value = color
    }

    /**
     * A colour already in the palette only becomes current, with no reordering.
     */
    override fun selectColor(color: Int) {
        currentColor.value = color
        if (colors.contains(color)) return
        /* If there is no such color in the list:
                   add it to the begin of the list,
                   its privilege*/
        colors.add(0, color)
        //delete the last color
        colors = colors.subList(0, 6)
        preferencesHelper.colorsList = colors
        colorsLiveData.value = colors
    }

    /**
     * Swaps the tapped entry with the first one; position 3 in [a,b,c,d,…] gives current d and
     * [d,b,c,a,…]. Unlike selectColor, the new order is not saved to preferences.
     */
    override fun selectPaletteColor(position: Int) {
        val selected = colors[position]
        val privilege = colors[0]
        currentColor.value = colors[position]
        colors[position] = privilege
        colors[0] = selected
        colorsLiveData.value = colors
    }

    override fun setBrushSize(position: Int) {
        // The position is offset by 15, so position 0 gives size 15 and position 5 gives 20.
        brushSize.value = position + 15
    }

    companion object {
        private const val TAG = "DrawViewModel"
    }
}
