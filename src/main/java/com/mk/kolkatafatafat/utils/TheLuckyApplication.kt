/*
 * Saves the running Application in a static property at startup, so code without a Context can
 * reach it.
 */
package com.mk.kolkatafatafat.utils

import android.app.Application

class TheLuckyApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // Reading context before this assignment throws, because the property is lateinit.
        context = this
    }

    companion object {
        @JvmStatic
        lateinit var context: TheLuckyApplication
            private set
    }
}
