/*
 * Checks the push path from data message to notification. The data message's "message" field holds
 * JSON whose "body" string is itself JSON with title, message and type.
 * MyFirebaseMessagingService.onMessageReceived must post exactly one notification with that title
 * and text. Tapping it must open ChooseGameActivity with key "notification" and the message's
 * type.
 */
package com.mk.kolkatafatafat

import android.app.Notification
import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import com.mk.kolkatafatafat.activities.ChooseGameActivity
import com.mk.kolkatafatafat.services.MyFirebaseMessagingService
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class PushTest : AppTest() {
    @Test
    fun dataMessagePostsANotificationThatOpensChooseGame() {
        val body = JSONObject().put("title", "Game 3").put("message", "The bid window is open").put("type", "lucky100")
        // The payload is encoded twice: the inner object becomes the string under "body", and the
        // outer object is sent as a string too, so the service has to parse both levels to reach
        // title and type.
        val message = RemoteMessage.Builder("000000000000@fcm.googleapis.com")
            .addData("message", JSONObject().put("body", body.toString()).toString()).build()
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onMessageReceived(message)

        // single() fails the test when no notification, or more than one, was posted.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Game 3", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("The bid window is open", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val open = shadowOf(notification.contentIntent).savedIntent
        assertEquals(ChooseGameActivity::class.java.name, open.component!!.className)
        assertEquals(listOf("notification", "lucky100"), listOf(open.getStringExtra("key"), open.getStringExtra("type")))
    }
}
