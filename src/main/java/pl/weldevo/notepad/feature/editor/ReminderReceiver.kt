package pl.weldevo.notepad.feature.editor

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import pl.weldevo.notepad.data.model.Item
import pl.weldevo.notepad.data.realm.RealmModule
import pl.weldevo.notepad.data.repository.GenericRealmRepository
import pl.weldevo.notepad.feature.home.HomeActivity
import pl.weldevo.winterprincessnotepad.R

class ReminderReceiver : BroadcastReceiver() {

    private val channelId = "Weldevo Notifications"
    private val channelName = "Reminder"
    var itemId: Long = -1
    var title: String? = null
    var content: String? = null
    private var notificationChannel: NotificationChannel? = null
    private var notificationBuilder: NotificationCompat.Builder? = null

    companion object {
        private const val reservedId = 1 // This id cannot be assigned to new notifications
        private var nextId: Int = reservedId + 1
    }

    /**
     * Post-increments and skips reservedId, so ids start at 2 and count up. The counter outlives
     * each receiver instance, as Android makes a new one for every broadcast.
     */
    fun nextNotificationId() = nextId++.let {
        if (it != reservedId) it else nextId++
    }


    fun buildNotification(context: Context): Notification {
        val contentIntent: PendingIntent
        val intent: Intent
        // -1 is the default when no itemID extra arrives. Only a real id gets the flags and extra
        // that reopen that note.
        if (itemId > -1) {
            intent = Intent(context, HomeActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("itemID", itemId)
        } else {
            intent = Intent(context, HomeActivity::class.java)
        }
        // The request code is the note's id, so each note's notification keeps its own
        // PendingIntent and opens that note.
        contentIntent = PendingIntent.getActivity(context, itemId.toInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT)
        // Requires notificationBuilder, which onReceive creates just before calling this.
        return notificationBuilder!!.setContentTitle(title)
                .setSmallIcon(R.drawable.ic_small_notepad)
                .setContentText(content)
                .setContentIntent(contentIntent)
                .setColor(Color.parseColor("#320783"))
                .setSubText("The unicorns")
                .setGroup(channelId)
                .setAutoCancel(true)
                .build()
    }

    override fun onReceive(context: Context, intent: Intent) {
        val bundle = intent.extras
        if (bundle != null) {
            itemId = bundle.getLong("itemID", -1)
            title = bundle.getString("title")
            content = bundle.getString("content")
        } else {
            itemId = intent.getLongExtra("itemID", -1)
        }
        val realm = RealmModule(context).provideRealm()
        val itemRepository = realm?.let { GenericRealmRepository(Item::class.java, it) }
        // The stored item's notificationContent replaces the title and content read from the
        // extras. With no Realm or no matching item, the extras stay, and a missing content falls
        // back below.
        val item = itemRepository?.findById(itemId) as Item?
        title = item?.notificationContent ?: title

        content = item?.notificationContent ?: content
        realm?.close()
        if (content == null || content == "") {
            content = "The note is empty"
        }

        val mNotificationManager = context
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from Android O. Re-creating an existing channel id keeps the user's
        // settings for it.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationChannel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
            notificationChannel!!.description = context.getString(R.string.reminder_notification_channel_description)
            mNotificationManager.createNotificationChannel(notificationChannel!!)
        }
        notificationBuilder = NotificationCompat.Builder(context, channelId)
        mNotificationManager.notify(nextNotificationId(), buildNotification(context))
    }

}
