/*
 * An IOException whose message is always "No internet connectivity.", however it is created.
 */
package com.mk.kolkatafatafat.utils

import java.io.IOException

class NoConnectivityException : IOException() {
    override val message: String
        get() = "No internet connectivity."
}
