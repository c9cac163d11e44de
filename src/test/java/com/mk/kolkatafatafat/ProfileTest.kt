/*
 * Robolectric tests for ProfileActivity: showing the user's details, changing the password,
 * editing the payout account, and picking and uploading a profile photo. profileScreen() waits
 * until the phone number is shown before a test acts on the screen. Each change is made through
 * the screen's views and then checked in two places: on the screen or in SharedPref, and on the
 * test server through post, postAsUser or profile(). The photo test walks through the permission
 * request, the picker result and the upload, then compares the file the server serves with the
 * bytes written.
 */
package com.mk.kolkatafatafat

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.mk.kolkatafatafat.activities.ProfileActivity
import com.mk.kolkatafatafat.utils.SharedPref
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import javax.imageio.ImageIO

class ProfileTest : AppTest() {
    private fun profileScreen(): ProfileActivity {
        val screen = start(ProfileActivity::class.java)
        // The phone number arrives with the loaded profile, so its text shows that the screen's
        // data is in place.
        assertTrue(idleUntil { screen.binding.tvPhoneNo.text.isNotEmpty() })
        return screen
    }

    /**
     * Fills the three password fields and submits. The same call serves both valid and refused
     * changes.
     */
    private fun ProfileActivity.changePassword(old: String, new: String, again: String) = with(binding) {
        edtOldPassword.setText(old)
        edtUpdatePassword.setText(new)
        edtUpdateRePassword.setText(again)
        btnSubmit.performClick()
    }

    @Test
    fun detailsAreShownAndPasswordIsChanged() {
        signedIn("9876543210", "secret1")
        val screen = profileScreen()
        assertEquals(listOf("Asha Roy", "9876543210", "₹1000"),
            with(screen.binding) { listOf(tvUserFullName, tvPhoneNo, tvAccountBalance).map { it.text.toString() } })

        screen.changePassword("secret1", "secret2", "secret2")
        assertTrue(idleUntil { dialogText() == "Your password has been updated successfully." })
        // The new password is stored locally, and the server accepts it at login with success 1.
        assertTrue(SharedPref(app).isUserLoginPass("secret2"))
        assertEquals(1, post("check_user_login", "mobile_no" to "9876543210", "password" to "secret2")["success"].asInt)
    }

    @Test
    fun passwordChangeNeedsTheStoredOldPasswordAndAMatchingRepeat() {
        signedIn("9876543210", "secret1")
        val screen = profileScreen()
        val dialogs = ShadowDialog.getShownDialogs().size
        with(screen.binding) {
            screen.changePassword("secret9", "secret2", "secret2")
            assertEquals("Invalid password", edtOldPassword.error)
            // A wrong old password clears all three fields as well as setting the error.
            assertEquals(listOf("", "", ""), listOf(edtOldPassword, edtUpdatePassword, edtUpdateRePassword).map { it.text.toString() })
            screen.changePassword("secret1", "", "")
            // An empty new password gives "Input Error".
            assertEquals("Input Error", edtUpdatePassword.error)
            screen.changePassword("secret1", "secret2", "secret3")
            // A mismatch is reported on the new-password field, not on the repeat field.
            assertEquals("Password Mismatch", edtUpdatePassword.error)
        }
        // No request went out (each one opens the loader first), and the server keeps the old password.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)
        assertEquals(1, post("check_user_login", "mobile_no" to "9876543210", "password" to "secret1")["success"].asInt)
    }

    @Test
    fun payoutAccountIsShownAndChangedToABank() {
        signedIn()
        // The account is set to a non-bank type on the server before the screen opens, so the
        // screen starts with the holder details hidden.
        postAsUser("update_user_account_details", "account_type" to "PayTM", "account_id" to "9876543210@paytm")
        val screen = profileScreen()
        val account = screen.binding.accountDetailsLayout
        assertEquals("9876543210@paytm", account.tvAccountNo.text.toString())
        assertEquals(View.GONE, account.llAccountHolderDetails.visibility)

        account.imgEditAccountDetails.performClick()
        assertEquals(View.VISIBLE, account.llAccountLayout.visibility)
        account.rbBank.performClick()
        // Choosing Bank shows the IFSC field. Submitting without an IFSC code sets "Input Error"
        // on it.
        assertEquals(View.VISIBLE, account.llIfscCode.visibility)
        account.edtUserAccountNumber.setText("123456789012")
        account.edtAccountHolder.setText("Asha Roy")
        account.btnUpdateAccount.performClick()
        assertEquals("Input Error", account.edtIfscCode.error)

        account.edtIfscCode.setText("SBIN0001234")
        account.edtBranchName.setText("Salt Lake")
        account.btnUpdateAccount.performClick()
        // The account is saved once the IFSC code and branch are filled in.
        assertEquals("Your account details has been updated successfully.", toastAfterServer())
        assertTrue(idleUntil { account.tvIFSCCode.text.toString() == "SBIN0001234" })
        assertEquals(listOf("123456789012", "Asha Roy", "Salt Lake"),
            listOf(account.tvAccountNo, account.tvAccountHolderName, account.tvBranchName).map { it.text.toString() })
        val held = profile()
        // The change to Bank empties account_id on the server and stores the account number and
        // the IFSC code.
        assertEquals(listOf("Bank", "", "123456789012", "SBIN0001234"),
            listOf("account_type", "account_id", "account_number", "ifsc_code").map { held[it].asString })
    }

    @Test
    fun profilePhotoIsPickedUploadedAndShown() {
        signedIn()
        val screen = profileScreen()
        // Without the gallery permission the screen asks for it, and opens the picker once it is allowed.
        screen.binding.imgAddProfileImg.performClick()
        val asked = shadowOf(screen).lastRequestedPermission
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, asked.requestedPermissions[0])
        // Only one activity is started for result, with RC_PHOTO_PICKER_PERM, so the picker does
        // not open before the grant.
        assertEquals(screen.RC_PHOTO_PICKER_PERM, shadowOf(screen).nextStartedActivityForResult.requestCode)
        assertNull(shadowOf(screen).nextStartedActivityForResult)
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        // The grant is delivered by calling onRequestPermissionsResult directly. The all-zero
        // array means every permission is granted, because PERMISSION_GRANTED is 0.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        val pick = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val png = File(app.cacheDir, "photo.png")
        // A small PNG is written to the cache, so the upload has a known file to compare with
        // later.
        ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB).apply { setRGB(0, 0, 0xE53935) }, "png", png)
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
        assertTrue(idleUntil { screen.binding.imgProfilePic.drawable != null })
        // A second pick that is cancelled keeps the photo chosen.
        screen.binding.imgAddProfileImg.performClick()
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        // The condition never holds, so the looper runs until idleUntil gives up, and the
        // cancelled result is handled before the check.
        idleUntil(1) { false }
        assertTrue(screen.binding.imgProfilePic.drawable != null)

        screen.binding.imgSaveProfileImg.performClick()
        assertEquals("Your profile photo has been uploaded successfully.", toastAfterServer())
        val photo = profile()["profile_photo"].asString
        // The profile_photo name is resolved under base_url's profile_photos path, and the server
        // must return exactly the bytes written.
        assertArrayEquals(png.readBytes(), URL(app.getString(R.string.base_url) + "profile_photos/" + photo).readBytes())

        val again = profileScreen()
        // A fresh screen must show the uploaded photo both in imgProfilePic and in image_profile.
        assertTrue(idleUntil { again.binding.imgProfilePic.drawable != null && again.image_profile!!.drawable != null })
    }
}
