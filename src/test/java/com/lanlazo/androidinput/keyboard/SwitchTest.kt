/*
 * Drives a host through its switch keys, the keyboard-type list, and startInput calls with varied
 * field types and editor actions. After each step board() checks which board is on screen, reading
 * only the shown views. Spf.keyBordType is read apart from that to show which choice is stored.
 * Plain text fields come back to that stored choice.
 */
package com.lanlazo.androidinput.keyboard

import android.text.InputType.TYPE_CLASS_NUMBER
import android.text.InputType.TYPE_CLASS_PHONE
import android.text.InputType.TYPE_CLASS_TEXT
import android.text.InputType.TYPE_NUMBER_VARIATION_PASSWORD
import android.text.InputType.TYPE_TEXT_FLAG_MULTI_LINE
import android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD
import android.text.InputType.TYPE_TEXT_VARIATION_URI
import android.text.InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.lanlazo.androidinput.ImeHost
import com.lanlazo.androidinput.R
import com.lanlazo.androidinput.keyBord.keyBordType.KeyBordEnum
import com.lanlazo.androidinput.keyBord.util.Spf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Which keyboard shows: switch keys, the keyboard-type panel, the field's type, and the Enter key. */
@RunWith(RobolectricTestRunner::class)
class SwitchTest {

    /** The keyboard on screen, told apart by the keys only it shows. */
    private fun ImeHost.board() = when {
        // Order matters: reSet wins over the later checks, and Py26 and English26 differ only in
        // whether the Q key reads capital or small.
        showing(R.id.reSet) -> KeyBordEnum.Py
        showing(R.id.zero) -> KeyBordEnum.Number
        showing(R.id.listType) -> KeyBordEnum.Symbol
        shown(inputView).any { it is TextView && it.text == "Q" } -> KeyBordEnum.Py26
        shown(inputView).any { it is TextView && it.text == "q" } -> KeyBordEnum.English26
        else -> null
    }

    @Test
    fun switchKeysPanelAndFieldTypes() {
        val h = freshHost()
        // ce toggles between 9-key pinyin and English26.
        h.tap(R.id.ce)
        assertEquals(KeyBordEnum.English26, h.board())
        h.tap(R.id.ce)
        assertEquals(KeyBordEnum.Py, h.board())
        h.tap(R.id.btnKeyTypeSwitch)
        h.tap(h.row(R.id.list, "26键拼音"))
        assertEquals(KeyBordEnum.Py26, h.board())
        // A choice from the panel is both shown and stored.
        assertEquals(KeyBordEnum.Py26, Spf.keyBordType)
        h.tap(R.id.switchNumber)
        assertEquals(KeyBordEnum.Number, h.board())
        h.tap(R.id.switchReturn)
        h.tap(R.id.btnKeyTypeSwitch)
        h.tap(h.row(R.id.list, "9键拼音"))
        assertEquals(KeyBordEnum.Py, Spf.keyBordType)

        h.startInput(TYPE_CLASS_NUMBER)
        assertEquals(KeyBordEnum.Number, h.board())
        h.startInput(TYPE_CLASS_TEXT)
        assertEquals(KeyBordEnum.Py, h.board())
        // A plain password field forces English26, but the next plain text field returns to the
        // stored Py.
        h.startInput(TYPE_CLASS_TEXT or TYPE_TEXT_VARIATION_PASSWORD)
        assertEquals(KeyBordEnum.English26, h.board())
        h.startInput(TYPE_CLASS_TEXT)
        assertEquals(KeyBordEnum.Py, h.board())
    }

    @Test
    fun fieldTypeMapping() {
        val h = freshHost()
        h.tap(R.id.btnKeyTypeSwitch)
        h.tap(h.row(R.id.list, "26键拼音"))
        // With Py26 stored, a web password field keeps Py26, unlike the plain password variation
        // above. After each type, a plain text field must show Py26 again, so none of these types
        // overwrites the stored choice.
        listOf(
            TYPE_CLASS_PHONE to KeyBordEnum.Number,
            TYPE_CLASS_NUMBER or TYPE_NUMBER_VARIATION_PASSWORD to KeyBordEnum.Number,
            TYPE_CLASS_TEXT or TYPE_TEXT_VARIATION_URI to KeyBordEnum.English26,
            TYPE_CLASS_TEXT or TYPE_TEXT_VARIATION_WEB_PASSWORD to KeyBordEnum.Py26,
        ).forEach { (type, board) ->
            h.startInput(type)
            assertEquals("type $type", board, h.board())
            h.startInput(TYPE_CLASS_TEXT)
            assertEquals(KeyBordEnum.Py26, h.board())
        }
    }

    @Test
    fun returnPath() {
        val h = freshHost()
        h.tap(R.id.numberSwitch)
        h.startInput(TYPE_CLASS_TEXT or TYPE_TEXT_VARIATION_PASSWORD)
        h.tap(R.id.switchNumber)
        // switchReturn goes back to the board that Number was reached from. Here that is the
        // English26 the password field chose, not the stored Py.
        h.tap(R.id.switchReturn)
        assertEquals(KeyBordEnum.English26, h.board())
        h.tap(R.id.ce)
        assertEquals(KeyBordEnum.Py, h.board())
        h.stop()

        Spf.keyBordType = KeyBordEnum.Symbol
        val again = ImeHost(fresh = false)
        // A host started with Symbol stored opens on it, and btnReturn leads to 9-key pinyin.
        assertEquals(KeyBordEnum.Symbol, again.board())
        again.tap(R.id.btnReturn)
        assertEquals(KeyBordEnum.Py, again.board())
    }

    @Test
    fun enterFollowsEditor() {
        val h = freshHost(TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_SEARCH)
        assertEquals(h.editor.context.getString(R.string.search), h.find<TextView>(R.id.enter).text)
        var action = -1
        // The listener returns true, so handled actions add no text. That is why the field later
        // holds just the line break.
        h.editor.setOnEditorActionListener { _, a, _ -> action = a; true }
        val ctx = h.editor.context
        listOf(
            EditorInfo.IME_ACTION_GO to R.string.go,
            EditorInfo.IME_ACTION_SEARCH to R.string.search,
            EditorInfo.IME_ACTION_SEND to R.string.send,
            EditorInfo.IME_ACTION_NEXT to R.string.next,
            EditorInfo.IME_ACTION_DONE to R.string.complete,
        ).forEach { (option, label) ->
            h.startInput(TYPE_CLASS_TEXT, option)
            assertEquals(ctx.getString(label), h.find<TextView>(R.id.enter).text)
            // On a single-line field, Enter shows the action's label without enterImg and passes
            // that same action to the editor.
            assertFalse(h.showing(R.id.enterImg))
            h.tap(R.id.enter)
            assertEquals(option, action)
        }
        // A multi-line field overrides IME_ACTION_SEND: Enter reads newLine, shows its image, and
        // types a line break instead of sending the action.
        h.startInput(TYPE_CLASS_TEXT or TYPE_TEXT_FLAG_MULTI_LINE, EditorInfo.IME_ACTION_SEND)
        assertEquals(ctx.getString(R.string.newLine), h.find<TextView>(R.id.enter).text)
        assertTrue(h.find<View>(R.id.enterImg).isShown)
        h.tap(R.id.enter)
        assertEquals("\n", h.text)
    }
}
