/*
 * Plays the Dart side of MainActivity's platform channel through dartExecutor.invokeMethod. The
 * test covers the enabled and current queries, before and after the shadow input manager and the
 * secure setting are set. It also covers the enable page, the timed and tapped closing of the
 * guide, and the settings route. Last, picking the keyboard starts the service, which notifies the
 * Dart side only while the activity exists.
 */
package com.lanlazo.androidinput.ai

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import com.lanlazo.androidinput.MainActivity
import com.lanlazo.androidinput.inputService.MyInputMethodService
import com.lanlazo.androidinput.page.InputEnableGuideActivity
import com.lanlazo.androidinput.platform.PlatformChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job 19: the app's set-up screens through the platform channel: enable and pick the keyboard, its settings page. */
@RunWith(RobolectricTestRunner::class)
class InputEnableTest {

    @Test
    fun setUpThroughTheChannel() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        val dart = main.flutterEngine!!.dartExecutor
        fun flutter(method: String) = dart.invokeMethod(PlatformChannel.CHANNEL, method, null)
        assertEquals(false, flutter("isMyInputMethodEnabled"))
        assertEquals(false, flutter("isMyInputMethodCurrent"))
        val ime = ComponentName(main, MyInputMethodService::class.java)
        val imm = main.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Enabled depends on the input manager's enabled list; current depends on
        // DEFAULT_INPUT_METHOD holding the service's short component name.
        shadowOf(imm).setEnabledInputMethodInfoList(listOf(InputMethodInfo(ime.packageName, ime.className, "AI", null)))
        Settings.Secure.putString(main.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, ime.flattenToShortString())
        assertEquals(true, flutter("isMyInputMethodEnabled"))
        assertEquals(true, flutter("isMyInputMethodCurrent"))

        flutter("openInputEnablePage")
        // The most recent first: the guide, started above the system page.
        val guideIntent = shadowOf(main).nextStartedActivity
        assertEquals(InputEnableGuideActivity::class.java.name, guideIntent.component!!.className)
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(main).nextStartedActivity.action)
        val waited = Robolectric.buildActivity(InputEnableGuideActivity::class.java, guideIntent).setup().get()
        // Still open at 5000 ms, finishing by 5700 ms: the guide closes itself in between.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000))
        assertFalse(waited.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        assertTrue(waited.isFinishing)
        val tapped = Robolectric.buildActivity(InputEnableGuideActivity::class.java, guideIntent).setup().get()
        // A tap on the guide's main view closes it at once.
        tapped.window.decorView.findViewById<android.view.View>(com.lanlazo.androidinput.R.id.main)!!.performClick()
        assertTrue(tapped.isFinishing)

        flutter("openSelectListPage")

        flutter("launchInputSettingPage")
        val settings = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("/input_setting_page", settings.getStringExtra("route"))
        // The route is started from the application context, which needs FLAG_ACTIVITY_NEW_TASK
        // since it is not an activity.
        assertTrue(settings.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        // The user picks the keyboard: its service starts and the Flutter side is told, while the app lives.
        val told = mutableListOf<String>()
        // This handler records each method the native side sends to Dart.
        dart.setDartMethodCallHandler(PlatformChannel.CHANNEL) { told += it.method }
        Robolectric.buildService(MyInputMethodService::class.java).create()
        assertEquals(listOf("inputMethodSelectSelf"), told)
        // After the activity is destroyed, creating the service again sends nothing, so the count
        // stays at 1.
        controller.destroy()
        Robolectric.buildService(MyInputMethodService::class.java).create()
        assertEquals(1, told.size)
    }
}
