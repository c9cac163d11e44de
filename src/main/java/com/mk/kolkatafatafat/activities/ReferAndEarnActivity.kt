/*
 * Shows the user's stored referral code and lets them share it as a plain-text message through the
 * system chooser. The layout is inflated into frameLayout and bound on create, and the code is
 * read from SharedPref both then and again when sharing.
 */
package com.mk.kolkatafatafat.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.mk.kolkatafatafat.R
import com.mk.kolkatafatafat.databinding.ActivityReferAndEarnBinding
import com.mk.kolkatafatafat.utils.SharedPref

class ReferAndEarnActivity : BaseActivity() {
    var sharedPreferencesObj: SharedPref? = null
    var refferal_code: String? = ""
    lateinit var binding:ActivityReferAndEarnBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contentView: View = layoutInflater.inflate(R.layout.activity_refer_and_earn, frameLayout)
        binding = ActivityReferAndEarnBinding.bind(contentView)
        sharedPreferencesObj = SharedPref(this@ReferAndEarnActivity)

        binding.tvReferralCode.setText(sharedPreferencesObj!!.referralCode)
    }

    fun onClickShare(view: View) {
        try {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "TheLucky100")
            // Kotlin string concatenation turns a null referralCode into the text "null" here.
            val shareMessage = "Hey! You can now use Kolkata FF Online for play Game. Join me and win rewards up to Rs.500 everyday. Use my referral code:"+ sharedPreferencesObj!!.referralCode +" or click on https://apk.game-download.example/ and download the application."
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
            // Any exception in this block is swallowed, so a failed share shows nothing.
            startActivity(Intent.createChooser(shareIntent, "choose one"))
        } catch (e: Exception) {
        }
    }

    /**
     * Unlike onClickBack, this launches ChooseGameActivity with no transition before finishing,
     * and without CLEAR_TOP.
     */
    override fun onBackPressed() {
        startActivity(Intent(this@ReferAndEarnActivity, ChooseGameActivity::class.java))
        overridePendingTransition(0, 0)
        finish()
    }

    /**
     * Only finishes, returning to whatever screen lies beneath in the task; the View parameter
     * fits an android:onClick handler.
     */
    fun onClickBack(view: View) {
        finish()
    }
}
