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
import com.lanlazo.androidinput.keyBord.flutterBridge.launchInputSettingPage
import com.lanlazo.androidinput.page.InputEnableGuideActivity
import com.lanlazo.androidinput.util.InputEnableUtil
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

/** Job 19: InputEnableUtil, the input-enable guide page and the Flutter input-settings route. */
@RunWith(RobolectricTestRunner::class)
class InputEnableTest {

    @Test
    fun enabledCurrentGuideAndPicker() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val util = InputEnableUtil()
        assertFalse(util.isMyInputMethodEnabled())
        assertFalse(util.isMyInputMethodCurrent())
        val ime = ComponentName(main, MyInputMethodService::class.java)
        val imm = main.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        shadowOf(imm).setEnabledInputMethodInfoList(listOf(InputMethodInfo(ime.packageName, ime.className, "AI", null)))
        Settings.Secure.putString(main.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, ime.flattenToShortString())
        assertTrue(util.isMyInputMethodEnabled())
        assertTrue(util.isMyInputMethodCurrent())

        util.openInputEnablePage()
        // The most recent first: the guide, started above the system page.
        val guideIntent = shadowOf(main).nextStartedActivity
        assertEquals(InputEnableGuideActivity::class.java.name, guideIntent.component!!.className)
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(main).nextStartedActivity.action)
        val waited = Robolectric.buildActivity(InputEnableGuideActivity::class.java, guideIntent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000))
        assertFalse(waited.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        assertTrue(waited.isFinishing)
        val tapped = Robolectric.buildActivity(InputEnableGuideActivity::class.java, guideIntent).setup().get()
        tapped.window.decorView.findViewById<android.view.View>(com.lanlazo.androidinput.R.id.main)!!.performClick()
        assertTrue(tapped.isFinishing)

        util.openSelectListPage

        launchInputSettingPage()
        val settings = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("/input_setting_page", settings.getStringExtra("route"))
        assertTrue(settings.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }
}
