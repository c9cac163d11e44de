/*
 * Gives shared access to the application context from TheLuckyApplication: a lazily created API
 * service, the "com.mk.thelucky100" preference file, system services and toasts. packageName is
 * read when the object first loads, so Toolkit must not be touched before the Application's
 * onCreate has run.
 */
package com.mk.kolkatafatafat.utils

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.mk.kolkatafatafat.retrofit.RestInterface
import com.mk.kolkatafatafat.retrofit.RetrofitFactory

object Toolkit {
    private const val SHARED_PREFERENCES_NAME = "com.mk.thelucky100"
    /**
     * Created on first use and reused after that.
     */
    @JvmStatic
    val apiService: RestInterface by lazy {
        RetrofitFactory.getApiService()
    }

    @JvmStatic
    val context: Context
        get() = TheLuckyApplication.context

    private val handler = Handler(Looper.getMainLooper())
    val packageName = context.packageName
    @JvmStatic
    val preferences: SharedPreferences
        get() {
            // A different file from SharedPref's "THELUCKY100", so values stored there are not
            // visible here.
            return context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
        }

    fun getSystemService(service: String): Any {
        return context.getSystemService(service)
    }

    @JvmStatic
    fun showMessage(msg: Int) {
        // Posting to the main looper lets callers on any thread show the toast; msg is a string
        // resource id.
        handler.post { Toast.makeText(context, msg, Toast.LENGTH_LONG).show() }
    }

    @JvmStatic
    val isArAvailable = false
}
