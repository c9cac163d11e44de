/*
 * On each run, posts HomeActivity's Update runnable to its handler.
 */
package com.mk.kolkatafatafat.activities

import java.util.TimerTask

class NewsFeedTask internal constructor(private val activity: HomeActivity) : TimerTask() {
    override fun run() {
        activity.handler!!.post(activity.Update!!)
    }
}
