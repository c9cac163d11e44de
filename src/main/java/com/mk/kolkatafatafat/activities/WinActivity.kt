/*
 * Shows the result of a game round: an image chosen from the "winner_card" extra and a message
 * chosen from the "status" extra. After eight seconds it opens HomeActivity and closes itself. The
 * wait runs on a plain background thread, and onDestroy interrupts that thread so a screen closed
 * early does not still open the home screen.
 */
package com.mk.kolkatafatafat.activities

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.mk.kolkatafatafat.R

class WinActivity : AppCompatActivity() {
    // The delayed move to the home screen, interrupted if this screen is destroyed first.
    private var background: Thread? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_win)
        val winner_card = if (intent != null) intent.getStringExtra("winner_card") else null
        val status = if (intent != null) intent.getStringExtra("status") else null
        val tvStatus = findViewById<TextView>(R.id.tv_msg)
        val imgStatus = findViewById<ImageView>(R.id.img_status)
        // Requires a "winner_card" extra. Checks run in order, so "xRSx" shows redpan, and a value
        // containing both L7 and RS shows sevn.
        if (winner_card!!.contains("L7")) {
            imgStatus.setImageResource(R.drawable.sevn)
        } else if (winner_card.contains("RS")) {
            imgStatus.setImageResource(R.drawable.redpan)
        } else {
            imgStatus.setImageResource(R.drawable.blackpan)
        }
        // ignoreCase is true, so "WIN" also matches; a null status matches neither branch and gets
        // the default text.
        if (status.equals("Win",true)) {
            tvStatus.text = "Congratulations!! You have won the game."
        } else if (status.equals("Lost",true)) {
            tvStatus.text = "Sorry you have lost the game. Better luck next time."
        } else {
            tvStatus.text = "Try your luck now. Bid to win more."
        }
        // Go to the home screen after a short delay
        background = object : Thread() {
            override fun run() {
                try {
                    // An interrupt from onDestroy makes sleep throw; the catch swallows it, so
                    // nothing is launched.
                    sleep(8000)
                    val i = Intent(this@WinActivity, HomeActivity::class.java)
                    startActivity(i)
                    finish()
                } catch (ignored: Exception) {
                }
            }
        }
        background!!.start()
    }

    override fun onDestroy() {
        background?.interrupt()
        super.onDestroy()
    }

    override fun onBackPressed() {
        finish()
    }
}
