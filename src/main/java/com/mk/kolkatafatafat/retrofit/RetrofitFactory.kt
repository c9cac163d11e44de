package com.mk.kolkatafatafat.retrofit

import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import com.mk.kolkatafatafat.R
import com.mk.kolkatafatafat.utils.NoConnectivityException
import com.mk.kolkatafatafat.utils.TheLuckyApplication
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the one RestInterface on first use, at the base URL of the string resource base_url.
 */
object RetrofitFactory {

    private val restInterface: RestInterface by lazy {
        val context = TheLuckyApplication.context
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                // With no active network the request is not sent; the call fails with
                // NoConnectivityException instead.
                val connectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkInfo = connectivityManager.activeNetworkInfo
                if (networkInfo == null || !networkInfo.isConnected) {
                    throw NoConnectivityException()
                }
                chain.proceed(chain.request())
            }
            .build()
        Retrofit.Builder()
            .baseUrl(context.getString(R.string.base_url))
            .client(client)
            // Callbacks run on the main thread, as Retrofit does by itself only when it sees a
            // Dalvik VM; the screens show toasts and dialogs from them.
            .callbackExecutor { command -> Handler(Looper.getMainLooper()).post(command) }
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(RestInterface::class.java)
    }

    fun getApiService(): RestInterface = restInterface
}
