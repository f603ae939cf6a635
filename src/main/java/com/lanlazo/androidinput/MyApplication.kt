package com.lanlazo.androidinput

import android.app.Application
import android.content.Context

/** The application context that the keyboard, its settings and its network code read. */
lateinit var context: Context

class MyApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        context = applicationContext
    }
}
