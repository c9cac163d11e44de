package com.mk.kolkatafatafat

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream

/**
 * Android's part, and no more, for starting the app on this machine: Robolectric is the device.
 * It gives the device an ANDROID_ID, creates the Firebase init provider, starts the manifest's launcher activity against the running
 * server stand-in, idles the main looper while the server answers, follows each activity the app
 * starts, and for each screen prints its class and texts and saves a PNG under target/screens/.
 * Run it with `mvn -q test -Dtest=AppHost` (see README).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppHost {
    private val shots = File("target/screens").apply { deleteRecursively(); mkdirs() }

    @Test
    fun launch() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.mk.kolkatafatafat.firebaseinitprovider")
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var screen = 0
        while (intent != null && screen < 10) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            var next: Intent? = null
            var dialog: Dialog? = null
            val activity = try {
                val activity = Robolectric.buildActivity(type, intent).setup().get()
                val until = System.currentTimeMillis() + 8000
                while (next == null && dialog == null && System.currentTimeMillis() < until) {
                    shadowOf(Looper.getMainLooper()).idle()
                    next = shadowOf(app).nextStartedActivity
                    dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
                    Thread.sleep(100)
                }
                activity
            } catch (e: Throwable) {
                println("== ${type.simpleName}: the app stopped ($e)")
                return
            }
            show("${++screen}-${type.simpleName}", activity.window.decorView)
            dialog?.let { show("$screen-${type.simpleName}-dialog", it.window!!.decorView) }
            intent = next?.takeIf { it.component != null }
        }
    }

    private fun show(name: String, root: View) {
        println("== $name")
        texts(root).forEach { println("   $it") }
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            FileOutputStream(File(shots, "$name.png")).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is EditText -> listOf("[${view.text.ifEmpty { view.hint ?: "" }}]")
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
