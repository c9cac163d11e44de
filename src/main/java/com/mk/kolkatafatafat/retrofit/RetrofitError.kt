/*
 * Maps HTTP status codes and failed calls to short English messages, which the screens log.
 */
package com.mk.kolkatafatafat.retrofit

import com.mk.kolkatafatafat.utils.NoConnectivityException
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * Turns an HTTP status or a failed call into a message; never null.
 */
object RetrofitError {

    fun codeToErrorMessage(code: Int): String {
        return when (code) {
            400 -> "Bad request."
            401 -> "Unauthorised request."
            403 -> "Access denied."
            404 -> "Not found."
            408 -> "Request timed out."
            500 -> "Internal server error."
            // The three gateway statuses share one message; any other code, such as 418, gives
            // "Unexpected response, code 418."
            502, 503, 504 -> "Server unavailable."
            else -> "Unexpected response, code $code."
        }
    }

    fun showErrorMessage(t: Throwable): String {
        // Order matters: SocketTimeoutException is an IOException, so it must be tested before the
        // general IOException branch.
        return when (t) {
            is NoConnectivityException -> t.message
            is SocketTimeoutException -> "Connection timed out."
            is IOException -> "Network error."
            else -> t.message ?: "Something went wrong."
        }
    }
}
