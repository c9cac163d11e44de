/*
 * Robolectric tests of the account screens: login, registration with code verification, the skip
 * path to a new password, and forgot-password. Each test drives a screen by typing into fields and
 * clicking, then checks the started intent, toasts, dialogs and stored SharedPref values. AppTest
 * helpers start screens, wait with idleUntil, create accounts and read the profile, and the local
 * helpers build on them. A flagged field is detected by its running animation, and a sent request
 * by an open ProgressDialog.
 */
package com.mk.kolkatafatafat

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import com.mk.kolkatafatafat.activities.ChooseGameActivity
import com.mk.kolkatafatafat.activities.CreateNewPasswordActivity
import com.mk.kolkatafatafat.activities.ForgotPasswordActivity
import com.mk.kolkatafatafat.activities.ForgotPasswordSecondStepActivity
import com.mk.kolkatafatafat.activities.LoginActivity
import com.mk.kolkatafatafat.activities.RegistrationActivity
import com.mk.kolkatafatafat.activities.VerifyOTPActivity
import com.mk.kolkatafatafat.utils.SharedPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class AccountTest : AppTest() {
    /**
     * A ten-digit number; the validation tests show nine digits are refused.
     */
    private val mobile = "9123456780"

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    /** Whether the field was shaken since the last check (the check stops the shake). */
    private fun Activity.shaken(id: Int): Boolean =
        findViewById<View>(id).let { field -> (field.animation != null).also { field.clearAnimation() } }

    /** Whether the screen's loader is up, which it opens only when it sends a request. */
    private fun sent() = ShadowDialog.getLatestDialog().let { it is ProgressDialog && it.isShowing }

    /**
     * Null when no activity was started, so assertNull can check that nothing opened.
     */
    private fun className(intent: Intent?) = intent?.component?.className

    /**
     * Waits until a message dialog shows text, then returns that text.
     */
    private fun messageDialog(): String? {
        idleUntil { dialogText() != null }
        return dialogText()
    }

    /**
     * True once the latest toast reads exactly the given text.
     */
    private fun toast(text: String) = idleUntil { ShadowToast.getTextOfLatestToast() == text }

    /**
     * Returns the screen, so a test can check its fields after the click.
     */
    private fun logIn(mobile: String, password: String): LoginActivity = start(LoginActivity::class.java).apply {
        type(R.id.edtLoginPhoneNumber, mobile)
        type(R.id.edtLoginPassword, password)
        click(R.id.btnLogin)
    }

    /**
     * Every field is valid by default and both passwords match, so a test can vary one field at a
     * time.
     */
    private fun register(mobile: String, first: String = "Asha") =
        start(RegistrationActivity::class.java).apply {
            type(R.id.edtRegFirstName, first)
            type(R.id.edtRegLastName, "Roy")
            type(R.id.edtLoginPhoneNumber, mobile)
            type(R.id.edtRegistrationPassword, "secret1")
            type(R.id.edtRegistrationRePassword, "secret1")
            click(R.id.btnSubmit)
        }

    @Test
    fun loginStoresSessionAndOpensGames() {
        // The login must store the same user id that account returned.
        val userId = account(mobile)
        logIn(mobile, "secret1")
        assertEquals(ChooseGameActivity::class.java.name, className(nextStarted()))
        val pref = SharedPref(app)
        // The right password checks true and a wrong one false.
        assertEquals(listOf(userId, mobile, true, false), listOf(pref.userID, pref.userLoginID, pref.isUserLoginPass("secret1"), pref.isUserLoginPass("secret2")))
        // Only a digest of the password is kept in the preference file.
        assertFalse(pref.pref.all.values.any { it.toString().contains("secret1") })
        // profile() asks with the stored token, so it holds only if the server issued it.
        assertEquals(mobile, profile()["mobile_no"].asString)
    }

    @Test
    fun refusedLoginShowsServerMessage() {
        account(mobile)
        logIn(mobile, "wrong1")
        assertTrue(toast("Invalid mobile number or password."))
        // A refused login stores no token and opens no screen.
        assertNull(SharedPref(app).apiToken)
        assertNull(className(shadowOf(app).nextStartedActivity))
    }

    @Test
    fun loginChecksPhoneLengthAndPasswordBeforeSending() {
        // The nine digits fail the phone check, so the password field is never checked and stays
        // unflagged.
        val screen = logIn("  987654321 ", "secret1")
        assertTrue(screen.shaken(R.id.edtLoginPhoneNumber))
        assertFalse(screen.shaken(R.id.edtLoginPassword))
        // No loader means no request was sent.
        assertFalse(sent())
        screen.type(R.id.edtLoginPhoneNumber, mobile)
        screen.type(R.id.edtLoginPassword, "")
        screen.click(R.id.btnLogin)
        // With a valid phone, the empty password is now the flagged field.
        assertFalse(screen.shaken(R.id.edtLoginPhoneNumber))
        assertTrue(screen.shaken(R.id.edtLoginPassword))
        assertFalse(sent())
        // The password is not trimmed: spaces are a password.
        screen.type(R.id.edtLoginPassword, "   ")
        screen.click(R.id.btnLogin)
        assertTrue(sent())
        // The answer arrives before the test ends, so its callback can't run in the next test.
        assertTrue(idleUntil { !sent() })
    }

    @Test
    fun registerThenVerifyCodeLogsIn() {
        register(mobile)
        assertTrue(toast("Registration successful. An one time password has been sent to your number. Please verify your OTP to complete the registration process."))
        val next = nextStarted()!!
        assertEquals(VerifyOTPActivity::class.java.name, className(next))
        val verify = start(VerifyOTPActivity::class.java, next)
        // A code with an extra leading "1" cannot equal the issued one, so the server refuses it
        // and no screen opens.
        verify.type(R.id.edtOTP, "1" + next.getStringExtra("v_code"))
        verify.click(R.id.btnVarifyNow)
        assertEquals("Invalid OTP. Please enter the code sent to your number.", messageDialog())
        assertNull(shadowOf(app).nextStartedActivity)
        // The "v_code" extra is the code issued at registration.
        verify.type(R.id.edtOTP, next.getStringExtra("v_code")!!)
        verify.click(R.id.btnVarifyNow)
        assertEquals(ChooseGameActivity::class.java.name, className(nextStarted()))
        // The "user_id" extra from registration becomes the stored user id, along with the number
        // and password.
        assertEquals(listOf(next.getStringExtra("user_id"), mobile, true), SharedPref(app).let { listOf(it.userID, it.userLoginID, it.isUserLoginPass("secret1")) })
        val details = profile()
        // The profile holds the names and number given at registration.
        assertEquals(listOf("Asha", "Roy", mobile), listOf("fname", "lname", "mobile_no").map { details[it].asString })
    }

    @Test
    fun registeringAnExistingMobileShowsServerMessage() {
        account(mobile)
        register(mobile)
        // The server's refusal appears in a dialog, and no screen opens.
        assertEquals("This mobile number is already registered. Please login.", messageDialog())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun registrationChecksEachFieldInTurn() {
        // A blank first name is flagged first, then a nine-digit phone, then a confirmation
        // differing only in case, which shows the comparison is case-sensitive.
        val screen = register(mobile, first = "  ")
        assertTrue(screen.shaken(R.id.edtRegFirstName))
        screen.type(R.id.edtRegFirstName, "Asha")
        screen.type(R.id.edtLoginPhoneNumber, "912345678")
        screen.click(R.id.btnSubmit)
        assertFalse(screen.shaken(R.id.edtRegFirstName))
        assertTrue(screen.shaken(R.id.edtLoginPhoneNumber))
        screen.type(R.id.edtLoginPhoneNumber, mobile)
        screen.type(R.id.edtRegistrationRePassword, "Secret1")
        screen.click(R.id.btnSubmit)
        // The password itself passes; only the confirmation that differs is flagged.
        assertFalse(screen.shaken(R.id.edtRegistrationPassword))
        assertTrue(screen.shaken(R.id.edtRegistrationRePassword))
        assertFalse(sent())
    }

    @Test
    fun skipSetsPasswordThatLogsIn() {
        register(mobile)
        val verify = start(VerifyOTPActivity::class.java, nextStarted()!!)
        // The Skip button is found by its text among the form's direct children.
        val form = verify.findViewById<ViewGroup>(R.id.email_login_form)
        (0 until form.childCount).map { form.getChildAt(it) }.first { it is Button && it.text.toString() == "Skip" }.performClick()
        val next = nextStarted()!!
        assertEquals(CreateNewPasswordActivity::class.java.name, className(next))
        val create = start(CreateNewPasswordActivity::class.java, next)
        create.type(R.id.edtPassword, "newpass1")
        // A confirmation that differs is flagged and nothing is sent.
        create.type(R.id.edtConfirmPassword, "newpass2")
        create.click(R.id.btnSubmit)
        assertTrue(create.shaken(R.id.edtConfirmPassword))
        assertFalse(sent())
        create.type(R.id.edtConfirmPassword, "newpass1")
        create.click(R.id.btnSubmit)
        // After the reset, LoginActivity is next and the server's message is shown.
        assertEquals(LoginActivity::class.java.name, className(nextStarted()))
        assertTrue(toast("Your password has been reset successfully. Please login with the new password."))
        // The new password logs in.
        logIn(mobile, "newpass1")
        assertEquals(ChooseGameActivity::class.java.name, className(nextStarted()))
    }

    @Test
    fun forgotPasswordSetsNewPasswordThatLogsIn() {
        account(mobile)
        val forgot = start(ForgotPasswordActivity::class.java)
        // On this screen btnLogin sends the request; with the field empty it is flagged and
        // nothing is sent.
        forgot.click(R.id.btnLogin)
        assertTrue(forgot.shaken(R.id.edtForgotPassPhoneNumber))
        assertFalse(sent())
        forgot.type(R.id.edtForgotPassPhoneNumber, mobile)
        forgot.click(R.id.btnLogin)
        val next = nextStarted()!!
        assertEquals(ForgotPasswordSecondStepActivity::class.java.name, className(next))
        // This screen hands the number on under "mobileNumber", not "mobile".
        assertEquals(mobile, next.getStringExtra("mobileNumber"))
        // The code the server sends by SMS; asking again replaces the one the screen asked for.
        val code = post("send_verification_otp_to_mobile", "old_mobile" to mobile)["v_code"].asString
        val reset = start(ForgotPasswordSecondStepActivity::class.java, next)
        // The newest code is the one typed in.
        reset.type(R.id.edtOTPRePass, code)
        reset.type(R.id.edtUpdatePassword, "newpass1")
        reset.type(R.id.edtUpdateRePassword, "newpass1")
        reset.click(R.id.btnVarifyNow)
        assertEquals(LoginActivity::class.java.name, className(nextStarted()))
        // The password set here logs in.
        logIn(mobile, "newpass1")
        assertEquals(ChooseGameActivity::class.java.name, className(nextStarted()))
    }
}
