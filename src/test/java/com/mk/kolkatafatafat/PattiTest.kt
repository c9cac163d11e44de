/*
 * Robolectric tests for the patti games. The hub's patti tile opens a menu dialog for the current
 * baji. From there a player reaches SinglePattiActivity with a type extra, or TinPattiActivity,
 * where bids are queued in a list and then sent to the test server one by one. The helpers type a
 * bid and press Add, read back the queued rows, press Bid now and wait for the result dialog, and
 * read the user's bids from the server history. Tests that need other limits, balances or game
 * timing call restartServer before signing in, so the screens load those settings from the start.
 */
package com.mk.kolkatafatafat

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mk.kolkatafatafat.activities.ChooseGameActivity
import com.mk.kolkatafatafat.activities.SinglePattiActivity
import com.mk.kolkatafatafat.activities.TinPattiActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class PattiTest : AppTest() {
    /**
     * The warnings are compared exactly with dialogText(), wording and trailing space included.
     */
    private val enterNumber = "Please Enter Your Lucky Number to Bid the Game."
    private val noAmount = "You haven't choose any Bid Amount."
    private val noBalance = "You have insufficient balance. Please add some money to Bid now "
    /**
     * The minimum of 10 is fixed in the text, while the maximum comes from the server setting. For
     * example, limit(250) ends "Max: Rs. 250 in a single day attempt."
     */
    private fun limit(max: Int) = "Bidding amount varies from Min: Rs. 10 to Max: Rs. $max in a single day attempt."

    /** Clicks the hub's patti tile once the hub has its settings. */
    private fun clickPattiTile() = start(ChooseGameActivity::class.java).also { hub ->
        idleUntil { hub.adminSettings != null }
        // The tile is clicked only after adminSettings is set. The hub is returned so a test can
        // check that it finishes.
        hub.findViewById<View>(R.id.ll_single_patti).performClick()
    }

    /** The patti menu dialog, once shown. */
    private fun menu(): Dialog {
        // Waits for a latest dialog that holds tv_game_name, so an earlier dialog without that
        // view is not taken for the menu.
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_game_name) != null }
        return ShadowDialog.getLatestDialog()
    }

    private fun Dialog.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * A screen counts as ready when its settings are loaded and open() holds for its Bid now and
     * balance views.
     */
    private fun single(type: String) = start(SinglePattiActivity::class.java, Intent(app, SinglePattiActivity::class.java).putExtra("type", type))
        .also { idleUntil { it.adminSettings != null && open(it.binding.tvBidNow, it.binding.tvAccountBalance) } }

    private fun tin() = start(TinPattiActivity::class.java)
        .also { idleUntil { it.adminSettings != null && open(it.binding.tvBidNow, it.binding.tvAccountBalance) } }

    /**
     * Bid now must show its plain label, and the balance must be longer than one character. For
     * example, "₹" alone fails and "₹1000" passes.
     */
    private fun open(bidNow: TextView, balance: TextView) = bidNow.text == "Bid now" && balance.text.length > 1

    /** Types into the number (if any) and amount fields and clicks Add; returns the warning shown, if one. */
    private fun add(screen: Activity, number: EditText?, amount: EditText, bid: Pair<String, String>): String? {
        // The latest dialog is saved before the click, and a warning counts only when a new dialog
        // object appears. Identity is compared because the same text can repeat from one check to
        // the next.
        val before = ShadowDialog.getLatestDialog()
        // Group types pass null here because their screens hide the digit field.
        number?.setText(bid.first)
        amount.setText(bid.second)
        val found = ArrayList<View>()
        // The Add button is found by its text anywhere in the window, so one helper serves both
        // screens without their view ids. Only the first match that is a Button is clicked.
        screen.window.decorView.findViewsWithText(found, "Add", View.FIND_VIEWS_WITH_TEXT)
        found.first { it is Button }.performClick()
        return if (ShadowDialog.getLatestDialog() === before) null else dialogText()
    }

    /** Each row of a bid list: serial (when shown), number, amount. */
    private fun bidRows(list: RecyclerView) = rows(list).map { row ->
        val serial = row.findViewById<TextView>(R.id.tvSerialNo)
        // A row with a hidden serial shows "-" in its place. Group bids read like "-/0/20" and
        // plain bids like "1/7/80".
        listOf(if (serial.visibility == View.VISIBLE) serial.text else "-", row.findViewById<TextView>(R.id.tvBidNo).text,
            row.findViewById<TextView>(R.id.tvBidAmount).text).joinToString("/")
    }

    private fun placeAndSummary(bidNow: View): String? {
        val before = ShadowDialog.getLatestDialog()
        bidNow.performClick()
        // Warnings and other dialogs that appear on the way are passed over until a new dialog
        // starts with the summary opening.
        idleUntil { ShadowDialog.getLatestDialog() !== before && dialogText()?.startsWith("Bid has been placed") == true }
        return dialogText()
    }

    /** The signed-in user's bids on the server: marker/amount, oldest first. */
    private fun serverBids() = history().reversed().filter { it["request_level"].asString == "bid" }
        .map { it["game_marker_value"].asString + "/" + it["requested_amount"].asString }

    @Test
    fun pattiMenuShowsTheOpenBajiAndOpensEachGame() {
        signedIn()
        val hub = clickPattiTile()
        val menu = menu()
        // The expected start time is the part of the server's bid_start_time after its last space.
        val latest = postAsUser("getLatestGameStatus", "game_type" to "SinglePatti").getAsJsonObject("latest_bid_details")
        assertEquals("Baji 1", menu.text(R.id.tv_game_name))
        assertEquals(latest["bid_start_time"].asString.substringAfterLast(" "), menu.text(R.id.tv_game_start_time))
        // The timer text is also passed as the failure message, so a mismatch prints what was
        // shown.
        assertTrue(menu.text(R.id.tv_timer), menu.text(R.id.tv_timer).startsWith("Bidding time Remains: 0"))
        // A null type marks the teen patti entry, which opens TinPattiActivity with no type extra.
        // The other entries open SinglePattiActivity with their type, for example ll_single_high
        // with "high".
        val options = mapOf(R.id.ll_single_patti to "na", R.id.ll_single_high to "high", R.id.ll_single_low to "low",
            R.id.ll_single_patti_jod to "jod", R.id.ll_single_patti_bijod to "bijod", R.id.ll_teen_patti to null)
        for ((id, type) in options) {
            menu.findViewById<View>(id).performClick()
            val next = shadowOf(app).nextStartedActivity
            assertEquals((if (type == null) TinPattiActivity::class.java else SinglePattiActivity::class.java).name, next.component?.className)
            assertEquals(type, next.getStringExtra("type"))
        }
        // Opening a game from the menu leaves the hub finishing.
        assertTrue(hub.isFinishing)
    }

    @Test
    fun pattiMenuIsClosedWhenFatafatIsOff() {
        restartServer("fatafat_on" to "N")
        signedIn()
        clickPattiTile()
        // With fatafat_on set to N the tile gives only a toast, and no menu dialog appears.
        assertEquals("Game has been closed. Please try again later", toastAfterServer())
        assertNull(ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_game_name))
    }

    @Test
    fun pattiMenuTellsWhichBajiRunsOnceBidsClose() {
        restartServer("patti_bid_seconds" to "1")
        signedIn()
        // A one-second bid window lets the server move on quickly. The test polls until the server
        // itself reports "Game 2" as the latest, which the menu then shows as "Baji 2".
        idleUntil { postAsUser("getLatestGameStatus", "game_type" to "SinglePatti")
            .getAsJsonObject("latest_bid_details")["game_name"].asString == "Game 2" }
        clickPattiTile()
        val menu = menu()
        assertEquals("Baji 2", menu.text(R.id.tv_game_name))
        assertEquals("Baji 1 is running. Result will be Published at : 10:30 am", menu.text(R.id.tv_timer))
    }

    @Test
    fun singlePattiPlacesDigitBidsAndSumsUpSuccessesAndFailures() {
        restartServer("restricted_bid_amount_single" to "100")
        signedIn()
        val screen = single("na")
        val b = screen.binding
        assertEquals("₹1000", b.tvAccountBalance.text.toString())
        // Each Add returns null, so no warning was shown. Rows are numbered in the order added,
        // and the same digit can be queued twice.
        for (bid in listOf("7" to "80", "5" to "80", "7" to "30")) assertNull(add(screen, b.edtBidValue, b.edtBidAmount, bid))
        assertEquals(listOf("1/7/80", "2/5/80", "3/7/30"), bidRows(b.rvBitList))
        // The server refuses the second bid on 7: 110 in all is above the limit of 100.
        assertEquals("Bid has been placed with following results,\n Successful Bids : 7, 5,\n Failed Bids : 7", placeAndSummary(b.tvBidNow))
        assertEquals(listOf("SP_7/80", "SP_5/80"), serverBids())
        // Only the two accepted bids are charged: 1000 - 80 - 80 = 840.
        assertTrue(idleUntil { b.tvAccountBalance.text.toString() == "₹840" })
        // The queue is emptied after sending, and the refused bid goes with it.
        assertEquals(0, b.rvBitList.adapter!!.itemCount)
        // The next batch's summary lists only its own bids.
        assertNull(add(screen, b.edtBidValue, b.edtBidAmount, "3" to "20"))
        // The single patti summary ends the success line with a comma and a break, even when no
        // bid failed.
        assertEquals("Bid has been placed with following results,\n Successful Bids : 3,\n", placeAndSummary(b.tvBidNow))
    }

    @Test
    fun singlePattiSumsUpBidsTheServerAnswersWithAnError() {
        signedIn()
        val screen = single("na")
        val b = screen.binding
        for (bid in listOf("7" to "20", "5" to "20")) assertNull(add(screen, b.edtBidValue, b.edtBidAmount, bid))
        // Marking user_place_bid as unavailable makes the server fail every bid in the batch. The
        // loader must still close and the queue still empty.
        server.unavailable.add("user_place_bid")
        assertEquals("Bid has been placed with following results,\n Failed Bids : 7, 5", placeAndSummary(b.tvBidNow))
        assertTrue(!screen.pd.isShowing && b.rvBitList.adapter!!.itemCount == 0)
    }

    @Test
    fun singlePattiListsTheBidsLeftWhenTheNetworkFailsMidway() {
        signedIn()
        val screen = single("na")
        val b = screen.binding
        for (bid in listOf("7" to "20", "5" to "20", "3" to "20")) assertNull(add(screen, b.edtBidValue, b.edtBidAmount, bid))
        b.tvBidNow.performClick()
        // The network goes once the server has taken the first bid, while its answer waits on the
        // main looper (which only the test runs).
        val until = System.currentTimeMillis() + 10000
        // Polls the server for up to ten seconds until it records the first bid. Sleeping instead
        // of idling the looper keeps the app from handling that answer.
        while (serverBids().isEmpty() && System.currentTimeMillis() < until) Thread.sleep(10)
        Thread.sleep(500)
        server.stop()
        assertEquals("Check your internet connection", toastAfterServer())
        // The bid the server took leaves the list. The other two keep their serials 2 and 3, and
        // bidItemList keeps them in the same order.
        assertEquals(listOf("2/5/20", "3/3/20"), bidRows(b.rvBitList))
        assertEquals(listOf("5", "3"), screen.bidItemList!!.map { it.bidNumber })
    }

    @Test
    fun singlePattiSaysClosedWhenItHasNoSettings() {
        // With no settings the single() helper would wait in vain for adminSettings, so the screen
        // is started directly.
        server.unavailable.add("getAdminSettings")
        signedIn()
        val screen = start(SinglePattiActivity::class.java, Intent(app, SinglePattiActivity::class.java).putExtra("type", "na"))
        val b = screen.binding
        assertTrue(idleUntil { open(b.tvBidNow, b.tvAccountBalance) })
        // The screen still queues the bid, but Bid now shows the closed toast and nothing reaches
        // the server.
        assertNull(add(screen, b.edtBidValue, b.edtBidAmount, "7" to "20"))
        b.tvBidNow.performClick()
        assertEquals("Game has been closed. Please try again later", ShadowToast.getTextOfLatestToast())
        assertEquals(0, serverBids().size)
    }

    @Test
    fun singlePattiGroupsBidOnTheirFiveDigits() {
        signedIn()
        // Each group type maps to its title and its five digits. The screen hides the digit field
        // and queues one row for each digit, all with the same amount.
        val groups = mapOf("jod" to ("Jor Ghar" to "0 2 4 6 8"), "low" to ("Low Ghar" to "1 2 3 4 5"),
            "high" to ("High Ghar" to "0 9 8 7 6"), "bijod" to ("Bijor Ghar" to "1 3 5 7 9"))
        for ((type, group) in groups) {
            val screen = single(type)
            val b = screen.binding
            assertEquals(group.first, b.tvTypeBid.text.toString())
            assertEquals(View.GONE, b.llDigitLay.visibility)
            assertNull(add(screen, null, b.edtBidAmount, "" to "20"))
            assertEquals(group.second.split(" ").map { "-/$it/20" }, bidRows(b.rvBitList))
            if (type == "jod") {
                assertEquals("Bid has been placed with following results,\n Successful Bids : 0, 2, 4, 6, 8,\n", placeAndSummary(b.tvBidNow))
                assertEquals(listOf("SP_0", "SP_2", "SP_4", "SP_6", "SP_8").map { "$it/20" }, serverBids())
                // Five bids of 20 take 100 from the 1000 balance, which leaves 900.
                assertEquals("900", profile()["current_balance"].asString)
            }
        }
    }

    @Test
    fun singlePattiChecksNumberAmountLimitAndBalance() {
        restartServer("opening_balance" to "200", "restricted_bid_amount_single" to "250")
        signedIn()
        val screen = single("na")
        val b = screen.binding
        // With a balance of 200 and a limit of 250, the checks run as follows. "45" is refused as
        // a number, and 9 falls below the minimum. An amount too large for an Int still gets the
        // limit warning. 250 passes the limit but exceeds the balance. 10 and then 200 are both
        // accepted, although they add up to 210, so the balance is checked against each amount
        // alone.
        val checks = listOf(("" to "50") to enterNumber, ("4" to "") to noAmount, ("45" to "50") to enterNumber,
            ("4" to "9") to limit(250), ("4" to "251") to limit(250), ("4" to "99999999999") to limit(250), ("4" to "250") to noBalance,
            ("4" to "10") to null, ("6" to "200") to null)
        for ((bid, warning) in checks) assertEquals(bid.toString(), warning, add(screen, b.edtBidValue, b.edtBidAmount, bid))
        assertEquals(listOf("1/4/10", "2/6/200"), bidRows(b.rvBitList))
        // A group needs five times the amount in the balance.
        val jod = single("jod")
        // 41 × 5 = 205 exceeds the balance of 200, while 40 × 5 = 200 fits. 251 gets the limit
        // warning rather than the balance one, so the limit is checked first.
        assertEquals(noBalance, add(jod, null, jod.binding.edtBidAmount, "" to "41"))
        assertEquals(limit(250), add(jod, null, jod.binding.edtBidAmount, "" to "251"))
        assertNull(add(jod, null, jod.binding.edtBidAmount, "" to "40"))
        assertEquals(5, bidRows(jod.binding.rvBitList).size)
    }

    @Test
    fun tinPattiPlacesTriplePattiBidsAndSumsUpSuccessesAndFailures() {
        restartServer("restricted_bid_amount_teen" to "100")
        signedIn()
        val screen = tin()
        val b = screen.binding
        for (bid in listOf("678" to "80", "000" to "50", "678" to "30")) assertNull(add(screen, b.tvAutoBidValue, b.edtBidAmount, bid))
        assertEquals(listOf("1/678/80", "2/000/50", "3/678/30"), bidRows(b.rvBitList))
        // The tin patti summary joins numbers with ", " but ends the success line with a space and
        // no comma, unlike single patti.
        assertEquals("Bid has been placed with following results,\n Successful Bids : 678, 000 \n Failed Bids : 678", placeAndSummary(b.tvBidNow))
        assertEquals(listOf("TP_678/80", "TP_000/50"), serverBids())
        // 1000 - 80 - 50 = 870. The second bid on 678 brings that number to 110, which is over the
        // limit of 100.
        assertTrue(idleUntil { b.tvAccountBalance.text.toString() == "₹870" })
        // The next batch's summary lists only its own bids.
        assertNull(add(screen, b.tvAutoBidValue, b.edtBidAmount, "123" to "20"))
        assertEquals("Bid has been placed with following results,\n Successful Bids : 123 \n", placeAndSummary(b.tvBidNow))
    }

    @Test
    fun tinPattiSendsEachQueuedBidOnceWhateverTheUserTaps() {
        signedIn()
        val screen = tin()
        val b = screen.binding
        // Three bids are queued, and the loop below taps Bid now again whenever the loader is
        // hidden. The server must still record each bid once and in order.
        for (bid in listOf("678" to "20", "000" to "20", "123" to "20")) assertNull(add(screen, b.tvAutoBidValue, b.edtBidAmount, bid))
        b.tvBidNow.performClick()
        // The user taps Bid now again whenever no loader covers the screen, until the summary shows.
        assertTrue(idleUntil {
            // pd is the screen's loader dialog. No tap is made while it is showing.
            if (!screen.pd.isShowing) b.tvBidNow.performClick()
            dialogText()?.startsWith("Bid has been placed") == true
        })
        assertEquals("Bid has been placed with following results,\n Successful Bids : 678, 000, 123 \n", dialogText())
        assertEquals(listOf("TP_678/20", "TP_000/20", "TP_123/20"), serverBids())
    }

    @Test
    fun tinPattiTakesOnlyListedPattisWithinLimitAndBalance() {
        restartServer("opening_balance" to "200", "restricted_bid_amount_teen" to "250")
        signedIn()
        val screen = tin()
        val b = screen.binding
        // Only pattis the screen lists are accepted. "321" has three digits but is refused as
        // invalid, while "123" and "900" pass. 200 and then 10 are both accepted with a balance of
        // 200, as in the single patti checks.
        val checks = listOf(("" to "50") to enterNumber, ("12" to "50") to enterNumber, ("321" to "50") to "You have entered an invalid number.",
            ("123" to "") to noAmount, ("123" to "9") to limit(250), ("123" to "251") to limit(250),
            ("123" to "99999999999") to limit(250), ("123" to "250") to noBalance,
            ("123" to "200") to null, ("900" to "10") to null)
        for ((bid, warning) in checks) assertEquals(bid.toString(), warning, add(screen, b.tvAutoBidValue, b.edtBidAmount, bid))
        assertEquals(listOf("1/123/200", "2/900/10"), bidRows(b.rvBitList))
    }

    @Test
    fun pattiScreensRefuseBidsWhenTheSettingsGiveNoLimit() {
        // Empty limit settings make every amount fail the limit check, so nothing is queued on
        // either screen.
        restartServer("restricted_bid_amount_single" to "", "restricted_bid_amount_teen" to "")
        signedIn()
        val single = single("na")
        assertTrue(add(single, single.binding.edtBidValue, single.binding.edtBidAmount, "4" to "50")!!.startsWith("Bidding amount varies"))
        val tin = tin()
        assertTrue(add(tin, tin.binding.tvAutoBidValue, tin.binding.edtBidAmount, "123" to "50")!!.startsWith("Bidding amount varies"))
        assertEquals(0, single.bidItemList!!.size + tin.bidItemList!!.size)
    }
}
