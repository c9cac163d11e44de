/*
 * Robolectric tests for the game hub's menus. Each test signs a user in, starts ChooseGameActivity
 * through the shared helpers, clicks a tile, drawer entry or logout control, and checks the intent
 * started, the dialog shown or the session left in SharedPref. hub() waits until the header shows
 * text, then empties the queue of started intents, so later nextStartedActivity reads see only
 * what the test's own clicks caused. open() turns such an intent into a running screen of the
 * expected class. Expected values are read back from the test server with postAsUser rather than
 * written into the tests.
 */
package com.mk.kolkatafatafat

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.google.android.material.navigation.NavigationView
import com.mk.kolkatafatafat.activities.BidActivity
import com.mk.kolkatafatafat.activities.ChooseGameActivity
import com.mk.kolkatafatafat.activities.GameRulesActivity
import com.mk.kolkatafatafat.activities.LoginActivity
import com.mk.kolkatafatafat.activities.ProfileActivity
import com.mk.kolkatafatafat.activities.ReferAndEarnActivity
import com.mk.kolkatafatafat.activities.TransactionHistoryActivity
import com.mk.kolkatafatafat.activities.WithdrawMoneyActivity
import com.mk.kolkatafatafat.utils.SharedPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class MenuTest : AppTest() {
    private fun hub(): ChooseGameActivity {
        val hub = start(ChooseGameActivity::class.java)
        // Text in txt_email is taken as the sign that the hub has loaded its data. The returned
        // boolean is asserted, so a hub that never fills this field fails the test here.
        assertTrue(idleUntil { hub.txt_email!!.text.isNotEmpty() })
        // Each nextStartedActivity call removes the intent it returns, so this loop empties the
        // queue. Without it, an intent fired while the hub was loading would be read as the result
        // of the next click.
        while (shadowOf(app).nextStartedActivity != null) Unit
        return hub
    }

    /** Clicks a view of the hub and starts the screen it opens. */
    private fun <T : android.app.Activity> open(hub: ChooseGameActivity, viewId: Int, type: Class<T>): T {
        hub.findViewById<View>(viewId).performClick()
        val next = shadowOf(app).nextStartedActivity
        // Fails on the class name before start() builds an activity from the intent, so a wrong
        // screen is reported as such rather than as a later error.
        assertEquals(type.name, next.component!!.className)
        return start(type, next)
    }

    @Test
    fun referralCodeIsShownAndShared() {
        signedIn()
        val pref = SharedPref(app)
        // The expected code is read from the server's user details instead of being fixed, so the
        // test holds whatever code the server generated.
        val code = postAsUser("getUserDetailsByID", "device_id" to "test-device")["referral_code"].asString
        val hub = hub()
        // Waits for the stored code to equal the server's before opening the refer screen, so that
        // screen's text is checked against a settled value.
        assertTrue(idleUntil { pref.referralCode == code })
        val refer = open(hub, R.id.ll_refer_earn, ReferAndEarnActivity::class.java)
        assertEquals(code, refer.binding.tvReferralCode.text.toString())

        refer.findViewById<View>(R.id.tvShare).performClick()
        // Sharing wraps an ACTION_SEND intent in a chooser. The inner intent is read from
        // EXTRA_INTENT with the typed getParcelableExtra overload, which exists from API 33.
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // Only a fixed part of the share text is matched, and there is no space after the colon.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Use my referral code:$code or click on"))
    }

    @Test
    fun gameRulesShowTheAdminSettingsTextWithLineBreaks() {
        // The rules text mixes a real CRLF break, a literal backslash-r backslash-n sequence and
        // an HTML tag. The check below shows that both kinds of break become br tags and that the
        // bold tag is kept as markup.
        restartServer("game_rules" to "Rule one\r\nRule <b>two</b>\\r\\nRule three")
        signedIn()
        val rules = open(hub(), R.id.ivISymbol, GameRulesActivity::class.java)
        // The WebView gets its page only after the settings arrive, so the shadow's last
        // loadDataWithBaseURL call is polled until it exists.
        assertTrue(idleUntil { shadowOf(rules.binding.wvHelp).lastLoadDataWithBaseURL != null })
        val page = shadowOf(rules.binding.wvHelp).lastLoadDataWithBaseURL
        assertEquals("text/html", page.mimeType)
        assertTrue(page.data.contains("Rule one<br>Rule <b>two</b><br>Rule three"))
    }

    @Test
    fun drawerHeaderShowsTheUserAndItsEntriesOpenTheirScreens() {
        signedIn("9876543210")
        val hub = hub()
        // The header shows the mobile number given to signedIn, and the name and balance the test
        // server holds for this user. The balance appears in txt_email.
        assertEquals(listOf("Asha Roy", "9876543210", "₹1000"),
            listOf(hub.txt_username, hub.txt_userMobile, hub.txt_email).map { it!!.text.toString() })

        val menu = hub.findViewById<NavigationView>(R.id.nav_view).menu
        // performIdentifierAction runs the drawer item's handler as a tap would. Logout only shows
        // a confirm dialog, which is dismissed so the following entries run against the hub.
        menu.performIdentifierAction(R.id.menu_logout, 0)
        assertEquals("Do you want to Logout?", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.text_dialog).text)
        ShadowDialog.getLatestDialog().dismiss()
        val entries = listOf(
            R.id.menu_home to ChooseGameActivity::class.java, R.id.menu_share_earn to ReferAndEarnActivity::class.java,
            R.id.menu_transaction to TransactionHistoryActivity::class.java, R.id.menu_withdraw to WithdrawMoneyActivity::class.java,
            R.id.menu_profile to ProfileActivity::class.java, R.id.menu_notification to GameRulesActivity::class.java)
        // Each pass pops the intent its own tap started. The notification entry opens
        // GameRulesActivity and passes type "1" with it.
        for ((id, screen) in entries) {
            menu.performIdentifierAction(id, 0)
            val next = shadowOf(app).nextStartedActivity
            assertEquals(screen.name, next.component!!.className)
            if (id == R.id.menu_notification) assertEquals("1", next.getStringExtra("type"))
        }
        // After these entries the hub is finishing. The two entries below still start their
        // intents from it.
        assertTrue(hub.isFinishing)
        menu.performIdentifierAction(R.id.menu_how_to_play, 0)
        // How to play opens a vnd.youtube URI rather than a screen of the app, so only the data is
        // compared.
        assertEquals(Uri.parse("vnd.youtube:_qMz7CgbTu8"), shadowOf(app).nextStartedActivity.data)
        menu.performIdentifierAction(R.id.menu_call, 0)
        val call = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, call.action)
        // The call entry opens an ACTION_VIEW web link that carries a phone number and an empty
        // text parameter.
        assertEquals("https://api.whatsapp.com/send?phone=910000000000&text=", call.dataString)
    }

    @Test
    fun logoutAsksThenClearsTheSessionAndOpensLogin() {
        signedIn()
        val hub = hub()
        // Clicking img_menu_add_cart shows the logout dialog. Cancel must close it and start
        // nothing.
        hub.img_menu_add_cart!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btn_cancel_dialog).performClick()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertNull(shadowOf(app).nextStartedActivity)

        hub.img_menu_add_cart!!.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Do you want to Logout?", dialog.findViewById<TextView>(R.id.text_dialog).text)
        dialog.findViewById<Button>(R.id.btn_ok_dialog).performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        // CLEAR_TOP is tested as a bit mask because other flags may be set on the same intent.
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        assertTrue(hub.isFinishing)
        val pref = SharedPref(app)
        // After logout the token reads back as null, while the user id and the stored password
        // read back as empty strings.
        assertEquals(listOf(null, "", ""), listOf(pref.apiToken, pref.userID, pref.userLoginPass))
    }

    @Test
    fun bidScreenLogoutAlsoClearsTheSession() {
        signedIn()
        // BidActivity has its own logout icon. Confirming it must also open login and clear the
        // token.
        val bid = start(BidActivity::class.java)
        bid.findViewById<View>(R.id.ivLogout).performClick()
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btn_ok_dialog).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertNull(SharedPref(app).apiToken)
    }
}
