package io.fenlenix.colorme.ui.utils

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

private const val REMINDER_REQUEST_CODE = 1001
private const val REMINDER_DELAY_MILLIS = 24 * 60 * 60 * 1000L

/**
 * The one-shot alarm is cancelled once it has fired, so a later start schedules the next reminder.
 * Both calls must use the same flags, or the lookup would not find the pending one.
 */
private const val REMINDER_FLAGS = PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE

/**
 * Sets an inexact alarm that posts the reminder notification a day from now. While one is still
 * pending, nothing is scheduled, however often this is called.
 */
fun scheduleNotification(context: Context) {
    val intent = Intent(context, NotificationReceiver::class.java)
    val pending = PendingIntent.getBroadcast(
        context, REMINDER_REQUEST_CODE, intent, REMINDER_FLAGS or PendingIntent.FLAG_NO_CREATE
    )
    if (pending != null) return

    val pendingIntent = PendingIntent.getBroadcast(context, REMINDER_REQUEST_CODE, intent, REMINDER_FLAGS)
    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    alarmManager.set(
        AlarmManager.RTC_WAKEUP,
        System.currentTimeMillis() + REMINDER_DELAY_MILLIS,
        pendingIntent
    )
}
