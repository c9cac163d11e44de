package com.mk.kolkatafatafat

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.provider.FirebaseInitProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.mk.kolkatafatafat.utils.SharedPref
import gameserver.GameServer
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.Properties

/**
 * Base of the app's tests: the device's part (an ANDROID_ID, the Firebase init provider) and a
 * fresh game server stand-in for each test, on the port of the app's base_url setting.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var server: GameServer
    val app get() = RuntimeEnvironment.getApplication()
    private val baseUrl get() = app.getString(R.string.base_url)

    /** Settings of the server each test of the class starts with. */
    open fun serverSettings(): Map<String, String> = emptyMap()

    @Before
    fun startDevice() {
        startServer(serverSettings())
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.mk.kolkatafatafat.firebaseinitprovider")
    }

    @After
    fun stopServer() = server.stop()

    /** Starts the test's server anew with other settings. */
    fun restartServer(vararg settings: Pair<String, String>) {
        server.stop()
        startServer(serverSettings() + settings)
    }

    private fun startServer(settings: Map<String, String>) {
        val properties = Properties()
        properties.putAll(settings + ("port" to Uri.parse(baseUrl).port.toString()) + ("log" to "false"))
        server = GameServer.start(properties)
    }

    fun <T : Activity> start(type: Class<T>, intent: Intent = Intent(app, type)): T =
        Robolectric.buildActivity(type, intent).setup().get()

    /** Runs the main looper until the condition holds (the server answers on other threads). */
    fun idleUntil(seconds: Int = 10, condition: () -> Boolean): Boolean {
        val until = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(30)
        }
        return false
    }

    /** The next activity the app started, waiting for the server's answer that leads there. */
    fun nextStarted(seconds: Int = 10): Intent? {
        var next: Intent? = null
        idleUntil(seconds) { shadowOf(app).nextStartedActivity.also { next = it } != null }
        return next
    }

    fun toastAfterServer(seconds: Int = 10): String? {
        idleUntil(seconds) { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    /** The message of the app's latest ok/warning dialog (layout ok_dialog). */
    fun dialogText(): String? =
        ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.text_dialog)?.text?.toString()

    /** Lays the list out on a tall screen and returns its rows, in list order. */
    fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return (0 until list.childCount).map { list.getChildAt(it) }.sortedBy { list.getChildAdapterPosition(it) }
    }

    /** A form post straight to the server, for a test's set-up and checks. */
    fun post(endpoint: String, vararg fields: Pair<String, String?>): JsonObject {
        val connection = URL(baseUrl + endpoint).openConnection() as HttpURLConnection
        connection.doOutput = true
        connection.outputStream.use { out ->
            out.write(fields.filter { it.second != null }
                .joinToString("&") { it.first + "=" + URLEncoder.encode(it.second, "UTF-8") }.toByteArray())
        }
        return connection.inputStream.use { JsonParser.parseString(it.reader().readText()).asJsonObject }
    }

    /** A post as the signed-in user: user_id and api_token of the stored session. */
    fun postAsUser(endpoint: String, vararg fields: Pair<String, String?>): JsonObject {
        val pref = SharedPref(app)
        return post(endpoint, "user_id" to pref.userID, "api_token" to pref.apiToken, *fields)
    }

    /** Registers and verifies an account on the server; returns its user id. */
    fun account(mobile: String, password: String = "secret1"): String {
        val registered = post("register_user", "mobile_no" to mobile, "fname" to "Asha", "lname" to "Roy", "password" to password)
        val userId = registered["user_id"].asString
        post("validate_user_otp", "user_id" to userId, "v_code" to registered["v_code"].asString)
        return userId
    }

    /** A logged-in session stored as the login screen stores it; returns the user id. */
    fun signedIn(mobile: String = "9876543210", password: String = "secret1"): String {
        val userId = account(mobile, password)
        val login = post("check_user_login", "mobile_no" to mobile, "password" to password)
        val pref = SharedPref(app)
        pref.apiToken = login["api_token"].asString
        pref.userID = userId
        pref.userLoginID = mobile
        pref.userLoginPass = password
        return userId
    }

    /** The signed-in user's details as the server holds them. */
    fun profile(): JsonObject = postAsUser("getUserDetailsByID", "device_id" to "test-device").getAsJsonObject("user_details")

    /** The signed-in user's wallet rows as the server holds them, newest first. */
    fun history(): List<JsonObject> =
        postAsUser("getUserTransactionHistory").getAsJsonArray("transaction_details").map { it.asJsonObject }
}
