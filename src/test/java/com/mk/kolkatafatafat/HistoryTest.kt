package com.mk.kolkatafatafat

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.mk.kolkatafatafat.activities.TodaysGameResultActivity
import com.mk.kolkatafatafat.activities.TransactionHistoryActivity
import com.mk.kolkatafatafat.adapter.PaginationAdapter
import com.mk.kolkatafatafat.adapter.TodaysGameResultAdpater
import com.mk.kolkatafatafat.model.TodaysGameDetail
import com.mk.kolkatafatafat.model.TransactionDetail
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class HistoryTest : AppTest() {
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun bid(type: String, marker: String, amount: String) =
        assertEquals(marker, 1, postAsUser("user_place_bid", "game_type" to type, "game_marker_value" to marker, "bid_amount" to amount)["success"].asInt)

    @Test
    fun historyShowsEachRequestAndBidWithKindAmountMarkerAndMonth() {
        restartServer("patti_bid_seconds" to "10", "patti_game_seconds" to "1")
        signedIn()
        // Every single digit of one patti Baji: exactly one wins (9 times the bid), the rest are lost.
        for (digit in 0..9) bid("SinglePatti", "SP_$digit", "10")
        bid("Lucky100", "BS", "20")
        postAsUser("user_add_withdraw_money", "request_type" to "add", "requested_amount" to "700", "transaction_id" to "T1")
        postAsUser("user_add_withdraw_money", "request_type" to "withdraw", "requested_amount" to "600")
        val code = postAsUser("getUserDetailsByID", "device_id" to "test-device")["referral_code"].asString
        val friend = post("register_user", "mobile_no" to "9000000001", "fname" to "Ravi", "lname" to "Das", "password" to "secret1", "referral_code" to code)
        post("validate_user_otp", "user_id" to friend["user_id"].asString, "v_code" to friend["v_code"].asString)
        assertTrue(idleUntil(20) { history().any { it["game_result_status"].asString == "win_bid" } })
        val won = history().first { it["game_result_status"].asString == "win_bid" }["game_marker_value"].asString.removePrefix("SP_")
        bid("TriplePatti", "TP_678", "10") // Baji 2, still to be played

        val screen = start(TransactionHistoryActivity::class.java)
        idleUntil { screen.rv?.adapter != null }
        val rows = rows(screen.rv!!)
        val shown = rows.map { row ->
            listOf(row.text(R.id.tvBidStatus) + row.text(R.id.tvGameName), row.text(R.id.tvBidValue), row.text(R.id.tvGameMarker)).joinToString("|")
        }
        val expected = listOf("Add money to wallet|₹ 700|", "Withdraw request money|₹ 600|", "Add referral bonus to wallet|₹ 50|",
            "Join Bid - Baji 1|₹ 20|", "Join Bid - Baji 2|₹ 10|678", "Join Bid - Baji 1|₹ 10|$won", "Win Bid - Baji 1|₹ 90|$won") +
            (0..9).map { it.toString() }.filter { it != won }.map { "Lost Bid - Baji 1|₹ 10|$it" }
        assertEquals(expected.sorted(), shown.sorted())
        val lucky = rows[shown.indexOf("Join Bid - Baji 1|₹ 20|")].findViewById<ImageView>(R.id.imgStatus)
        assertEquals(R.drawable.blackpan, shadowOf(lucky.drawable).createdFromResId)
        // The month heads the first row only, as all rows are of this month.
        assertEquals(SimpleDateFormat("MMMM yyyy", Locale.US).format(Date()), rows[0].text(R.id.tvDate))
        assertEquals(listOf(View.VISIBLE) + List(rows.size - 1) { View.GONE }, rows.map { it.findViewById<View>(R.id.tvDate).visibility })
    }

    @Test
    fun reboundRowsShowTheirOwnHeaders() {
        val list = RecyclerView(app).apply { layoutManager = LinearLayoutManager(app) }
        // Scrolling back up binds the history rows again from the bottom; each month's first row keeps its month.
        val months = listOf("May 2026", "May 2026", "June 2026", "June 2026")
            .map { Gson().fromJson("{\"request_type\":\"add\",\"requested_month\":\"$it\"}", TransactionDetail::class.java) }
        val history = PaginationAdapter(app, ArrayList(months))
        val holders = months.indices.map { history.onCreateViewHolder(list, it).also { holder -> history.onBindViewHolder(holder, it) } }
        for (i in months.indices.reversed()) history.onBindViewHolder(holders[i], i)
        assertEquals(listOf(View.VISIBLE, View.GONE, View.VISIBLE, View.GONE), holders.map { it.tvDate.visibility })
        // A result card that hid its header for a game with no winner shows it again for one with a winner.
        val results = TodaysGameResultAdpater(app)
        results.addAll(listOf("", "RS_1").map { Gson().fromJson("{\"game_name\":\"Game 1\",\"game_winner\":\"$it\"}", TodaysGameDetail::class.java) })
        val card = results.onCreateViewHolder(list, results.getItemViewType(0))
        results.onBindViewHolder(card, 0)
        results.onBindViewHolder(card, 1)
        assertEquals(View.VISIBLE, card.itemView.findViewById<View>(R.id.llHeader).visibility)
    }

    @Test
    fun historyTheServerFailsToSendEndsItsProgressWithAMessage() {
        signedIn()
        server.unavailable.add("getUserTransactionHistory")
        val screen = start(TransactionHistoryActivity::class.java)
        assertEquals("Server unavailable.", toastAfterServer())
        assertEquals(View.GONE, screen.progressBar!!.visibility)
    }

    @Test
    fun todaysPattiResultsArePagedAndEachDayIsShownFromGameOne() {
        // Two seconds a Baji, eight a day: after 16 Bajis the results fill more than one page of 16.
        restartServer("patti_bid_seconds" to "2", "patti_game_seconds" to "0", "games_per_day" to "8")
        signedIn()
        fun page(n: Int) = postAsUser("getTodaysPattiGameResults", "game_type" to "SinglePatti", "page_no" to "$n", "per_page" to "16")
            .getAsJsonArray("todays_game_details").map { it.asJsonObject }
        assertTrue(idleUntil(60) { page(2).isNotEmpty() })
        // The server fails to send the next page, asked for once the first one is shown; on a short
        // screen, scrolling down to the end asks for it again. Each page is added after the last.
        val controller = Robolectric.buildActivity(TodaysGameResultActivity::class.java).create()
        val screen = controller.get()
        val grid = screen.binding.rvTodaysGameListNewMumbai
        val added = ArrayList<Pair<Int, Int>>()
        grid.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                added += positionStart to itemCount
                if (added.size == 1) server.unavailable.add("getTodaysPattiGameResults")
            }
        })
        controller.start().resume().visible()
        assertTrue(idleUntil { added.size == 1 && !screen.pd.isShowing })
        server.unavailable.clear()
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 100)
        grid.scrollBy(0, 5000)
        assertTrue(idleUntil { rows(grid).size == 24 })
        assertEquals(listOf(0 to 16, 16 to 8), added.filter { it.second > 0 })
        // The server lists each day from its last Baji back; the app shows each day from Baji 1.
        val games: List<JsonObject> = (page(1) + page(2)).chunked(8).flatMap { it.reversed() }
        val cells = rows(grid)
        for ((i, cell) in cells.withIndex()) {
            val game = games[i]
            assertEquals(" ${i % 8 + 1}", cell.text(R.id.tv_game_name))
            assertEquals(game["game_name"].asString, "Game" + cell.text(R.id.tv_game_name))
            assertEquals(if (i % 8 == 0) game["game_end_time"].asString.substringBefore(",") else "", cell.text(R.id.tv_game_date))
            if (i >= 8) {
                // The two earlier days are over: their winners show without the SP_/TP_ prefix.
                assertEquals(game["single_patti_winner"].asString.removePrefix("SP_"), cell.text(R.id.tv_sp_winner_no))
                assertEquals(game["teen_patti_winner"].asString.removePrefix("TP_"), cell.text(R.id.tv_tp_winner_no))
            }
        }
        assertEquals("", cells[7].text(R.id.tv_sp_winner_no))
    }
}
