/*
 * Tests the top dock of the ordinary keyboard through ImeHost: the emoji, clipboard and menu
 * panels, switching between them, and folding the keyboard. Each test starts from freshHost, taps
 * views found by id, and reads committed text, panel lists and Spf. Tests that need persistence
 * stop the host and build another with fresh=false, so only what was stored carries over.
 */
package com.lanlazo.androidinput.keyboard

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Vibrator
import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_MOVE
import android.view.MotionEvent.ACTION_UP
import android.view.View
import android.widget.TextView
import com.lanlazo.androidinput.ImeHost
import com.lanlazo.androidinput.MainActivity
import com.lanlazo.androidinput.R
import com.lanlazo.androidinput.keyBord.keyBordType.KeyBordEnum
import com.lanlazo.androidinput.keyBord.util.Spf
import com.lanlazo.androidinput.keyBord.util.dpFloat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.lang.reflect.Proxy
import java.util.concurrent.CompletableFuture

/** The top dock and its panels: emoji, clipboard, menu, keyboard fold. */
@RunWith(RobolectricTestRunner::class)
class DockTest {

    /**
     * The host idles after each copy, so each clip is handled before the next replaces it.
     */
    private fun ImeHost.copy(vararg texts: String) = texts.forEach {
        editor.context.getSystemService(ClipboardManager::class.java)!!.setPrimaryClip(ClipData.newPlainText("", it))
        idle()
    }

    /** A tap at [fraction] of [view]'s width. */
    private fun ImeHost.slide(view: View, fraction: Float) {
        // Down and up at the same x: with a 200 px bar, fraction 0.5 touches at 100 px.
        touch(view, ACTION_DOWN, view.width * fraction)
        touch(view, ACTION_UP, view.width * fraction)
        idle()
    }

    @Test
    fun emojiPanel() {
        val h = freshHost()
        h.tap(R.id.btnEmoji)
        assertEquals("😀", h.list(R.id.list)[0])
        // Category index 2 puts 🍏 first, and tapping an emoji commits it.
        h.tap(h.row(R.id.listIn, 2))
        assertEquals("🍏", h.list(R.id.list)[0])
        h.tap(h.row(R.id.list, "🍏"))
        h.tap(h.row(R.id.listIn, 5))
        h.tap(h.row(R.id.list, "🚗"))
        assertEquals("🍏🚗", h.text)
        h.tap(R.id.btnReturn)
        assertTrue(h.showing(R.id.reSet))
    }

    @Test
    fun clipboardPanel() {
        val h = freshHost()
        h.copy("alpha", "beta", "beta", "gamma")
        h.tap(R.id.btnClipBord)
        // Newest first, and a clip equal to the latest one is dropped: alpha, beta, beta, gamma
        // gives gamma, beta, alpha.
        assertEquals(listOf("gamma", "beta", "alpha"), h.list(R.id.list))
        h.tap(h.row(R.id.list, "alpha"))
        assertEquals("alpha", h.text)

        val swipe = h.row(R.id.list, "beta").findViewById<View>(R.id.container)!!
        val delete = swipe.findViewById<View>(R.id.btnDelete)!!
        // A swipe from 5 px inside the right edge, leftward by the delete button's width, opens
        // the row and shifts delete by -width.
        h.touch(swipe, ACTION_DOWN, swipe.width - 5f)
        h.touch(swipe, ACTION_MOVE, swipe.width - 5f - delete.width)
        h.touch(swipe, ACTION_UP, swipe.width - 5f - delete.width)
        h.idle(300)
        assertEquals(-delete.width.toFloat(), delete.translationX)
        // Tapped twice before the row has gone: one clip is deleted, and the keyboard stays up.
        repeat(2) { h.touch(delete, ACTION_DOWN); h.touch(delete, ACTION_UP) }
        h.idle()
        assertEquals(listOf("gamma", "alpha"), h.list(R.id.list))
        // The deleted row's view comes back closed for another clip, and a tap commits it.
        h.tap(R.id.btnClipBord)
        h.copy("delta", "epsilon")
        h.tap(R.id.btnClipBord)
        // Bottom up: the reused row is tapped before a tap elsewhere could close it.
        h.list(R.id.list).reversed().forEach { h.tap(h.row(R.id.list, it)) }
        assertEquals("alphagammadeltaepsilon", h.text)
        h.stop()

        val again = ImeHost(fresh = false)
        again.tap(R.id.btnClipBord)
        // The restarted keyboard shows epsilon, delta and gamma; alpha, the oldest clip, is not
        // among them.
        assertEquals(listOf("epsilon", "delta", "gamma"), again.list(R.id.list))
    }

    @Test
    fun menu() {
        val h = freshHost()
        h.tap(R.id.btnMenu)
        h.tap(h.row(R.id.list, 0))
        // Low strengths stay where they were touched; under 1/30 a key gives no pulse.
        h.slide(h.find(R.id.vibrateProgressBg), 0.02f)
        h.slide(h.find(R.id.soundProgressBg), 0.02f)
        // 0.02 is under 1/30 (about 0.033), so the btn4 tap below gives a vibration of 0 ms.
        assertEquals(0.02f, Spf.vibrateValue, 0.001f)
        assertEquals(0.02f, Spf.soundValue, 0.001f)
        h.tap(R.id.btnReturn)
        h.tap(R.id.btnMenu)
        h.tap(R.id.btn4)
        val vibrator = shadowOf(h.editor.context.getSystemService(Vibrator::class.java)!!)
        assertEquals(0L, vibrator.milliseconds)
        h.tap(R.id.reSet)
        h.tap(R.id.btnMenu)
        h.tap(h.row(R.id.list, 0))
        h.slide(h.find(R.id.vibrateProgressBg), 0.5f)
        h.slide(h.find(R.id.soundProgressBg), 1f)
        // A touch at the right end gives 1 and one at the middle gives 0.5, so the stored value is
        // the touch fraction.
        assertEquals(0.5f, Spf.vibrateValue)
        assertEquals(1f, Spf.soundValue)
        h.tap(R.id.btnReturn)
        h.tap(h.row(R.id.list, 1))
        h.slide(h.find(R.id.blockBg), 1f)
        assertEquals(1f, Spf.keyUiFontSize)
        h.tap(R.id.btnReturn)
        h.tap(h.row(R.id.list, 3))
        // Row 3 turns on traditional characters; the toast is read after a 300 ms idle.
        assertTrue(Spf.isFanTiMode)
        h.idle(300)
        assertEquals(h.editor.context.getString(R.string.fanti_opened), h.find<TextView>(R.id.toast).text)
        h.tap(h.row(R.id.list, 4))
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component?.className)
        assertEquals("VipCenterPage", started.getStringExtra("route"))
        h.tap(R.id.btnMenu)

        h.tap(R.id.btn4); h.tap(R.id.btn8); h.tap(R.id.btn6)
        // At strength 0.5 the vibrator reports 15 ms after three key taps.
        assertEquals(15L, vibrator.milliseconds)
        h.tap(h.row(R.id.symbolList, "guo"))
        val words = h.list(R.id.toBeSelectList)
        assertTrue(words.contains("國") && !words.contains("国"))
        // Font size 1, set above, makes candidates 24 dp, and guo offers 國 but not 国.
        assertEquals(24.dpFloat, (h.row(R.id.toBeSelectList, 0) as TextView).textSize)
    }

    @Test
    fun dockPanelsAndFold() {
        val h = freshHost()
        h.tap(R.id.btnMenu)
        assertTrue(h.key("按键反馈").isShown)
        assertFalse(h.showing(R.id.reSet))
        h.tap(R.id.btnEmoji)
        assertTrue(h.showing(R.id.listIn))
        // Panels exclude each other: emoji hides the menu's content, and a second emoji tap closes
        // the panel and shows the keys.
        assertFalse(h.shown(h.inputView).any { it is TextView && it.text == "按键反馈" })
        h.tap(R.id.btnEmoji)
        assertFalse(h.showing(R.id.listIn))
        assertTrue(h.showing(R.id.reSet))

        var hides = 0
        // The proxy replaces the service's privileged operations. It counts hideMySoftInput and
        // completes the future passed as its fourth argument, so the call returns, and folding
        // must hide the keyboard exactly once.
        val ops = Class.forName("com.android.internal.inputmethod.IInputMethodPrivilegedOperations")
        val proxy = Proxy.newProxyInstance(ops.classLoader, arrayOf(ops)) { _, m, a ->
            if (m.name == "hideMySoftInput") { hides++; (a[3] as CompletableFuture<Any?>).complete(null) }
            null
        }
        val privOps = ReflectionHelpers.getField<Any>(h.service, "mPrivOps")
        privOps.javaClass.getMethod("set", ops).invoke(privOps, proxy)
        h.tap(h.find<View>(R.id.topDock).findViewById<View>(R.id.btnDown)!!)
        assertEquals(1, hides)
    }

    @Test
    fun storedSettingsAndClipboardRules() {
        val h = freshHost()
        // Stored clipboard data that is not JSON reads as an empty list.
        spfPrefs.edit().putString("spf_clipBorderContent", "{not json").commit()
        h.tap(R.id.btnClipBord)
        assertTrue(h.list(R.id.list).isEmpty())
        h.copy("alpha", "beta", "alpha", "alpha")
        // Only a repeat of the latest clip is dropped: alpha, beta, alpha, alpha gives alpha,
        // beta, alpha, and the stored list matches.
        assertEquals(listOf("alpha", "beta", "alpha"), h.list(R.id.list))
        assertEquals(listOf("alpha", "beta", "alpha"), Spf.clipBorderList)
        h.tap(R.id.btnClipBord)

        h.tap(R.id.btnKeyTypeSwitch)
        h.tap(h.row(R.id.list, "26键拼音"))
        // With the stored keyboard type removed, the restarted keyboard falls back to
        // KeyBordEnum.Py and shows its keys.
        spfPrefs.edit().remove("spf_keyBordType").commit()
        h.stop()
        val again = ImeHost(fresh = false)
        assertEquals(KeyBordEnum.Py, Spf.keyBordType)
        assertTrue(again.showing(R.id.reSet))
    }
}
