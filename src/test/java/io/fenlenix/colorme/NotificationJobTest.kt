package io.fenlenix.colorme

import android.app.AlarmManager
import android.app.NotificationManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** MainActivity's start schedules the reminder once; when the alarm fires it is posted on its channel. */
@RunWith(RobolectricTestRunner::class)
class NotificationJobTest {
    @Test
    fun startSchedulesOneReminderThatPostsTheNotification() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        ComposeTree.launch()
        val first = alarms.scheduledAlarms.single().triggerAtTime
        ComposeTree.launch() // a later start neither adds a reminder nor puts it off
        val alarm = alarms.scheduledAlarms.single()
        assertEquals(first, alarm.triggerAtTime)
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type)
        val day = 24 * 60 * 60 * 1000L
        assertTrue(alarm.triggerAtTime - System.currentTimeMillis() in day - 60_000..day)

        alarms.fireAlarm(alarm)
        shadowOf(Looper.getMainLooper()).idle()
        val manager = app.getSystemService(NotificationManager::class.java)!!
        val posted = shadowOf(manager).allNotifications.single()
        assertNotNull(manager.getNotificationChannel(posted.channelId))
        assertEquals("scan_reminder", posted.channelId)
        assertEquals(MainActivity::class.java.name, shadowOf(posted.contentIntent).savedIntent.component!!.className)

        // Once fired, the next start schedules the next reminder.
        ComposeTree.launch()
        assertEquals(1, alarms.scheduledAlarms.size)
    }
}
