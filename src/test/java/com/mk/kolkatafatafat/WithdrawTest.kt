/*
 * Exercises WithdrawMoneyActivity against the test server. A signed-in user without a payout
 * account first sees the account form and saves UPI or bank details, which are read back from the
 * server profile. The user then sends withdrawal requests: refusals and confirmations are read
 * from the dialog each click opens, and their effect from the server's wallet history. The screen
 * helper waits until the balance and one of the two sections are shown. The withdraw helper
 * compares the latest dialog with the one from before the click to tell a new dialog from none.
 */
package com.mk.kolkatafatafat

import android.view.View
import com.mk.kolkatafatafat.activities.WithdrawMoneyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class WithdrawTest : AppTest() {
    /**
     * The refusal text expected for a second withdrawal while the first is still pending.
     */
    private val pending = "Your previous Withdrawal request is still pending. Please wait till the acceptance of the previous request."

    /**
     * Which section appears depends on whether an account is saved, so either one counts as
     * loaded.
     */
    private fun screen() = start(WithdrawMoneyActivity::class.java).also { a ->
        idleUntil { a.binding.tvAccountBalance.text.isNotEmpty() && (a.binding.llWithdrawMoney.isShown || a.binding.llAccountLayout.isShown) }
    }

    /** Clicks Withdraw with the amount; returns the message of the dialog it leads to, or null. */
    private fun withdraw(screen: WithdrawMoneyActivity, amount: String): String? {
        // The same dialog object after the click means the click opened none.
        val before = ShadowDialog.getLatestDialog()
        screen.binding.edtWithdrawMoney.setText(amount)
        screen.binding.btnWithdraw.performClick()
        // Waits only briefly. A click that shows no new dialog with text gives null.
        idleUntil(3) { ShadowDialog.getLatestDialog()?.let { it !== before && dialogText() != null } == true }
        return if (ShadowDialog.getLatestDialog() === before) null else dialogText()
    }

    /** The signed-in user's wallet rows on the server: level/amount/status, newest first. */
    private fun requests() = history()
        .map { it["request_level"].asString + "/" + it["requested_amount"].asString + "/" + it["request_status"].asString }

    @Test
    fun withdrawSetsUpPayoutAccountThenSendsOneRequestAtATime() {
        signedIn()
        val screen = screen()
        val b = screen.binding
        // A new user has no payout account, so the form and its note show and the withdraw section
        // stays hidden.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE),
            listOf(b.llAccountLayout.visibility, b.txtAccountCreateNote.visibility, b.llWithdrawMoney.visibility))
        b.rbUpi.performClick()
        assertEquals("UPI ID", b.edtUserAccountNumber.hint.toString())
        b.edtUserAccountNumber.setText("asha@upi")
        b.btnSave.performClick()
        assertEquals("Your account details has been updated successfully. Now you can perform all transactional phases", toastAfterServer())
        // Saving swaps the sections once the server has answered.
        assertTrue(idleUntil { b.llWithdrawMoney.visibility == View.VISIBLE && b.llAccountLayout.visibility == View.GONE })
        assertEquals(listOf("UPI", "asha@upi"), profile().let { listOf(it["account_type"].asString, it["account_id"].asString) })

        assertEquals("Your withdrawal request has been sent successfully. Payment will be Credited to your account Within 2 hours.",
            withdraw(screen, "600"))
        // A sent request clears the amount field.
        assertEquals("", b.edtWithdrawMoney.text.toString())
        assertEquals(listOf("withdraw/600/pending"), requests())
        // Waits for the screen's flagWithdraw before the second click, so that click runs with the
        // flag set.
        assertTrue(idleUntil { screen.flagWithdraw })
        assertEquals(pending, withdraw(screen, "500"))
        // The refused request left the server with its single pending row.
        assertEquals(1, requests().size)
    }

    @Test
    fun payoutAccountFormNeedsItsFieldsAndSavesBankNumberAsAccountNumber() {
        signedIn()
        val b = screen().binding
        // An empty form is refused on the account number field first.
        b.btnSave.performClick()
        assertEquals("Input Error", b.edtUserAccountNumber.error?.toString())
        b.rbBank.performClick()
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE),
            listOf(b.llAccountHolderName.visibility, b.llIfscCode.visibility, b.llBranchName.visibility))
        b.edtUserAccountNumber.setText("001234567890")
        b.edtAccountHolder.setText("Asha Roy")
        b.btnSave.performClick()
        // In bank mode the IFSC code is required too. The profile's "N/A" shows that nothing
        // reached the server.
        assertEquals("Input Error", b.edtIfscCode.error?.toString())
        assertEquals("N/A", profile()["account_type"].asString)
        b.edtIfscCode.setText("SBIN0000001")
        b.edtBranchName.setText("Park Street")
        b.btnSave.performClick()
        assertTrue(idleUntil { b.llWithdrawMoney.visibility == View.VISIBLE })
        val saved = profile()
        // A bank number goes to account_number, and account_id stays empty.
        assertEquals(listOf("Bank", "", "001234567890", "Asha Roy", "SBIN0000001", "Park Street"),
            listOf("account_type", "account_id", "account_number", "account_holder_name", "ifsc_code", "branch_name").map { saved[it].asString })
    }

    @Test
    fun withdrawRefusesAboveBalanceAndBelowMinimum() {
        signedIn()
        // Saves an account on the server directly, so the screen opens on the withdraw section.
        postAsUser("update_user_account_details", "account_type" to "PayTM", "account_id" to "9876543210")
        val screen = screen()
        assertEquals("₹1000", screen.binding.tvAccountBalance.text.toString())
        // 1000.5 exceeds the ₹1000 balance. Then 499 and an empty field fall below the minimum of
        // 500.
        assertEquals("You have insufficient balance", withdraw(screen, "1000.5"))
        assertEquals("You can request the withdraw for minimum Rs. 500", withdraw(screen, "499"))
        assertEquals("You can request the withdraw for minimum Rs. 500", withdraw(screen, ""))
        // None of the refused amounts reached the server. Exactly 500 is then accepted.
        assertEquals(listOf<String>(), requests())
        withdraw(screen, "500")
        assertEquals(listOf("withdraw/500/pending"), requests())
    }
}
