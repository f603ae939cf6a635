/*
 * Opens the input settings screen as a Flutter activity on a fresh engine, starting at the route
 * for that page.
 */
package com.lanlazo.androidinput.keyBord.flutterBridge

import android.content.Intent
import com.lanlazo.androidinput.context
import com.lanlazo.androidinput.keyBord.util.launch
import io.flutter.embedding.android.FlutterActivity

fun launchInputSettingPage() {
    val intent = FlutterActivity
        .withNewEngine()
        .initialRoute("/input_setting_page")
        .build(context)
        .apply {
            // Starting an activity from a context that is not an Activity requires the new-task
            // flag.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    intent.launch()
}
