/*
 * Shows a game countdown on HomeActivity's screen and, when it runs out, clears the text, shows
 * play, hides bid, blocks clicks and reloads user and game details.
 */
package com.mk.kolkatafatafat.activities

import android.os.CountDownTimer
import android.view.View

class GameTimer(millisInFuture: Long, countDownInterval: Long, activity: HomeActivity, type: String) : CountDownTimer(millisInFuture, countDownInterval) {
    private val activity: HomeActivity
    private val type: String
    override fun onTick(millisUntilFinished: Long) {
        // Each interval, the text comes from activity.timeString with the remaining millis and
        // type.
        activity.binding.tvGameStart.setText(activity.timeString(millisUntilFinished, type))
    }

    override fun onFinish() {
        activity.binding.tvGameStart.setText("")
        activity.binding.btnPlay.setVisibility(View.VISIBLE)
        activity.binding.btnBid.visibility = View.INVISIBLE
        activity.clickable = false
        // Both reloads share one try, so if the first throws, the second is skipped.
        try {
            activity.userDetailsByID();
            activity.latestGameDetailsByUserID();
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    init {
        this.activity = activity
        this.type = type
    }
}
