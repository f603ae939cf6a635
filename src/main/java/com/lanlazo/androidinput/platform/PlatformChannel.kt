/*
 * Answers calls that Flutter makes on one method channel. onMethodCall handles a fixed set of
 * method names itself: it stores user data and app config, reports whether the keyboard is enabled
 * or current, and opens the keyboard's set-up screens. Any other name goes to the listener
 * registered for it through setListener. Each call is answered exactly once: with a Boolean for
 * the two queries, notImplemented when no listener matches, and null otherwise.
 */
package com.lanlazo.androidinput.platform

import com.google.gson.Gson
import com.lanlazo.androidinput.AppConfig
import com.lanlazo.androidinput.aiReply.user.UserCenter
import com.lanlazo.androidinput.keyBord.flutterBridge.launchInputSettingPage
import com.lanlazo.androidinput.keyBord.util.Spf
import com.lanlazo.androidinput.keyBord.util.asStringMap
import com.lanlazo.androidinput.util.InputEnableUtil
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

object PlatformChannel {
    /**
     * This must equal the channel name the Flutter side opens; calls on any other channel never
     * reach this object.
     */
    const val CHANNEL = "com.lanlazo.androidinput/platform"

    /**
     * Keyed by method name. A listener receives the call's arguments converted by asStringMap,
     * which may be null.
     */
    private val listeners = mutableMapOf<String, (Map<String, String>?) -> Unit>()

    /**
     * One listener per method name; a later one replaces the earlier.
     */
    fun setListener(name: String, listener: (Map<String, String>?) -> Unit) {
        listeners[name] = listener
    }

    fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            // 登录后 Flutter 传入用户 JSON，null 为退出登录
            "setUserData" -> {
                // A non-String argument also becomes null, so it is saved and passed on exactly
                // like a logout.
                val json = call.arguments as? String
                Spf.userDataJson = json
                UserCenter.onUserDataJson(json)
            }
            "setAppConfig" -> Spf.appConfig = (call.arguments as? String)?.let { Gson().fromJson(it, AppConfig::class.java) }
            // The app's set-up screens: enable and pick the keyboard, its settings page.
            "isMyInputMethodEnabled" -> return result.success(InputEnableUtil().isMyInputMethodEnabled())
            "isMyInputMethodCurrent" -> return result.success(InputEnableUtil().isMyInputMethodCurrent())
            "openInputEnablePage" -> InputEnableUtil().openInputEnablePage()
            "openSelectListPage" -> InputEnableUtil().openSelectListPage()
            "launchInputSettingPage" -> launchInputSettingPage()
            else -> listeners[call.method]?.invoke(call.arguments.asStringMap) ?: return result.notImplemented()
        }
        // Only branches that do not return reach this line. The two query branches and an
        // unmatched name return before it, so result is never answered twice.
        result.success(null)
    }
}
