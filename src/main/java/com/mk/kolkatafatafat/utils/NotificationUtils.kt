/*
 * Posts a notification that opens a given intent when tapped, and reports whether the app is in
 * the background. Before each post, showNotificationMessage creates the high-importance channel on
 * Android O and later. Every post uses Config.NOTIFICATION_ID, so a new message replaces the
 * previous one rather than stacking.
 */
package com.mk.kolkatafatafat.utils

import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.mk.kolkatafatafat.R

/**
 * Posts a push as a notification on channel "10001", the channel MyFirebaseMessagingService uses.
 */
class NotificationUtils(private val context: Context) {

    /**
     * timeStamp is shown as the notification time when it holds milliseconds; imageUrl is not
     * loaded, the notification shows text only.
     */
    fun showNotificationMessage(title: String?, message: String?, timeStamp: String?, intent: Intent, imageUrl: String?) {
        // Request code 0 with FLAG_UPDATE_CURRENT makes every call share one PendingIntent whose
        // extras are replaced by the latest intent; FLAG_IMMUTABLE keeps others from filling in
        // that intent.
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        // A timeStamp that is not a whole number, such as "12:30" or null, falls back to the
        // current time; "5000" would be read as 5000 ms after the epoch.
        val builder = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(R.drawable.only_app_logo_kolkata_fatafat)
            .setContentTitle(title)
            .setContentText(message)
            .setWhen(timeStamp?.toLongOrNull() ?: System.currentTimeMillis())
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists does nothing, so repeating this on every post
            // leaves the first settings in place.
            notificationManager.createNotificationChannel(NotificationChannel(NOTIFICATION_CHANNEL_ID, "NOTIFICATION_CHANNEL_NAME", NotificationManager.IMPORTANCE_HIGH))
        }
        // The fixed id replaces any notification still showing from an earlier call.
        notificationManager.notify(Config.NOTIFICATION_ID, builder.build())
    }

    companion object {
        private const val NOTIFICATION_CHANNEL_ID = "10001"

        /**
         * True unless one of this app's processes is in the foreground.
         */
        fun isAppIsInBackground(context: Context): Boolean {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // No process list at all counts as being in the background.
            val processes = activityManager.runningAppProcesses ?: return true
            for (process in processes) {
                // A process counts only when it is in the foreground and its package list holds
                // this app's package.
                if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                    process.pkgList.contains(context.packageName)) {
                    return false
                }
            }
            return true
        }
    }
}
