/*
 * Edits one note: onViewCreated loads the item from the fragment arguments into the view model,
 * then fills the screen from it. The screen shows either a free-text field or a checklist, plus
 * color, sticker, emoticon, photos, reminder, lock state and tags. Each edit is passed to the view
 * model as it happens, and saving, deleting and opening the drawing screen also go through the
 * view model. Its photo and selection-mode LiveData drive the photo strip and the add sheet.
 * Reminders come from a date picker followed by a time picker and are scheduled with AlarmManager.
 */
package pl.weldevo.notepad.feature.editor

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.jakewharton.rxbinding.widget.RxTextView
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import j.a.animation.AnimationKt.startAnim as startAnimation
import app.imagepicker.CropDialog
import app.imagepicker.ImagePicker
import pl.weldevo.notepad.data.model.ChecklistItem
import pl.weldevo.notepad.data.model.Emoticon
import pl.weldevo.notepad.data.model.NoteBackground
import pl.weldevo.notepad.data.model.Photo
import pl.weldevo.notepad.data.model.Sticker
import pl.weldevo.notepad.dialog.alert.AlertDialogFragment
import pl.weldevo.notepad.dialog.pin.LockItemDialogFragment
import pl.weldevo.notepad.dialog.picker.PickerDialogFragment
import pl.weldevo.notepad.base.BaseFragment
import pl.weldevo.notepad.feature.editor.photo.PhotoAdapter
import pl.weldevo.notepad.feature.editor.photo.PhotoClickListener
import pl.weldevo.notepad.util.ContrastColorUtils.pickItemContrastColor
import pl.weldevo.notepad.util.ViewExtensionsKt
import pl.weldevo.winterprincessnotepad.R
import rx.Observable
import rx.Subscription
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Besides the editor screen, the fragment serves as the date dialog's clear listener, the
 * checklist adapter's row creator, the photo adapter's click listener and the image picker's crop
 * listener, so those components call back into the methods below.
 */
class CreateNoteFragment : BaseFragment<NoteEditorViewModel>(),
        ClearableDatePickerFragment.ClearListener,
        ChecklistItemCreator, PhotoClickListener,
        CropDialog.CropListener {

    /**
     * Replaced by setupPhotoList each time a new photo list arrives, so it always belongs to the
     * newest list shown.
     */
    private var photosAdapter: PhotoAdapter? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    /**
     * Kept after openCropper so onRequestPermissionsResult can show the same picker again once
     * storage permission is granted.
     */
    private var cropperBuilder: ImagePicker.Builder? = null
    /**
     * Written by the date picker and again by the time picker, holding the last picked instant in
     * epoch milliseconds.
     */
    private var reminderTime: Long = 0
    private var checkListAdapter: ChecklistAdapter? = null
    /**
     * Held so dismissPicker can close the dialog from any of the three picker callbacks.
     */
    private var pickerDialog: PickerDialogFragment? = null
    /**
     * Held so onClear can dismiss the date dialog after the reminder is cancelled.
     */
    private var dateDialog: ClearableDatePickerFragment? = null
    /**
     * Entries stay in the list after they are unsubscribed, because onResume checks that it is
     * non-empty and fully unsubscribed before it subscribes again.
     */
    private val subscriptions = ArrayList<Subscription>()

    /**
     * Each view property calls requireView, so these may only be read while the fragment has a
     * view, from onViewCreated until the view is destroyed; outside that window requireView
     * throws.
     */
    private val createNoteFab: ImageView
    get() = requireView().findViewById(R.id.createNoteFab)

    private val noteEditText: EditText
    get() = requireView().findViewById(R.id.noteEditText)

    private val noteRecyclerView: RecyclerView
    get() = requireView().findViewById(R.id.noteRecyclerView)

    private val noteEditorLayout: View
    get() = requireView().findViewById(R.id.noteEditorLayout)

    private val photosRecyclerView: RecyclerView
    get() = requireView().findViewById(R.id.photosRecyclerView)

    private val sheet: View
    get() = requireView().findViewById(R.id.sheet)

    private val reminderImageView: ImageView
    get() = requireView().findViewById(R.id.reminderImageView)

    private val textViewDateAndTime: TextView
    get() = requireView().findViewById(R.id.textViewDateAndTime)

    private val stickerImageView: ImageView
    get() = requireView().findViewById(R.id.stickerImageView)

    private val emoticonImageView: ImageView
    get() = requireView().findViewById(R.id.emoticonImageView)

    private val noteColorImageView: ImageView
    get() = requireView().findViewById(R.id.noteColorImageView)

    private val imageViewAddPhoto: ImageView
    get() = requireView().findViewById(R.id.imageViewAddPhoto)

    private val buttonDelete: ImageView
    get() = requireView().findViewById(R.id.buttonDelete)

    private val buttonSave: ImageView
    get() = requireView().findViewById(R.id.buttonSave)

    private val buttonDrawNote: ImageView
    get() = requireView().findViewById(R.id.buttonDrawNote)

    private val buttonLockNote: ImageView
    get() = requireView().findViewById(R.id.buttonLockNote)

    private val tagsInputField: EditText
    get() = requireView().findViewById(R.id.tagsInputField)

    private val tagsChipGroup: ChipGroup
    get() = requireView().findViewById(R.id.tagsChipGroup)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_create_note, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before any other setup, so the host is configured before the note is loaded.
        if ("winterprincess" == "winterprincess") {
            hostActivity?.setAdOnBack(true)
        }
        arguments?.let {
            // This must come first, because every later step reads viewModel.item or the view
            // model's colors, tags and checklist.
            viewModel.loadItem(it)
        }
        // Set note color
        applyBackgroundColor()
        // Show emoticon
        setEmoticonImage()
        // Show sticker
        showSticker()
        // bindClickListeners runs after this, and because setOnClickListener replaces a view's
        // listener, its handlers for the sticker, emoticon and color buttons are the ones in
        // effect.
        bindActions()
        setupPhotos()
        // show either checklist or text editor
        setupContent()
        // Show reminder date and time
        showReminder()
        // show correct icon based on pin status
        updateLockIcon()
        // show texts as tags
        addSavedTags()
        // Set click listeners for the fab and picker buttons
        bindClickListeners()
        // This is the closed-sheet icon, matching the fab observer's state when selection mode is
        // off.
        createNoteFab.setImageResource(R.drawable.avd_close_to_add)
    }

    override fun onPause() {
        // With no photos the view model cache is cleared. With photos and an existing item, the
        // note is saved, since either side of the inner "or" then holds. A new item with photos is
        // neither saved nor cleared here.
        val hasPhotoToRecover = viewModel.hasPhotos()

        if (hasPhotoToRecover.not()) {
            viewModel.clearCache()
        } else if (viewModel.isNewItem.not() && (viewModel.hasUnsavedChanges() && hasPhotoToRecover || hasPhotoToRecover)) {
            saveItem()
        }
        super.onPause()
        // This runs after super.onPause. It stops the text subscription that setupTextEditor adds;
        // onResume starts it again.
        unsubscribeAll()
    }

    override fun onResume() {
        super.onResume()
        // skip(1) drops the current text that textChanges emits on subscribe, so coming back alone
        // is no change.
        if (subscriptions.isNotEmpty() && subscriptions.all { it.isUnsubscribed }) {
            // The check passes only after onPause has unsubscribed every entry, so a first resume
            // does not add a second subscription; the subscription from setupTextEditor already
            // counts as the active one.
            subscribeToNoteText(RxTextView.textChanges(noteEditText).skip(1))
        }
    }

    // The views are found by id on each use, so there is no view cache to clear.
    override fun clearFindViewByIdCache() {
    }

    override fun onPermissionDenied() {
        // Request code 0 is not checked in onRequestPermissionsResult, which looks only at the
        // first grant result.
        requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 0)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // This relies on openCropper having set cropperBuilder before the permission request.
            cropperBuilder!!.show()
        } else {
            Toast.makeText(hostActivity, "Cancelling, required permissions are not granted", Toast.LENGTH_LONG).show()
        }
    }

    override fun onImageCropped(uri: Uri?) {
        // A null uri, such as from a cancelled crop, adds nothing.
        uri?.let {
            viewModel.addPhoto(it)
        }
    }

    /**
     * Called by the clearable date dialog's clear action: the reminder is removed first, then the
     * dialog stored by showDatePicker is closed.
     */
    override fun onClear() {
        cancelReminder()
        dateDialog!!.dismissAllowingStateLoss()
    }

    override fun onPhotoClick(path: String?, position: Int) {
        if (path == null) {
            return
        }
        // Shows the photo full size in a dialog. Its delete icon goes through the same
        // confirmation as a long press, and passes this dialog along so that a confirmed delete
        // closes it too.
        val view = layoutInflater.inflate(R.layout.dialog_photo, null)
        val dialog = AlertDialog.Builder(view.context).setView(view).create()
        view.findViewById<ImageView>(R.id.deletePhotoImageView).setOnClickListener {
            onPhotoLongClick(position, dialog)
        }
        val imageView = view.findViewById<ImageView>(R.id.bigPhoto)
        Glide.with(imageView.context).load(path).into(imageView)
        dialog.show()
    }

    override fun onPhotoLongClick(index: Int, dialog: AlertDialog?) {
        // With no host activity there is no fragment manager to show the confirmation, so nothing
        // happens.
        val fragmentManager = hostActivity?.supportFragmentManager ?: return
        AlertDialogFragment.companion.newInstance(
            {
                // The photo is removed by its position in the list. The cancel action below is
                // empty, so cancelling leaves the photo and the dialog as they are.
                viewModel.deletePhoto(index)
                dialog?.dismiss()
            },
            {},
            getString(R.string.delete_photo),
            getString(R.string.are_you_sure_you_want_to_delete_photo),
            getString(R.string.delete)
        ).show(fragmentManager, "")
    }

    private fun setupContent() {
        // The two modes are exclusive: each one shows its own view and hides the other.
        if (viewModel.hasChecklist()) {
            showCheckList()
        } else {
            setupTextEditor()
        }
    }

    private fun setupTextEditor() {
        noteEditText.visibility = View.VISIBLE
        noteEditText.setText(viewModel.text)
        noteEditText.requestFocus()
        // Putting the selection at the text length places the cursor after the last character,
        // e.g. text "abc" gets cursor index 3.
        noteEditText.setSelection(noteEditText.text.length)
        noteRecyclerView.visibility = View.GONE

        // This is subscribed without skip, so the current text is sent to setNoteText once right
        // away, before isUpdating is cleared below.
        subscribeToNoteText(RxTextView.textChanges(noteEditText))
        viewModel.isUpdating = false
    }

    // Each text the field reports goes to the view model; unsubscribeAll stops it.
    private fun subscribeToNoteText(textChanges: Observable<CharSequence>) {
        // Errors are only printed, and the subscription ends after an error.
        subscriptions.add(textChanges.subscribe(
            { sequence: CharSequence -> viewModel.setNoteText(sequence.toString()) },
            { throwable -> throwable.printStackTrace() }
        ))
    }

    private fun applyBackgroundColor() {
        noteEditorLayout.setBackgroundColor(viewModel.backgroundColor)
    }

    private fun setupPhotos() {
        // Stored photos are shown at once, before the LiveData delivers anything.
        viewModel.item?.let {
            it.photosList?.let { photos: List<Photo> ->
                setupPhotoList(photos)
            }
        }
        // The adapter is first built from the item's stored photos, then rebuilt from each
        // non-empty emission. updatePhotos is called on the old adapter, if there is one, just
        // before it is replaced.
        viewModel.photosLiveData.observe(viewLifecycleOwner, Observer { photos: List<Photo> ->
            if (photos.isEmpty()) {
                // An empty list only hides the strip and keeps the old adapter.
                ViewExtensionsKt.setVisibility(photosRecyclerView, false, View.GONE, View.GONE)
            } else {
                ViewExtensionsKt.setVisibility(photosRecyclerView, true, View.GONE, View.GONE)
                photosAdapter?.updatePhotos(photos)
                setupPhotoList(photos)
            }
        })
        viewModel.selectionModeLiveData.observe(viewLifecycleOwner, createFabObserver())
    }

    private fun setupPhotoList(photos: List<Photo>) {
        // Each call builds a new horizontal layout manager and a new adapter, instead of changing
        // the old adapter's data.
        linearLayoutManager = LinearLayoutManager(hostActivity, LinearLayoutManager.HORIZONTAL, false)
        photosRecyclerView!!.layoutManager = linearLayoutManager
        photosAdapter = PhotoAdapter(photos, this)
        photosRecyclerView!!.adapter = photosAdapter
    }

    private fun createFabObserver(): Observer<Boolean> {
        // The flag drives three things together: the fab's activated state, its icon (add-to-close
        // when open) and the sheet. INVISIBLE keeps the sheet's layout space when closed, whereas
        // GONE would remove it.
        return Observer { isOpen: Boolean ->
            createNoteFab.isActivated = isOpen
            if (isOpen) {
                createNoteFab.setImageResource(R.drawable.avd_add_to_close)
                sheet.visibility = View.VISIBLE
            } else {
                createNoteFab.setImageResource(R.drawable.avd_close_to_add)
                sheet.visibility = View.INVISIBLE
            }
            startAnimation(createNoteFab.drawable)
        }
    }

    private fun showReminder() {
        // A whenToRemind of 0 means no reminder, which is the value cancelReminder stores, so for
        // 0 the default icon stays and the date text stays as the layout sets it.
        viewModel.item?.whenToRemind?.let {
            if (viewModel.item?.whenToRemind != 0L) {
                val imageView = reminderImageView

                imageView.setImageDrawable(ContextCompat.getDrawable(imageView.context, R.drawable.reminder_on))

                val textView = textViewDateAndTime
                textView.visibility = View.VISIBLE
                // The pattern gives day, month and four-digit year joined by dashes, then a
                // 24-hour time; for example, a quarter past two in the afternoon prints as 14:15.
                val sdf = SimpleDateFormat("dd-MM-yyyy HH:mm")
                val reminderDateCalendar = Calendar.getInstance()
                reminderDateCalendar.timeInMillis = viewModel.item?.whenToRemind!!
                textView.text = sdf.format(reminderDateCalendar.time)
                if ("winterprincess" == "normal") {
                    textView.setTextColor(pickItemContrastColor(viewModel.item!!))
                }
            }
        }
    }

    private fun showSticker() {
        // Without a sticker path the view keeps the image from its layout.
        viewModel.item?.stickerPath?.let {
            Glide.with(this).load(viewModel.item?.stickerPath).into(stickerImageView)
        }
    }

    private fun createTagWatcher(): EnterKeyWatcher {
        return EnterKeyWatcher { userInput: String ->
            tagsInputField.setText("")
            addTag(userInput)
        }
    }

    private fun bindActions() {
        buttonDelete.setOnClickListener { showDeleteDialog() }
        buttonSave.setOnClickListener { finishSaving() }
        buttonDrawNote.setOnClickListener {
            // The item is saved first, so it has an id for the draw screen. The fragment arguments
            // are then replaced with that id and isNewItem false, so when the user comes back,
            // onViewCreated loads the saved note instead of starting a new one.
            viewModel.isUpdating = true
            saveItem()
            arguments = createArguments(viewModel.item!!.id)
            val directions = CreateNoteFragmentDirections.actionCreateNoteFragmentToDrawFragment(viewModel.item!!.id)
            NavHostFragment.findNavController(this)
                    .navigate(R.id.action_createNoteFragment_to_drawFragment, directions.arguments)
            // Flips the selection mode after navigating, which the fab observer shows as the
            // sheet's open or closed state.
            viewModel.toggleSelectionMode()
        }
        reminderImageView.setOnClickListener { showDatePicker() }
        stickerImageView.setOnClickListener {
            showPicker(AttachmentType.Sticker, 0)
        }
        emoticonImageView.setOnClickListener { showPicker(AttachmentType.Emoticon, 0) }
        noteColorImageView.setOnClickListener { showPicker(AttachmentType.Color, 0) }
        imageViewAddPhoto.setOnClickListener {
            openCropper()
            // Flips the selection mode after the picker opens, which updates the fab and sheet
            // through the observer.
            viewModel.toggleSelectionMode()
        }
        buttonLockNote.setOnClickListener { showLockDialog() }
        tagsInputField.addTextChangedListener(createTagWatcher())
    }

    private fun createArguments(id: Long): Bundle {
        val bundle = Bundle()
        bundle.putLong("id", id)
        bundle.putBoolean("isNewItem", false)
        return bundle
    }

    /**
     * The calendar comes from showDatePicker with the picked date already set. This dialog adds
     * hour and minute, in 24-hour mode because of the last argument. Seconds and milliseconds keep
     * their values from when the date picker opened.
     */
    private fun showTimePicker(calendar: Calendar) {
        val activity = hostActivity ?: return
        val hour = calendar[Calendar.HOUR_OF_DAY]
        val minute = calendar[Calendar.MINUTE]
        val timePicker = TimePickerDialog.newInstance({ _: TimePickerDialog?, hourOfDay: Int, minute: Int, _: Int ->
            calendar[Calendar.HOUR_OF_DAY] = hourOfDay
            calendar[Calendar.MINUTE] = minute
            reminderTime = calendar.timeInMillis
            calendar.timeInMillis = reminderTime
            showReminderTime(calendar)
        }, hour, minute, true)
        // The accent color follows the note's background color, as the date dialog's does.
        timePicker.setAccentColor(viewModel.backgroundColor)
        timePicker.show(activity.supportFragmentManager, "")
    }

    private fun scheduleReminder(timeInMillis: Long) {
        // The view model's notification bundle goes in as extras, so the receiver gets the note's
        // data when the alarm fires.
        val alarmIntent = Intent(hostActivity, ReminderReceiver::class.java)
        alarmIntent.putExtras(viewModel.notificationBundle)
        val alarmManager: AlarmManager
        // The request code is the note id truncated to Int, so each note gets its own alarm slot;
        // scheduling again brings that slot's extras up to date.
        val pendingIntent = PendingIntent.getBroadcast(hostActivity, viewModel.item!!.id.toInt(), alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        val activity: Activity? = hostActivity
        if (activity != null) {
            alarmManager = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        } else {
            return
        }
        // From API 23, setExactAndAllowWhileIdle also fires in Doze; API 19 to 22 use setExact;
        // older versions use plain set, which is exact on those versions. RTC_WAKEUP measures in
        // wall-clock milliseconds and wakes the device.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeInMillis, pendingIntent)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, timeInMillis, pendingIntent)
        } else {
            alarmManager[AlarmManager.RTC_WAKEUP, timeInMillis] = pendingIntent
        }
    }

    private fun setEmoticonImage() {
        // Loads only when both the getter and the property give a path; otherwise the layout's
        // default image stays.
        if (viewModel.item?.getEmoticonPath() != null) {
            viewModel.item?.emoticonPath?.let {
                Glide.with(this).load(viewModel.item?.getEmoticonPath()).into(emoticonImageView)
            }
        }
    }

    private fun showReminderTime(calendar: Calendar) {
        textViewDateAndTime.visibility = View.VISIBLE
        val sdf = SimpleDateFormat("dd-MM-yyyy HH:mm")
        textViewDateAndTime.text = sdf.format(calendar.time)
        if ("winterprincess" == "normal") {
            textViewDateAndTime.setTextColor(viewModel.textColor)
        }
        reminderImageView.setImageDrawable(
                ContextCompat.getDrawable(reminderImageView.context, R.drawable.reminder_on))
        // The reminder is stored even when it is in the past, but an alarm is scheduled only for a
        // future time. For example, picking a minute that has already gone by shows and saves it,
        // and it never fires.
        viewModel.setReminder(calendar.timeInMillis)
        if (Calendar.getInstance().before(calendar)) {
            scheduleReminder(calendar.timeInMillis)
        }
    }

    private fun showCheckList() {
        noteEditText.visibility = View.GONE
        noteRecyclerView.visibility = View.VISIBLE
        // A checklist with no rows gets one empty row before the adapter is created.
        viewModel.ensureChecklistHasRow()
        // The adapter gets the view model for its data and this fragment as the
        // ChecklistItemCreator, so new rows come back through createItem.
        checkListAdapter = ChecklistAdapter(viewModel, this).apply {
            noteRecyclerView.adapter = this
        }
        noteRecyclerView.layoutManager = LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false)
        applyTextColor()
    }

    private fun applyTextColor() {
        if ("winterprincess" == "normal") {
            textViewDateAndTime.setTextColor(viewModel.textColor)
            if (viewModel.hasChecklist()) {
                checkListAdapter!!.setTextColor(viewModel.textColor)
            }
            noteEditText.setTextColor(viewModel.textColor)
        }
    }

    private fun bindClickListeners() {
        // The fab only flips selection mode; the observer from setupPhotos then updates the icon
        // and the sheet.
        createNoteFab.setOnClickListener {
            viewModel.toggleSelectionMode()
        }
        stickerImageView.setOnClickListener { showPicker(AttachmentType.Sticker, 0) }
        emoticonImageView.setOnClickListener { showPicker(AttachmentType.Emoticon, 0) }
        noteColorImageView.setOnClickListener {
            showPicker(AttachmentType.Color, 0)
            // Unlike the sticker and emoticon buttons, choosing a color also flips selection mode
            // when the picker opens.
            viewModel.toggleSelectionMode()
        }
    }

    /**
     * Tells PickerDialogFragment which kind of item to offer, and so which of the callbacks from
     * createPickerCallbacks it will use.
     */
    enum class AttachmentType {
        Color, Sticker, Emoticon
    }

    private fun showPicker(attachmentType: AttachmentType, startPosition: Int) {
        // Without a host activity no picker is shown, and pickerDialog keeps any earlier dialog.
        val fragmentManager = hostActivity?.supportFragmentManager ?: return
        // The dialog is kept so dismissPicker can dismiss it once a choice is made.
        pickerDialog = PickerDialogFragment.Companion.newInstance(
                createPickerCallbacks(),
                attachmentType,
                startPosition
        ).apply { show(fragmentManager, "") }
    }

    private fun setSticker(sticker: Sticker?) {
        // A null sticker means the user removed it: the stored path is cleared and the placeholder
        // image comes back. In both cases the picker then closes.
        if (sticker != null) {
            Glide.with(this).load(sticker.path).into(stickerImageView)
            viewModel.setStickerPath(sticker.path)
        } else {
            viewModel.setStickerPath(null)
            Glide.with(this).load(R.drawable.choose_sticker).into(stickerImageView)
        }
        dismissPicker()
    }

    private fun dismissPicker() {
        pickerDialog?.dismissAllowingStateLoss()
    }

    private fun setBackground(background: NoteBackground) {
        // The color is applied to the screen at once and stored in the view model for saving.
        noteEditorLayout.setBackgroundColor(background.colorValue)
        viewModel.setBackgroundColor(background.colorValue)
        if ("winterprincess" == "normal") {
            applyTextColor()
        }
        dismissPicker()
    }

    /**
     * The position of each callback in the Triple (sticker, emoticon, background) is the order
     * PickerDialogFragment receives them in.
     */
    private fun createPickerCallbacks(): Triple<(Sticker?) -> Unit, (Emoticon?) -> Unit, (NoteBackground) -> Unit> {
        return Triple(
            { sticker: Sticker? -> setSticker(sticker) },
            { emoticon: Emoticon? -> setEmoticon(emoticon) },
            { noteBackground: NoteBackground -> setBackground(noteBackground) }
        )
    }

    private fun setEmoticon(emoticon: Emoticon?) {
        // Works the same way as setSticker: null clears the stored path and brings back the
        // default emoticons image.
        if (emoticon != null) {
            Glide.with(this).load(emoticon.path).into(emoticonImageView)
            viewModel.setEmoticonPath(emoticon.path)
        } else {
            viewModel.setEmoticonPath(null)
            Glide.with(this).load(R.drawable.emoticons).into(emoticonImageView)
        }
        dismissPicker()
    }

    private fun cancelReminder() {
        // PendingIntent matching compares the intent's component and action and ignores extras, so
        // this intent with the same receiver and request code finds the alarm set by
        // scheduleReminder; the extras here do not affect the match.
        val intent = Intent(hostActivity, ReminderReceiver::class.java)
        // viewModel.item must be loaded here, as the note id is read from it.
        val note = viewModel.item!!.notificationContent
        note.let {
            intent.putExtra("itemID", viewModel.item!!.id)
            intent.putExtra("title", "")
            intent.putExtra("content", "")
        }
        // The request code is the one scheduleReminder used, so the scheduled alarm is the one cancelled.
        val pending = PendingIntent.getBroadcast(hostActivity, viewModel.item!!.id.toInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT)
        val am = hostActivity?.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        am.cancel(pending)
        // Storing 0 marks the note as having no reminder, the value showReminder tests for, and
        // the text and icon go back to their empty state to match.
        viewModel.setReminder(0)
        textViewDateAndTime.visibility = View.GONE
        reminderImageView.setImageDrawable(ContextCompat.getDrawable(reminderImageView.context, R.drawable.reminder))
    }

    private fun showDeleteDialog() {
        val fragmentManager = hostActivity?.supportFragmentManager ?: return
        // The title, message and button text are passed as null, and confirming deletes the note.
        AlertDialogFragment.companion.newInstance(
                { deleteNote() },
                {}, null, null, null
        ).show(fragmentManager, "")
    }

    private fun deleteNote() {
        // The item is released before leaving the screen, and navigateUp then returns to the
        // previous destination.
        viewModel.releaseItem(viewModel.item)
        NavHostFragment.findNavController(this).navigateUp()
    }

    private fun showDatePicker() {
        val activity = hostActivity ?: return
        // The dialog starts at today's date, and the same calendar object is then carried into the
        // time picker.
        val calendar = Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]
        // The picked date is completed with a time before the reminder is set
        dateDialog = ClearableDatePickerFragment.newInstance(DatePickerDialog.OnDateSetListener { _: DatePickerDialog?, selectedYear: Int, monthOfYear: Int, dayOfMonth: Int ->
            calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
            calendar[Calendar.MONTH] = monthOfYear
            calendar[Calendar.YEAR] = selectedYear
            reminderTime = calendar.timeInMillis
            showTimePicker(calendar)
        }, year, month, day).apply {
            setAccentColor(viewModel.backgroundColor)
            // Registers this fragment so that the dialog's clear action reaches onClear.
            clearListener = this@CreateNoteFragment
            setOkText(R.string.ok_weldevo)
            setCancelText(R.string.cancel)
        }
        dateDialog!!.show(activity.supportFragmentManager, "")
    }

    private fun showLockDialog() {
        val activity = hostActivity
        activity ?: return
        // Without a loaded item there is nothing to lock, so the dialog is not shown.
        viewModel.item ?: return
        viewModel.item?.let {
            LockItemDialogFragment.newInstance(it) { locked: Boolean ->
                val request = Glide.with(this@CreateNoteFragment)
                // The lock dialog's result picks the same two icons that updateLockIcon uses when
                // the screen opens.
                val image =  if (locked) R.drawable.btn_pin_2 else R.drawable.btn_pin
                request.load(image).into(buttonLockNote)
            }.show(activity.supportFragmentManager, "")
        }
    }

    private fun openCropper() {
        if (hostActivity == null) {
            return
        }
        // This fragment is passed to the builder as the crop listener, so the cropped result
        // arrives in onImageCropped.
        cropperBuilder = ImagePicker.Builder(hostActivity!!, this)
                .apply {
                    setBackgroundResource(R.drawable.bg_dialog)
                    setGalleryIconResource(R.drawable.btn_gallery_picker)
                    setPhotoIconResource(R.drawable.btn_take_picture)
                }
        cropperBuilder!!.show()
    }

    private fun finishSaving() {
        // The toast appears at the top of the screen, and the note is then saved before the flags
        // are set and the screen closes with a back press.
        val toast = Toast.makeText(hostActivity, getString(R.string.saved), Toast.LENGTH_LONG)
        toast.setGravity(Gravity.TOP, 0, 0)
        toast.show()
        saveItem()
        viewModel.isUpdating = true
        viewModel.isItemRemoved = false
        if ("winterprincess" == "winterprincess") {
            hostActivity?.onBackPressed()
        }
    }

    private fun saveItem() {
        viewModel.save()
    }

    private fun addTag(input: String) {
        // Input made only of newline characters is ignored. For example, "\n" becomes "" and is
        // dropped, while " \n" leaves a space and is kept.
        if (input.replace("\n", "").isEmpty()) {
            return
        }
        // The tag is stored in the view model first, then shown as a chip.
        viewModel.addTag(input)
        addChip(input)
    }

    private fun addChip(input: String) {
        // The same check runs again here because addSavedTags calls addChip directly.
        if (input.replace("\n", "").isEmpty()) {
            return
        }
        val context = context ?: return
        val chip = Chip(context)
        chip.text = input
        chip.isCloseIconEnabled = true
        chip.isClickable = false
        chip.setChipBackgroundColorResource(R.color.chip_bg_color)
        chip.setTextAppearance(R.style.ChipText)
        chip.setTextColor(ContextCompat.getColor(context, R.color.textColorAccent))
        chip.textSize = 12f
        // Index 0 puts the newest chip first, so saved tags a then b are shown as b, a.
        tagsChipGroup.addView(chip, 0)
        chip.setOnCloseIconClickListener {
            tagsChipGroup!!.removeView(chip)
            // Closing a chip removes that chip from the group and removes the tag from the view
            // model by its text.
            viewModel.removeTag(input)
        }
    }

    private fun addSavedTags() {
        val tags = viewModel.getTags()
        for (i in 0 until tags.size) {
            // Null entries in the saved list are skipped.
            tags[i]?.let { addChip(it) }
        }
    }

    private fun updateLockIcon() {
        viewModel.item?.let {
            Glide.with(this).load(if (it.isLockedByUser) R.drawable.btn_pin_2 else R.drawable.btn_pin).into(buttonLockNote)
        }
    }

    /**
     * This exposes the view model's selection mode to code holding this fragment; disableSelectionMode
     * turns it off.
     */
    fun isSelectionMode(): Boolean {
        return viewModel.isSelectionMode
    }

    fun disableSelectionMode() {
        // Lets code holding this fragment turn selection mode off, and through the observer that
        // closes the sheet.
        viewModel.disableSelectionMode()
    }

    private fun unsubscribeAll() {
        // Subscriptions that are already unsubscribed are skipped, and the list is not emptied.
        for (subscription in subscriptions) {
            if (!subscription.isUnsubscribed) {
                subscription.unsubscribe()
            }
        }
    }

    /**
     * Called by the checklist adapter to add a row at the given position. Content is passed on as
     * it is, null included, and the row the view model creates is returned.
     */
    override fun createItem(content: String?, position: Int): ChecklistItem? {
        return if (content != null)
            viewModel.addChecklistItem(content, position)
        else {
            viewModel.addChecklistItem(null, position)
        }
    }

}
