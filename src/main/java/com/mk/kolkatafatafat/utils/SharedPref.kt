/*
 * Keeps the user's session data and settings in the private "THELUCKY100" SharedPreferences file,
 * one property per key. Each setter removes the key, puts the new value and commits through one
 * editor made at construction, so the write is done when the setter returns. Getters read straight
 * from the file and fall back to a default set for each key. The login password is stored only as
 * a salted PBKDF2 digest, and isUserLoginPass checks a candidate by rebuilding that digest with
 * the stored salt.
 */
package com.mk.kolkatafatafat.utils

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import java.security.SecureRandom
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

class SharedPref (_context: Context) {
    val pref: SharedPreferences
    val editor: SharedPreferences.Editor
    //Set & Get API KEY
    var apiToken: String?
        get() = pref.getString(KEY_SET_APITOKEN, null)
        set(apiToken) {
            // apiToken reads as null when unset, unlike the other strings, which read as "". A
            // remove followed by a put in one edit leaves the new value, and commit writes it
            // synchronously on the calling thread.
            editor.remove(KEY_SET_APITOKEN)
            editor.putString(KEY_SET_APITOKEN, apiToken)
            editor.commit()
        }

    //Set & Get USER ID
    var userID: String?
        get() = pref.getString(KEY_SET_USERID, "")
        set(userID) {
            // Putting null removes the key, so the getter then returns "" again.
            editor.remove(KEY_SET_USERID)
            editor.putString(KEY_SET_USERID, userID)
            editor.commit()
        }

    //Set & Get USER login ID
    var userLoginID: String?
        get() = pref.getString(KEY_SET_USERLOGINID, "")
        set(userLoginID) {
            editor.remove(KEY_SET_USERLOGINID)
            editor.putString(KEY_SET_USERLOGINID, userLoginID)
            editor.commit()
        }

    //Set & Get USER pass: only a salted digest of it is stored (see passwordDigest), never the password
    var userLoginPass: String?
        get() = pref.getString(KEY_SET_USERLOGINPASSWORD, "")
        set(password) {
            // The getter returns the stored "salt:hash" digest rather than the password, so
            // callers check a password through isUserLoginPass.
            editor.remove(KEY_SET_USERLOGINPASSWORD)
            // Null clears the value; any other string gets a new random salt, so setting the same
            // password twice stores two different strings.
            editor.putString(KEY_SET_USERLOGINPASSWORD, password?.let { passwordDigest(it) })
            editor.commit()
        }

    /** Whether the password is the one stored through userLoginPass. */
    fun isUserLoginPass(password: String): Boolean {
        // With nothing stored this is "", so only an empty password matches.
        val stored = userLoginPass ?: ""
        // A value stored before digests were kept has no salt and is compared as it is.
        if (!stored.contains(":")) return stored == password
        // Example: a stored value is 24 Base64 characters of the 16-byte salt, then ":", then 44
        // characters of the 32-byte hash. Base64 contains no ":", so the text before the first one
        // is the salt. Hashing the candidate with that salt gives an equal string only for the
        // same password.
        return passwordDigest(password, Base64.decode(stored.substringBefore(":"), Base64.NO_WRAP)) == stored
    }

    /**
     * Like the two limits below, kept as a string and read as "30" until set.
     */
    var maxBidAmount: String?
        get() = pref.getString(KEY_SET_MAX_BID_AMOUNT, "30")
        set(maxBidAmount) {
            editor.remove(KEY_SET_MAX_BID_AMOUNT)
            editor.putString(KEY_SET_MAX_BID_AMOUNT, maxBidAmount)
            editor.commit()
        }

    var maxBidAmountSingle: String?
        get() = pref.getString(KEY_SET_MAX_BID_AMOUNT_SINGLE, "30")
        set(maxBidAmountSingle) {
            editor.remove(KEY_SET_MAX_BID_AMOUNT_SINGLE)
            editor.putString(KEY_SET_MAX_BID_AMOUNT_SINGLE, maxBidAmountSingle)
            editor.commit()
        }

    var maxBidAmountTeen: String?
        get() = pref.getString(KEY_SET_MAX_BID_AMOUNT_TEEN, "30")
        set(maxBidAmountTeen) {
            editor.remove(KEY_SET_MAX_BID_AMOUNT_TEEN)
            editor.putString(KEY_SET_MAX_BID_AMOUNT_TEEN, maxBidAmountTeen)
            editor.commit()
        }

    //Set & Get USER Referral code
    var referralCode: String?
        get() = pref.getString(KEY_SET_REFERRAL_CODE, "")
        set(referralCode) {
            editor.remove(KEY_SET_REFERRAL_CODE)
            editor.putString(KEY_SET_REFERRAL_CODE, referralCode)
            editor.commit()
        }

    //Set & Get Notify All
    var notifyAll: Boolean
        get() = pref.getBoolean(KEY_SET_NOTIFY_ALL, false)
        set(notifyAll) {
            // Reads false until set; notifyAllSettings and pattiResultSettings read true, and
            // pattiResult reads false.
            editor.remove(KEY_SET_NOTIFY_ALL)
            editor.putBoolean(KEY_SET_NOTIFY_ALL, notifyAll)
            editor.commit()
        }

    //Set & Get Notify All Settings
    var notifyAllSettings: Boolean
        get() = pref.getBoolean(KEY_SET_NOTIFY_ALL_SETTINGS, true)
        set(notifyAllSettings) {
            editor.remove(KEY_SET_NOTIFY_ALL_SETTINGS)
            editor.putBoolean(KEY_SET_NOTIFY_ALL_SETTINGS, notifyAllSettings)
            editor.commit()
        }

    //Set & Get Patti Result
    var pattiResult: Boolean
        get() = pref.getBoolean(KEY_SET_PATTI_RESULT, false)
        set(pattiResult) {
            editor.remove(KEY_SET_PATTI_RESULT)
            editor.putBoolean(KEY_SET_PATTI_RESULT, pattiResult)
            editor.commit()
        }

    //Set & Get Patti Result Settings
    var pattiResultSettings: Boolean
        get() = pref.getBoolean(KEY_SET_PATTI_RESULT_SETTINGS, true)
        set(pattiResultSettings) {
            editor.remove(KEY_SET_PATTI_RESULT_SETTINGS)
            editor.putBoolean(KEY_SET_PATTI_RESULT_SETTINGS, pattiResultSettings)
            editor.commit()
        }

    companion object {
        /**
         * Name of the preference file; changing it leaves every value stored under the old name
         * unreachable.
         */
        private val PREF_NAME = "THELUCKY100"
        val KEY_SET_APITOKEN = "KEY_SET_APITOKEN"
        val KEY_SET_USERID = "KEY_SET_USERID"
        val KEY_SET_USERLOGINID = "KEY_SET_USERLOGINID"
        val KEY_SET_USERLOGINPASSWORD = "KEY_SET_USERLOGINPASSWORD"

        val KEY_SET_MAX_BID_AMOUNT = "KEY_SET_MAX_BID_AMOUNT"
        val KEY_SET_MAX_BID_AMOUNT_SINGLE = "KEY_SET_MAX_BID_AMOUNT_SINGLE"
        val KEY_SET_MAX_BID_AMOUNT_TEEN = "KEY_SET_MAX_BID_AMOUNT_TEEN"

        val KEY_SET_REFERRAL_CODE = "KEY_SET_REFERRAL_CODE"
        val KEY_SET_NOTIFY_ALL = "KEY_SET_NOTIFY_ALL"
        val KEY_SET_NOTIFY_ALL_SETTINGS = "KEY_SET_NOTIFY_ALL_SETTINGS"
        val KEY_SET_PATTI_RESULT = "KEY_SET_PATTI_RESULT"
        val KEY_SET_PATTI_RESULT_SETTINGS = "KEY_SET_PATTI_RESULT_SETTINGS"

        /** PBKDF2 of the password with the salt (a new random one unless given), as "salt:hash" in Base64. */
        private fun passwordDigest(password: String, salt: ByteArray = ByteArray(16).also { SecureRandom().nextBytes(it) }): String {
            // PBKDF2 with HMAC-SHA1, 10000 iterations and a 256-bit key length, so the hash is 32
            // bytes.
            val hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(PBEKeySpec(password.toCharArray(), salt, 10000, 256)).encoded
            return Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + Base64.encodeToString(hash, Base64.NO_WRAP)
        }
    }

    /**
     * Opens the file in private mode, readable only by this app, and creates the one editor that
     * all setters share.
     */
    init {
        pref = _context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        editor = pref.edit()
    }
}
