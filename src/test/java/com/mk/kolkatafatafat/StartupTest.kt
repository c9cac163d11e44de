/*
 * Drives SplashScreenActivity against the test server and checks where it leads. Without a session
 * it opens LoginActivity. With a session it opens ChooseGameActivity, or
 * TransactionHistoryActivity when the intent carries type "transaction". The settings each test
 * passes to restartServer steer the other cases: bid limits that must land in SharedPref, a newer
 * app_version that holds the screen on a non-cancelable update dialog, and is_available false,
 * under which the screen throws.
 */
package com.mk.kolkatafatafat

import android.content.Intent
import android.widget.TextView
import com.mk.kolkatafatafat.activities.ChooseGameActivity
import com.mk.kolkatafatafat.activities.LoginActivity
import com.mk.kolkatafatafat.activities.SplashScreenActivity
import com.mk.kolkatafatafat.activities.TransactionHistoryActivity
import com.mk.kolkatafatafat.utils.SharedPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class StartupTest : AppTest() {
    @Test
    fun splashStoresBidLimitsAndOpensLoginWithoutSession() {
        // The three limits differ (300, 200, 100), so storing any of them in the wrong SharedPref
        // field makes the list comparison fail.
        restartServer("restricted_bid_amount" to "300", "restricted_bid_amount_single" to "200", "restricted_bid_amount_teen" to "100")
        start(SplashScreenActivity::class.java)
        assertEquals(LoginActivity::class.java.name, nextStarted()?.component?.className)
        val pref = SharedPref(app)
        assertEquals(listOf("300", "200", "100"), listOf(pref.maxBidAmount, pref.maxBidAmountSingle, pref.maxBidAmountTeen))
    }

    @Test
    fun splashWithSessionOpensGamesOrTransactionHistory() {
        signedIn()
        start(SplashScreenActivity::class.java)
        assertEquals(ChooseGameActivity::class.java.name, nextStarted()?.component?.className)
        // Same session; only the "transaction" type extra changes the target.
        start(SplashScreenActivity::class.java, Intent(app, SplashScreenActivity::class.java).putExtra("type", "transaction"))
        assertEquals(TransactionHistoryActivity::class.java.name, nextStarted()?.component?.className)
    }

    @Test
    fun splashPausedBeforeItsCheckOpensNothingUntilResumed() {
        // Pausing right after resume leaves the screen's pending check to come due while paused.
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).create().start().resume()
        splash.pause()
        // The condition never holds, so the wait runs its full length; nothing may be started
        // before resume.
        idleUntil(2) { false }
        assertNull(shadowOf(app).nextStartedActivity)
        splash.resume()
        assertEquals(LoginActivity::class.java.name, nextStarted()?.component?.className)
    }

    @Test
    fun newerServerVersionHoldsTheSplashOnTheUpdateDialog() {
        restartServer("app_version" to "35")
        start(SplashScreenActivity::class.java)
        // The dialog follows the server's answer, so the test waits for it before reading its
        // views.
        idleUntil { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog()
        fun text(id: Int) = dialog.findViewById<TextView>(id).text.toString()
        assertEquals("Update Alert!", text(R.id.dialogHeader))
        assertEquals("New version of this App is available, please update your App to explore new feature.", text(R.id.dialogtext))
        assertEquals("Update", text(R.id.yes))
        // The dialog cannot be dismissed and no next screen has started, so the user can only
        // update.
        assertFalse(shadowOf(dialog).isCancelable)
        assertNull(shadowOf(app).nextStartedActivity)
        // Clicking Update must start a view intent for the download page and close the dialog.
        dialog.findViewById<TextView>(R.id.yes).performClick()
        assertEquals("https://apk.downloads.example/", shadowOf(app).nextStartedActivity?.dataString)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun falseIsAvailableStopsTheApp() {
        restartServer("is_available" to "false")
        // Expected either while starting or while idling. The test pins only the exception type.
        assertThrows(ArithmeticException::class.java) {
            start(SplashScreenActivity::class.java)
            idleUntil(20) { false }
        }
        idleUntil(2) { false } // the answer to the screen's user-details request, still on its way
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals("30", SharedPref(app).maxBidAmount)
    }
}
