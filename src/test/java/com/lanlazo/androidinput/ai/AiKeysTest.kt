/*
 * Exercises the delete, clear, send and keyboard keys of the AI keyboard on a host editor, and the
 * daily-active heartbeat. Each check edits host.editor directly and then reads host.text after the
 * key's tap.
 */
package com.lanlazo.androidinput.ai

import android.text.InputType
import android.view.inputmethod.EditorInfo
import com.lanlazo.androidinput.ImeHost
import com.lanlazo.androidinput.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowLog

/** Jobs 16 and 17: the editing keys of the AI keyboard, the daily-active heartbeat. */
class AiKeysTest : AiTestBase() {

    @Test
    fun clearDeleteSendAndKeyboardButton() {
        openLoaded()
        // startInput with IME_ACTION_SEND gives the send key its send label and decides which
        // action the tap fires.
        host.startInput(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_SEND)
        assertEquals(str(R.string.send), b.tvSend.text.toString())
        host.editor.setText("hello world")
        host.editor.setSelection(11)
        host.tap(b.tvDelete)
        assertEquals("hello worl", host.text)
        host.hold(b.tvDelete, 500)
        // Holding delete for 500 ms repeats it: out of 11 characters at least four go, but never
        // all of them.
        assertTrue(host.text.length in 1..7)
        host.tap(b.tvClear)
        assertEquals("", host.text)
        host.editor.setText("hello world")
        host.editor.setSelection(5)
        // Clear empties the whole text even with the cursor in the middle, at 5.
        host.tap(b.tvClear)
        assertEquals("", host.text)

        assertFalse(b.tvSend.isShown)
        copy("hi")
        var action = -1
        host.editor.setOnEditorActionListener { _, id, _ -> action = id; true }
        // The listener records the id the tap fires, which must be the IME_ACTION_SEND given to
        // startInput.
        host.tap(b.tvSend)
        assertEquals(EditorInfo.IME_ACTION_SEND, action)

        host.tap(b.tvKeyView)
        assertFalse(b.root.isShown)
    }

    @Test
    fun heartbeatOncePerDay() {
        login()
        // The log is cleared before the host starts, so only this host's requests are counted.
        ShadowLog.clear()
        host = ImeHost(fresh = false)
        waitFor { Stub.server.activeDays(token).isNotEmpty() }
        host.startInput(InputType.TYPE_CLASS_TEXT)
        // Two more input starts on the same day must not add a second heartbeat; the test counts
        // request log lines ending in stat/heartBeat.
        host.startInput(InputType.TYPE_CLASS_TEXT)
        host.idle(500)
        assertEquals(1, ShadowLog.getLogs().count { it.msg.startsWith("Retrofit-Request -->") && it.msg.endsWith("stat/heartBeat") })
    }
}
