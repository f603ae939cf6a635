/*
 * Robolectric tests of the keyboard's first and second start. They run with native graphics so the
 * input view can be drawn to a PNG. Each test builds an ImeHost that binds the service to a text
 * field, then taps views found by id among those shown.
 */
package com.lanlazo.androidinput

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanlazo.androidinput.keyBord.keyBordType.KeyBordEnum
import com.lanlazo.androidinput.keyBord.util.Spf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The keyboard's start: the host starts the service for a plain text field, as Android does.
 * `firstStart` is also the README's start command: it draws the keyboard to target/keyboard.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {

    @Test
    fun firstStart() {
        // The default host clears the saved settings first, so the keyboard type read here is the
        // default, Py.
        val host = ImeHost()
        assertEquals(KeyBordEnum.Py, Spf.keyBordType)
        // Two key taps followed by space should commit text to the field. The test checks only
        // that the text is non-empty, not what it says.
        host.tap(host.find<TextView>(R.id.btn9))
        host.tap(host.find<TextView>(R.id.btn4))
        host.tap(host.find(R.id.space))
        val png = host.screenshot(File("target/keyboard.png").absoluteFile)
        println("keyboard drawn to ${png.path}")
        println("text in the field: ${host.text}")
        assertTrue(host.text.isNotEmpty())
        assertTrue(host.find<TextView>(R.id.numberSwitch).isShown)
    }

    @Test
    fun secondStartShowsSavedKeyboard() {
        // Opening the layout switcher and picking the list's first row saves Py26 as the keyboard
        // type.
        val first = ImeHost()
        first.tap(first.find(R.id.btnKeyTypeSwitch))
        first.tap(first.find<RecyclerView>(R.id.list).getChildAt(0))
        first.stop()
        // fresh = false skips the clearing, so the second host starts from the choice the first
        // one saved.
        val second = ImeHost(fresh = false)
        assertEquals(KeyBordEnum.Py26, Spf.keyBordType)
        assertTrue(second.find<android.view.View>(R.id.l1).isShown)
    }
}
