/*
 * Hosts the Flutter UI and bridges it to native code. configureFlutterEngine routes calls on
 * PlatformChannel.CHANNEL to PlatformChannel.onMethodCall and sets a listener on
 * MyInputMethodService that invokes inputMethodSelectSelf on that channel. The companion publicly
 * exposes the current instance and whether it is resumed. onDestroy clears both the instance and
 * the listener, but only when this activity is still the stored one.
 */
package com.lanlazo.androidinput

import android.os.Bundle
import com.lanlazo.androidinput.inputService.MyInputMethodService
import com.lanlazo.androidinput.platform.PlatformChannel
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel

/**
 * Launcher and host of the Flutter pages.
 */
class MainActivity : FlutterActivity() {
    companion object {
        var mainActivity: MainActivity? = null
        var isResume = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainActivity = this
    }

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        val channel = MethodChannel(flutterEngine.dartExecutor.binaryMessenger, PlatformChannel.CHANNEL)
        channel.setMethodCallHandler { call, result -> PlatformChannel.onMethodCall(call, result) }
        // The Flutter side is told when the keyboard's service starts, i.e. the user picked it.
        MyInputMethodService.inputMethodSelectSelfListener = { channel.invokeMethod("inputMethodSelectSelf", null) }
    }

    override fun onResume() {
        super.onResume()
        isResume = true
    }

    override fun onPause() {
        super.onPause()
        isResume = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // A newer instance may already have replaced the reference; clearing then would drop that
        // instance's listener.
        if (mainActivity == this) {
            mainActivity = null
            MyInputMethodService.inputMethodSelectSelfListener = null
        }
    }
}
