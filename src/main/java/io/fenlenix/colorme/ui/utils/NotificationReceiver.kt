/*
 * When its broadcast arrives, the receiver makes sure the reminder channel exists on Android 8 and
 * later, then posts one notification that cancels itself when tapped and whose tap launches
 * MainActivity. The notification ID is fixed, so a newer reminder replaces one still showing.
 */
package io.fenlenix.colorme.ui.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import io.fenlenix.colorme.MainActivity
import io.fenlenix.colorme.R

/**
 * The same ID must reach both createNotificationChannel and the builder, because on Android 8 and
 * later a notification on a channel that does not exist is not shown.
 */
private const val REMINDER_CHANNEL_ID = "scan_reminder"
private const val REMINDER_NOTIFICATION_ID = 1001

/**
 * Posts the reminder scheduled by [scheduleNotification]; tapping it opens the app.
 * Declared in the manifest.
 */
class NotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating an existing channel again changes nothing.
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    REMINDER_CHANNEL_ID,
                    "Reminders",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            )
        }

        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a receiver's
        // Context rather than from an Activity.
        val openApp = Intent(context, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Apps that target Android 12 or later must give an explicit mutability flag, and
        // FLAG_IMMUTABLE is that flag here.
        val contentIntent =
            PendingIntent.getActivity(context, 0, openApp, PendingIntent.FLAG_IMMUTABLE)

        val notification = NotificationCompat.Builder(context, REMINDER_CHANNEL_ID)
            .setSmallIcon(R.drawable.app_logo)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText("Ready for a new look? Take a new scan and find your best colors.")
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .build()
        // Without the notification permission (Android 13+) the system drops it silently.
        notificationManager.notify(REMINDER_NOTIFICATION_ID, notification)
    }
}
