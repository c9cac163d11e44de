package com.mk.kolkatafatafat

import com.mk.kolkatafatafat.activities.ChooseGameActivity
import com.mk.kolkatafatafat.activities.LoginActivity
import com.mk.kolkatafatafat.activities.SplashScreenActivity
import com.mk.kolkatafatafat.activities.TransactionHistoryActivity
import com.mk.kolkatafatafat.utils.SharedPref
import org.junit.Assert.assertEquals
import org.junit.Test

class StartupTest : AppTest() {
    @Test
    fun splashStoresBidLimitsAndOpensLoginWithoutSession() {
        restartServer("restricted_bid_amount" to "300", "restricted_bid_amount_single" to "200", "restricted_bid_amount_teen" to "100")
        start(SplashScreenActivity::class.java)
        assertEquals(LoginActivity::class.java.name, nextStarted()?.component?.className)
        val pref = SharedPref(app)
        assertEquals(listOf("300", "200", "100"), listOf(pref.maxBidAmount, pref.maxBidAmountSingle, pref.maxBidAmountTeen))
    }
}
