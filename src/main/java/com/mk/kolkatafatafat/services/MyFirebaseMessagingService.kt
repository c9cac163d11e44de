/*
 * Turns incoming Firebase Cloud Messaging data messages into a local broadcast and a status-bar
 * notification that opens ChooseGameActivity. onMessageReceived logs the message and, when the
 * data map is non-empty, parses its string form into a JSONObject for handleDataMessage.
 * handleDataMessage reads the "message" object, parses its "body" string as a second JSON object,
 * and stores its title, message and type in the fields. The broadcast carries the message text,
 * and the notification is built by ShowMKDroidOreoNotification on Android 8.0 and later and by
 * sendNotification before that. Both builders post under the id taken from content_id, so a new
 * notification replaces the one still shown.
 */
package com.mk.kolkatafatafat.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.mk.kolkatafatafat.R
import com.mk.kolkatafatafat.activities.ChooseGameActivity
import com.mk.kolkatafatafat.utils.NotificationUtils

import org.json.JSONException
import org.json.JSONObject

class MyFirebaseMessagingService : FirebaseMessagingService() {
    val TAG = MyFirebaseMessagingService::class.java.simpleName
    /**
     * Overwritten by each data message in handleDataMessage, then passed to the notification
     * builders.
     */
    var type: String? = null
    var pushmsg: String? = null
    var title: String? = null
    var notificationUtils: NotificationUtils? = null
    /**
     * Id of the channel created on Android 8.0 and later.
     */
    val NOTIFICATION_CHANNEL_ID = "10001"
    /**
     * The new registration token is only logged; this class does not store it or send it anywhere.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.e("newToken", token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Log.e(TAG, "From: " + remoteMessage.from)
        // A notification payload is only logged; only the data payload leads to a broadcast and a
        // notification here.
        if (remoteMessage.notification != null) {
            Log.e(TAG, "Notification Body: " + remoteMessage.notification!!.body)
        }
        if (remoteMessage.data.isNotEmpty()) {
            Log.e(TAG, "Data Payload: " + remoteMessage.data)
            // Any parse or display failure is caught and logged, so a bad message drops only that
            // message.
            try {
                val json = JSONObject(remoteMessage.data.toString())
                handleDataMessage(json)
            } catch (e: Exception) {
                Log.e(TAG, "Exception: " + e.message)
            }
        }
    }

    private fun handleDataMessage(json: JSONObject) {
        Log.e(TAG, "push json: $json")
        try {
            val data: JSONObject
            // If there is no "message" object, the null lands in a non-null variable; the
            // exception that follows is caught below and nothing is shown.
            data = json.optJSONObject("message")
            // "body" holds JSON as a string, so it is parsed a second time; a missing body gives
            // optString's empty string, which fails to parse and is caught as a JSONException.
            val bodyInternalJson = JSONObject(data.optString("body"))
            // optString yields "" rather than null for a missing key, so the !! below cannot fail
            // on an absent field.
            title = bodyInternalJson.optString("title")
            pushmsg = bodyInternalJson.optString("message")
            type = bodyInternalJson.optString("type")
            Log.e(TAG, "title: $title")
            Log.e(TAG, "type: $type")
            // Foreground and background take the same steps: broadcast first, then notification.
            if (!NotificationUtils.isAppIsInBackground(applicationContext)) {
                // app is in foreground, broadcast the push message
                val pushNotification = Intent("pushNotification")
                // Receivers registered for the "pushNotification" action read the text from the
                // "key" extra.
                pushNotification.putExtra("key", pushmsg)
                LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ShowMKDroidOreoNotification(pushmsg!!, title!!, type!!)
                } else {
                    sendNotification(pushmsg!!, title!!, type!!)
                }
            } else {
                val pushNotification = Intent("pushNotification")
                pushNotification.putExtra("key", pushmsg)
                LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ShowMKDroidOreoNotification(pushmsg!!, title!!, type!!)
                } else {
                    sendNotification(pushmsg!!, title!!, type!!)
                }
            }
        } catch (e: JSONException) {
            Log.e(TAG, "Json Exception: " + e.message)
        } catch (e: Exception) {
            Log.e(TAG, "Exception: " + e.message)
        }
    }

    private fun showNotificationMessageWithBigImage(context: Context, title: String?, message: String?, timeStamp: String?, intent: Intent, imageUrl: String?) {
        // Creates a new NotificationUtils on each call and keeps it in the field.
        notificationUtils = NotificationUtils(context)
        // The new-task and clear-task flags start the target in a fresh task, clearing any
        // existing one.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // Sets "key" to "notification", replacing any value the caller put there.
        intent.putExtra("key", "notification")
        notificationUtils!!.showNotificationMessage(title, message, timeStamp, intent, imageUrl)
    }

    var noti_id = 0
    private fun sendNotification(message: String, title: String, type: String) {
        // Used below Android 8.0, where a notification needs no channel.
        val intent = Intent(this, ChooseGameActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // content_id "10" becomes request code 10; FLAG_UPDATE_CURRENT makes a later call for the
        // same intent reuse the PendingIntent and update its extras.
        val pendingIntent = PendingIntent.getActivity(this, content_id.toInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val alarmSound = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + applicationContext.packageName + "/raw/noty")
        // Auto cancel is on, so tapping the notification also dismisses it.
        val mBuilder = NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.only_app_logo_kolkata_fatafat)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
        mBuilder.setSound(alarmSound)
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // The id is 10 on every call, so each notification replaces the previous one.
        notificationManager.notify(content_id.toInt(), mBuilder.build())
        noti_id++
    }

    var content_id = "10" // notification id, also used as the request code

    private fun ShowMKDroidOreoNotification(message: String, title: String, type: String) {
        // The activity receives "key" = "notification" and the message's type as extras.
        val resultIntent = Intent(this, ChooseGameActivity::class.java)
        resultIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        resultIntent.putExtra("key", "notification")
        resultIntent.putExtra("type", type)

        // Request code 0 differs from the 10 used in sendNotification, so the two paths keep
        // separate PendingIntents.
        val resultPendingIntent = PendingIntent.getActivity(
                this,
                0 /* Request code */, resultIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val alarmSound = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + applicationContext.packageName + "/raw/noty")
        // Auto cancel is off below, so tapping opens the activity but the notification stays until
        // it is swiped away.
        val mBuilder = NotificationCompat.Builder(this)
        mBuilder.setSmallIcon(R.drawable.only_app_logo_kolkata_fatafat)
        mBuilder.setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(false)
                .setSound(alarmSound)
                .setContentIntent(resultPendingIntent)
        val mNotificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Always true here, because handleDataMessage calls this only on 8.0 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            // Registering a channel whose id already exists does not change its importance, lights
            // or vibration, so these values take effect only the first time.
            val notificationChannel = NotificationChannel(NOTIFICATION_CHANNEL_ID, "NOTIFICATION_CHANNEL_NAME", importance)
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.RED
            notificationChannel.enableVibration(true)
            // Values are in milliseconds: the first is the wait before vibrating, then on and off
            // times alternate.
            notificationChannel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
            mBuilder.setChannelId(NOTIFICATION_CHANNEL_ID)
            mNotificationManager.createNotificationChannel(notificationChannel)
        }
        mNotificationManager.notify(content_id.toInt(), mBuilder.build())
    }
}
