/*
 * Drives the hub screen and its add-money dialog under Robolectric, against a game server that the
 * base class starts fresh for each test. Each test signs in through the base class, starts a
 * screen, and idles the main looper until the server's answers have filled the views it checks.
 * The activities that clicks start are read from the application's shadow queue. The helpers drain
 * that queue first, so each intent they read belongs to that click. Add-money checks compare the
 * dialog the app shows with the wallet rows the server then holds.
 */
package com.mk.kolkatafatafat

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.mk.kolkatafatafat.activities.ChooseGameActivity
import com.mk.kolkatafatafat.activities.GameRulesActivity
import com.mk.kolkatafatafat.activities.HomeActivity
import com.mk.kolkatafatafat.activities.ProfileActivity
import com.mk.kolkatafatafat.activities.ReferAndEarnActivity
import com.mk.kolkatafatafat.activities.TodaysGameResultActivity
import com.mk.kolkatafatafat.activities.TransactionHistoryActivity
import com.mk.kolkatafatafat.activities.WithdrawMoneyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The hub (ChooseGameActivity) and the add money request, on the hub and on Lucky100. */
class HubTest : AppTest() {
    /**
     * Returns only once both the notice and the balance have text, which the server's answers
     * supply, so callers can read those views without waiting again.
     */
    private fun hub(): ChooseGameActivity {
        signedIn()
        val hub = start(ChooseGameActivity::class.java)
        assertTrue(idleUntil { hub.findViewById<TextView>(R.id.tvLuckyNotification).text.isNotEmpty() &&
            hub.findViewById<TextView>(R.id.tvAccountBalance).text.isNotEmpty() })
        return hub
    }

    /**
     * Returns the intent this click started, or null after nextStarted's timeout if the click
     * started nothing.
     */
    private fun opens(activity: Activity, id: Int): Intent? {
        // Drains intents queued by the screen's own start or by earlier clicks; without this, a
        // stale intent would be read as this click's result.
        while (shadowOf(app).nextStartedActivity != null) Unit
        activity.findViewById<View>(id).performClick()
        return nextStarted()
    }

    @Test
    fun hubShowsUserAndNoticeAndOpensEveryScreen() {
        val hub = hub()
        assertEquals("Hello, Asha", hub.findViewById<TextView>(R.id.tvProfileName).text.toString())
        // With no settings given, a fresh account's balance shows as ₹1000, which the Lucky100
        // tests also rely on.
        assertEquals("₹1000", hub.findViewById<TextView>(R.id.tvAccountBalance).text.toString())
        assertTrue(hub.findViewById<TextView>(R.id.tvLuckyNotification).text.startsWith("Lucky100 and Patti Baji run all day"))

        // Class names are compared because the started intent holds only the component name.
        val tiles = mapOf(R.id.ll_lucky_100 to HomeActivity::class.java, R.id.ll_withdraw to WithdrawMoneyActivity::class.java,
            R.id.ll_profile to ProfileActivity::class.java, R.id.ll_tansaction_history to TransactionHistoryActivity::class.java,
            R.id.ll_refer_earn to ReferAndEarnActivity::class.java, R.id.ivISymbol to GameRulesActivity::class.java)
        tiles.forEach { (id, screen) -> assertEquals(screen.name, opens(hub, id)?.component?.className) }
        // The earnings tile and the "Golden win results" view open the same results screen and
        // differ only in the "result" extra: "lucky" against "golden".
        val results = opens(hub, R.id.ll_your_earning)!!
        assertEquals(TodaysGameResultActivity::class.java.name, results.component?.className)
        assertEquals("lucky", results.getStringExtra("result"))
        // The view is found by its text; single() fails the test if no view, or more than one,
        // carries it.
        val golden = ArrayList<View>().also { hub.window.decorView.findViewsWithText(it, "Golden win results", View.FIND_VIEWS_WITH_TEXT) }
        while (shadowOf(app).nextStartedActivity != null) Unit
        golden.single().performClick()
        assertEquals("golden", nextStarted()?.getStringExtra("result"))

        // The chat tile's data is compared as a whole string, so its number and its empty text
        // parameter must match exactly.
        assertEquals("https://api.whatsapp.com/send?phone=915550100200&text=", opens(hub, R.id.ll_whatsapp)?.data.toString())
        hub.findViewById<View>(R.id.ll_call_us).performClick()
        // Without CALL_PHONE the call tile shows a warning dialog instead of starting anything;
        // once the shadow grants the permission, the same click starts ACTION_CALL with a tel:
        // URI.
        assertEquals("You don't have the call permission", dialogText())
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        val call = opens(hub, R.id.ll_call_us)!!
        assertEquals(Intent.ACTION_CALL to "tel:+915550100100", call.action to call.data.toString())
    }

    @Test
    fun backTwiceWithinTwoSecondsLeavesTheApp() {
        val hub = hub()
        // Drained so that the null check after the second press sees only intents from back
        // presses.
        while (shadowOf(app).nextStartedActivity != null) Unit
        hub.onBackPressed()
        assertEquals("Please click BACK again to close the app", ShadowToast.getTextOfLatestToast())
        // Moves the looper clock 2100 ms, past the two-second window, so the next press counts as
        // a first press again and leaves nothing started; the third press falls within its window
        // and starts the home launcher.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        hub.onBackPressed()
        assertEquals(null, shadowOf(app).nextStartedActivity)
        hub.onBackPressed()
        val home = shadowOf(app).nextStartedActivity!!
        assertTrue(home.action == Intent.ACTION_MAIN && home.hasCategory(Intent.CATEGORY_HOME))
    }

    /**
     * Relies on the tile's click showing the dialog at once, so that the latest dialog is the
     * add-money one; the reference is left empty unless given.
     */
    private fun requestAddMoney(activity: Activity, button: Int, amount: String, reference: String = "") {
        activity.findViewById<View>(button).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.edt_add_money).setText(amount)
        dialog.findViewById<EditText>(R.id.edt_transaction_reference).setText(reference)
        dialog.findViewById<View>(R.id.btn_ok).performClick()
    }

    @Test
    fun addMoneyFromHubNeedsFiveHundredAndOnlyOnePendingRequest() {
        val hub = hub()
        requestAddMoney(hub, R.id.ll_add_money, "499")
        // 499 is refused on the device, so the message is read right after the click without
        // idling.
        assertEquals("You can request the add money for minimum Rs. 500 or above", dialogText())
        requestAddMoney(hub, R.id.ll_add_money, "500", "UTR123")
        // The success message only comes after the server's answer, so the looper is idled until
        // it shows.
        assertTrue(idleUntil { dialogText() == "Add Money Request has been sent successful. We will contact you Asap." })
        val rows = history()
        assertEquals(1, rows.size)
        val row = rows[0]
        // The server stores the typed reference in request_comment with a "Reference: " prefix.
        assertEquals(listOf("add", "pending", "500", "Reference: UTR123"),
            listOf("request_level", "request_status", "requested_amount", "request_comment").map { row[it].asString })
        // The test waits for flagAdd because the pending refusal below depends on it.
        assertTrue(idleUntil { hub.flagAdd })
        requestAddMoney(hub, R.id.ll_add_money, "700")
        assertTrue(dialogText()!!.startsWith("Your previous Add Money request is still pending."))
        // The refused request never reached the server: it still holds one row.
        assertEquals(1, history().size)
    }

    @Test
    fun addMoneyFromHubOpensAgainOnceNoRequestIsPending() {
        signedIn()
        postAsUser("user_add_withdraw_money", "request_type" to "add", "requested_amount" to "800")
        // The controller is kept so that the same hub instance can be paused and resumed.
        val screen = Robolectric.buildActivity(ChooseGameActivity::class.java).setup()
        val hub = screen.get()
        assertTrue(idleUntil { hub.flagAdd })
        // The stand-in approves no request: a fresh server, where the same user has none pending,
        // stands in for the approval while the user is away from the hub.
        screen.pause()
        restartServer()
        // The fresh server knows nothing of the old session, so signing in again stores a token it
        // accepts before the hub resumes and asks again.
        signedIn()
        screen.resume()
        assertTrue(idleUntil { !hub.flagAdd })
        requestAddMoney(hub, R.id.ll_add_money, "600")
        assertTrue(idleUntil { dialogText() == "Add Money Request has been sent successful. We will contact you Asap." })
        // The new server holds only this request, so it is the newest row.
        assertEquals("600", history()[0]["requested_amount"].asString)
    }

    @Test
    fun addMoneyOnLucky100ChecksMinimumThenPendingRequest() {
        signedIn()
        postAsUser("user_add_withdraw_money", "request_type" to "add", "requested_amount" to "800")
        val lucky = start(HomeActivity::class.java)
        assertTrue(idleUntil { lucky.flagAdd })
        // 450 gets the minimum message although a request is pending, so the minimum is checked
        // before the pending request; 900 then gets the pending refusal.
        requestAddMoney(lucky, R.id.ll_add_money, "450")
        assertEquals("You can request the add money for minimum Rs. 500 or above", dialogText())
        requestAddMoney(lucky, R.id.ll_add_money, "900")
        assertTrue(dialogText()!!.startsWith("Your previous Add Money request is still pending."))
        assertEquals(1, history().size)
    }

}
