package com.lanlazo.androidinput.platform

import android.content.Intent
import com.lanlazo.androidinput.MainActivity
import com.lanlazo.androidinput.context
import com.lanlazo.androidinput.keyBord.util.launch

object FlutterRoute {
    /**
     * Opens the Flutter app on route; arguments is a JSON string. No route opens the home page.
     */
    fun startFlutter(route: String? = null, arguments: String? = null) {
        Intent(context, MainActivity::class.java).apply {
            // 从输入法（非Activity）启动需要新任务栈
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra("route", route)
            putExtra("arguments", arguments)
        }.launch()
    }
}
