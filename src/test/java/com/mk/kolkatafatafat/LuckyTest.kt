/*
 * Tests Lucky100's screen, the wheel and result screens that follow it, and the bid screen, each
 * against a server restarted with timings that put the game in the phase under test. Those phases
 * are bidding open, bidding closed with the game running, and several games finished. Helpers read
 * views by id and place a bid by choosing a card view, typing the amount and clicking llAmount's
 * second child. Other helpers poll the server until its game clock has moved on. Started intents
 * are taken from the application's shadow queue and started by hand to follow the wheel to the
 * result screen and back, while the effects on the server are checked through the wallet history
 * and the user's profile.
 */
package com.mk.kolkatafatafat

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.gson.JsonObject
import com.mk.kolkatafatafat.activities.BidActivity
import com.mk.kolkatafatafat.activities.HomeActivity
import com.mk.kolkatafatafat.activities.PlayActivity
import com.mk.kolkatafatafat.activities.WinActivity
import com.mk.kolkatafatafat.utils.SharedPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Lucky100 (HomeActivity): status, countdown, results pager, bids; the wheel and result (PlayActivity, WinActivity); BidActivity. */
class LuckyTest : AppTest() {
    /** Lucky100 asks for these on start; granted, it starts no permission request among the screens it opens. */
    @Before
    fun grantPermissions() = shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun shown(activity: Activity, id: Int) = activity.findViewById<View>(id).visibility == View.VISIBLE

    /**
     * Asks the server directly, outside the app; afterFirstBidsClose polls it until
     * latest_bid_details no longer names game L1.
     */
    private fun latest(): JsonObject = postAsUser("getLatestGameStatus", "game_type" to "")

    /** Waits (polling the server) until Game 1's bids have closed. */
    private fun afterFirstBidsClose() =
        assertTrue(idleUntil(30) { Thread.sleep(200); latest()["latest_bid_details"].asJsonObject["game_id"].asString != "L1" })

    /** Lucky100 with its status, settings and balance shown. */
    private fun lucky(): HomeActivity {
        val lucky = start(HomeActivity::class.java)
        // The screen counts as ready only when btn_no_bid is also hidden, so tests can then read
        // the bid and play buttons without waiting again.
        assertTrue(idleUntil { text(lucky, R.id.tvAccountBalance).isNotEmpty() && text(lucky, R.id.tvLuckyNotification).isNotEmpty() &&
            !shown(lucky, R.id.btn_no_bid) })
        return lucky
    }

    private fun bid(activity: Activity, card: Int?, amount: String) {
        // A null card skips choosing one, which tests the refusal for a missing card.
        card?.let { activity.findViewById<View>(it).performClick() }
        activity.findViewById<EditText>(R.id.edtBidAmount).setText(amount)
        // The bid button is found by its position in llAmount, not by id, so reordering that
        // layout's children would click another view.
        activity.findViewById<ViewGroup>(R.id.llAmount).getChildAt(1).performClick()
    }

    /** Runs the screen's clock until it starts another screen (the wheel spins for 5 s). */
    private fun nextAfterClock(): Intent? {
        var next: Intent? = null
        idleUntil(20) {
            // Each pass moves the looper clock 300 ms, so the 5 s wheel finishes in about 17
            // passes; the 20 s bound of idleUntil is real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            next = shadowOf(app).nextStartedActivity
            next != null
        }
        return next
    }

    @Test
    fun lucky100ShowsTheBidWindowAndTakesABid() {
        // 3700 s is 1 h 01 m 40 s, so the countdown reads 01 h 01 m at first and 01 h 00 m once up
        // to 100 s have passed, as the regex allows.
        restartServer("lucky100_bid_seconds" to "3700")
        signedIn()
        val lucky = lucky()
        assertEquals("₹1000", text(lucky, R.id.tvAccountBalance))
        assertTrue(shown(lucky, R.id.btn_bid) && !shown(lucky, R.id.btn_play))
        assertTrue(text(lucky, R.id.tvGameStart), text(lucky, R.id.tvGameStart).matches(Regex("Bidding time Remains: 01 h 0[01] m \\d\\d s")))

        bid(lucky, R.id.img_redpan, "300")
        assertTrue(idleUntil { dialogText() == "Thank you for bidding. Your bid has been placed successfully." })
        // 1000 less the 300 bid leaves ₹700, which must show on screen and in the server's
        // profile.
        assertTrue(idleUntil { text(lucky, R.id.tvAccountBalance) == "₹700" })
        assertEquals("", text(lucky, R.id.edtBidAmount))
        assertEquals("700", profile()["current_balance"].asString)
        // The newest wallet row is the bid itself, recorded under Game 1.
        val row = history()[0]
        assertEquals(listOf("join_bid", "RS", "300", "Game 1"),
            listOf("game_result_status", "game_marker_value", "requested_amount", "game_name").map { row[it].asString })

        // The server holds each card to the limit per game; the app adds the limit to its refusal.
        bid(lucky, R.id.img_redpan, "300")
        // A second 300 on the same card would total 600, over the 500 limit, so the server refuses
        // it and the balance stays at 700.
        assertTrue(idleUntil { dialogText()?.endsWith(" You can bid maximum sum of Rs.500 per game per Lucky Number.") == true })
        assertEquals("700", profile()["current_balance"].asString)
    }

    @Test
    fun bidChecksRunInOrderBeforeAnythingIsSent() {
        // Each setting triggers one refusal in turn: no card chosen, an amount out of range (9,
        // 501 or empty), 150 over the 100 balance, then 100, which passes the balance check but
        // meets a game that is off.
        restartServer("opening_balance" to "100", "game_on" to "N")
        signedIn()
        val lucky = lucky()
        val range = "Bidding amount varies from Min: Rs. 10 to Max: Rs. 500 in a single day attempt."
        bid(lucky, null, "50")
        assertEquals("Please Choose Your Lucky Number to Bid the Game.", dialogText())
        for (amount in listOf("9", "501", "")) {
            bid(lucky, R.id.img_seven, amount)
            assertEquals(amount, range, dialogText())
        }
        bid(lucky, R.id.img_blackpan, "150")
        assertEquals("You have insufficient balance. Please add some money to Bid now ", dialogText())
        bid(lucky, R.id.img_blackpan, "100")
        assertEquals("Game has been closed. Please try again later", ShadowToast.getTextOfLatestToast())
        // Idles one real second with a condition that never holds, so any request sent in error
        // would land before history is counted.
        idleUntil(1) { false } // time for a request, had one been sent
        assertEquals(0, history().size)
    }

    @Test
    fun resultsPagerShowsTheLastFiveFinishedGames() {
        // A game every 3 s; waiting for six completed games gives the pager more than five to
        // choose from.
        restartServer("lucky100_bid_seconds" to "2", "lucky100_game_seconds" to "1")
        signedIn()
        val results = { postAsUser("getTodaysGameResults", "game_type" to "Lucky100").getAsJsonArray("todays_game_details")
            .map { it.asJsonObject }.filter { it["game_status"].asString == "completed" } }
        assertTrue(idleUntil(40) { Thread.sleep(200); results().size >= 6 })
        val before = results()
        val lucky = start(HomeActivity::class.java)
        val pager = lucky.findViewById<ViewPager>(R.id.pager)
        assertTrue(idleUntil { pager.adapter != null })
        // Results are read before and after the screen loads, because another game may finish
        // meanwhile; the pages must match one of the two.
        val after = results()
        // Five pages, with the last (index 4) shown first.
        assertEquals(5 to 4, pager.adapter!!.count to pager.currentItem)
        val pages = (0 until 5).map { pager.adapter!!.instantiateItem(FrameLayout(app), it) as View }.map {
            it.findViewById<TextView>(R.id.tv_newsfeed).text.toString() to
                shadowOf(it.findViewById<ImageView>(R.id.img_bid_image).drawable).createdFromResId }
        // The winner's first two characters pick the expected image: L7, BS or RS.
        val expected = { games: List<JsonObject> -> games.takeLast(5).map { it["game_name"].asString + ", winning result is" to
            mapOf("L7" to R.drawable.seven, "BS" to R.drawable.blackpan, "RS" to R.drawable.redpan)[it["game_winner"].asString.take(2)] } }
        assertTrue(pages.toString(), pages == expected(before) || pages == expected(after))
    }

    @Test
    fun gameWindowWithoutABidClosesBiddingAndSpinsToNoBid() {
        // With 3 s of bidding and a 600 s game, Game 1 keeps running for about ten minutes after
        // its bids close.
        restartServer("lucky100_bid_seconds" to "3", "lucky100_game_seconds" to "600")
        signedIn()
        afterFirstBidsClose()
        val lucky = start(HomeActivity::class.java)
        assertTrue(idleUntil { shown(lucky, R.id.btn_play) })
        assertTrue(!shown(lucky, R.id.btn_bid) && !shown(lucky, R.id.btn_no_bid))
        lucky.findViewById<View>(R.id.img_redpan).performClick()
        // During the run, a card click only shows the closed message; the screen starts the wheel
        // with an empty selected_card because the user has no bid.
        assertEquals("Bid is close now", dialogText())
        val play = nextStarted()!!
        assertEquals(PlayActivity::class.java.name to "", play.component?.className to play.getStringExtra("selected_card"))

        start(PlayActivity::class.java, play)
        val win = nextAfterClock()!!
        // The winner is read from the server after the wheel, to compare with what the result
        // intent carries.
        val winner = postAsUser("playGameService", "game_type" to "Lucky100").getAsJsonObject("play_game_details")["winner_card"].asString
        assertEquals(listOf(WinActivity::class.java.name, winner, ""),
            listOf(win.component?.className, win.getStringExtra("winner_card"), win.getStringExtra("status")))
        assertEquals("Try your luck now. Bid to win more.", text(start(WinActivity::class.java, win), R.id.tv_msg))
    }

    @Test
    fun playRequestRefusedByTheServerClosesItsLoader() {
        restartServer("lucky100_bid_seconds" to "3", "lucky100_game_seconds" to "600")
        signedIn()
        afterFirstBidsClose()
        server.unavailable.add("playGameService")
        val lucky = start(HomeActivity::class.java)
        assertTrue(idleUntil { shown(lucky, R.id.btn_play) })
        // The refused play request must still close the loader, and no screen may start.
        assertTrue(idleUntil { !lucky.pd.isShowing })
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun firstGameOfTheDayTakesBidsBeforeItsWindow() {
        // With one game a day, while Game 1 runs for 600 s the screen takes bids again and counts
        // down the roughly ten minutes left (10 or 09 m); the bid is recorded under Game 1, and no
        // wheel may start.
        restartServer("lucky100_bid_seconds" to "3", "lucky100_game_seconds" to "600", "games_per_day" to "1")
        signedIn()
        afterFirstBidsClose()
        val lucky = lucky()
        assertTrue(shown(lucky, R.id.btn_bid) && !shown(lucky, R.id.btn_play))
        assertTrue(text(lucky, R.id.tvGameStart), text(lucky, R.id.tvGameStart).matches(Regex("Bidding time Remains: (10|09) m \\d\\d s")))
        bid(lucky, R.id.img_blackpan, "40")
        assertTrue(idleUntil { dialogText() == "Thank you for bidding. Your bid has been placed successfully." })
        assertEquals(listOf("BS", "Game 1"), history()[0].let { listOf(it["game_marker_value"].asString, it["game_name"].asString) })
        // Only a started PlayActivity fails the check; any other started screen passes.
        assertEquals(null, shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == PlayActivity::class.java.name })
    }

    @Test
    fun playSpinsTheWheelToTheServerWinnerAndReturnsToLucky100() {
        // The wheel stops at Black. One user bids on Red, then Lucky 7; the other on Red, then Black.
        restartServer("lucky100_bid_seconds" to "3", "lucky100_game_seconds" to "600", "lucky100_wheel" to "BS_2")
        val placeBids = { cards: List<String> -> cards.forEach {
            // Each bid must succeed, or the outcomes below would not follow.
            assertEquals(1, postAsUser("user_place_bid", "bid_amount" to "100", "game_marker_value" to it, "game_type" to "Lucky100")["success"].asInt) } }
        signedIn("9876500000")
        // The first user's session is kept because the next signedIn overwrites the stored one.
        val loser = SharedPref(app).let { it.userID to it.apiToken }
        placeBids(listOf("RS", "L7"))
        signedIn()
        placeBids(listOf("RS", "BS"))
        afterFirstBidsClose()

        val lucky = start(HomeActivity::class.java)
        // About ten minutes of running time shows as 09 m or 08 m.
        assertTrue(idleUntil { text(lucky, R.id.tvGameStart).matches(Regex("Baji is Running: 0[89] m \\d\\d s")) })
        assertTrue(shown(lucky, R.id.btn_play) && !shown(lucky, R.id.btn_bid))
        val play = nextStarted()!!
        // selected_card is RS, the user's first bid, although the later BS bid is the one that
        // wins.
        assertEquals(listOf(PlayActivity::class.java.name, "BS_2", "RS"),
            listOf(play.component?.className, play.getStringExtra("winner_card"), play.getStringExtra("selected_card")))

        // The later bid on Black won; none of the other user's bids did.
        start(PlayActivity::class.java, play)
        val win = nextAfterClock()!!
        assertEquals(listOf(WinActivity::class.java.name, "BS_2", "win"),
            listOf(win.component?.className, win.getStringExtra("winner_card"), win.getStringExtra("status")))
        SharedPref(app).apply { userID = loser.first; apiToken = loser.second }
        // The same intent started with the other user's session ends in "lost", so the outcome
        // comes from the stored session, not from the intent.
        start(PlayActivity::class.java, play)
        assertEquals("lost", nextAfterClock()?.getStringExtra("status"))
        assertEquals("Congratulations!! You have won the game.", text(start(WinActivity::class.java, win), R.id.tv_msg))
        // The result screen returns to Lucky100 by itself; 15 s of real time bounds the wait.
        assertEquals(HomeActivity::class.java.name, nextStarted(15)?.component?.className)
    }

    @Test
    fun playClosesItsLoaderAndSaysWhenTheServerAnswersWithAnError() {
        signedIn()
        server.unavailable.add("playGameService")
        val play = start(PlayActivity::class.java)
        assertEquals("Server unavailable.", toastAfterServer())
        assertTrue(!play.pd.isShowing)
    }

    @Test
    fun resultScreenShowsTheWinnerCardAndTheOutcome() {
        val shows = { winner: String, status: String ->
            val result = start(WinActivity::class.java, Intent(app, WinActivity::class.java).putExtra("winner_card", winner).putExtra("status", status))
            text(result, R.id.tv_msg) to shadowOf(result.findViewById<ImageView>(R.id.img_status).drawable).createdFromResId
        }
        // The winner card's prefix picks the image: L7 gives sevn, RS gives redpan and BS gives
        // blackpan.
        assertEquals("Congratulations!! You have won the game." to R.drawable.sevn, shows("L7_b", "win"))
        assertEquals("Sorry you have lost the game. Better luck next time." to R.drawable.redpan, shows("RS_2", "lost"))
        assertEquals("Sorry you have lost the game. Better luck next time." to R.drawable.blackpan, shows("BS_4", "lost"))
    }

    @Test
    fun bidScreenPlacesTheBidFromItsVisibleViews() {
        signedIn()
        val screen = start(BidActivity::class.java)
        // The limit of 500 is saved to SharedPref from the server's settings, so the screen is
        // used only after both it and the balance have arrived.
        assertTrue(idleUntil { text(screen, R.id.tvAccountBalance) == "₹1000" && SharedPref(app).maxBidAmount == "500" })
        bid(screen, null, "50")
        assertEquals("Please Choose Your Lucky Number to Bid the Game.", dialogText())
        bid(screen, R.id.img_seven, "501")
        assertEquals("Bidding amount varies from Min: Rs. 10 to Max: Rs. 500 in a single day attempt.", dialogText())
        // The refused bid leaves the chosen card showing select7; after a placed bid it goes back
        // to seven.
        assertEquals(R.drawable.select7, shadowOf(screen.findViewById<ImageView>(R.id.img_seven).drawable).createdFromResId)
        bid(screen, R.id.img_seven, "50")
        assertTrue(idleUntil { dialogText() == "Thank you for bidding. Your bid has been placed successfully." })
        assertTrue(idleUntil { text(screen, R.id.tvAccountBalance) == "₹950" })
        assertEquals(R.drawable.seven, shadowOf(screen.findViewById<ImageView>(R.id.img_seven).drawable).createdFromResId)
        assertEquals(listOf("L7", "50"), history()[0].let { listOf(it["game_marker_value"].asString, it["requested_amount"].asString) })
    }

    @Test
    fun bidScreenRefusesABidWhenTheSettingsGiveNoLimit() {
        restartServer("restricted_bid_amount" to "")
        signedIn()
        val screen = start(BidActivity::class.java)
        assertTrue(idleUntil { text(screen, R.id.tvAccountBalance) == "₹1000" && SharedPref(app).maxBidAmount == "" })
        bid(screen, R.id.img_seven, "50")
        // An empty limit gives a range message with nothing after "Max: Rs. ", so only that prefix
        // is checked, and no bid reaches the server.
        assertTrue(dialogText(), dialogText()!!.startsWith("Bidding amount varies from Min: Rs. 10 to Max: Rs. "))
        assertEquals(0, history().size)
    }
}
