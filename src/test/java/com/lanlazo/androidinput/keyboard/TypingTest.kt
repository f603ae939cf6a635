/*
 * Each test starts a fresh host and reaches a board with its switch keys or the type panel. It
 * then taps keys as a user would and checks the field text, the rows laid out in the spelling and
 * candidate lists, and the composing span. Where a candidate's characters depend on the engine,
 * the test reads them back from the list and asserts only their place or length.
 */
package com.lanlazo.androidinput.keyboard

import android.view.View
import android.widget.FrameLayout
import com.lanlazo.androidinput.keyBord.view.KeyBubbleView
import android.view.inputmethod.BaseInputConnection
import androidx.recyclerview.widget.RecyclerView
import com.lanlazo.androidinput.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Typing on each keyboard, tapping the real keys and reading the field. */
@RunWith(RobolectricTestRunner::class)
class TypingTest {

    @Test
    fun nineKeyPinyin() {
        val h = freshHost()
        h.tap(R.id.btn9); h.tap(R.id.btn4)
        // 9 then 4 yields every syllable start from wxyz then ghi. Tapping yi confirms that
        // spelling, so the candidates hold only its characters.
        val spellings = h.list(R.id.symbolList)
        assertTrue(spellings.containsAll(listOf("xi", "yi", "zi")))
        h.tap(h.row(R.id.symbolList, "yi"))
        assertEquals("一", h.list(R.id.toBeSelectList)[0])
        h.tap(h.row(R.id.toBeSelectList, 0))
        assertEquals("一", h.text)
        // After a commit, the spelling list offers Chinese punctuation.
        assertEquals("，", h.list(R.id.symbolList)[0])

        h.tap(R.id.btn9); h.tap(R.id.btn4)
        val first = h.list(R.id.toBeSelectList)[0]
        h.tap(R.id.space)
        assertEquals("一$first", h.text)

        h.tap(R.id.btn9); h.tap(R.id.btn4); h.tap(R.id.btn1); h.tap(R.id.btn9); h.tap(R.id.btn4)
        // The 1 key splits the spelling, making xi'xi, and Enter commits the letters without the
        // split mark.
        h.tap(R.id.enter)
        assertEquals("一${first}xixi", h.text)

        h.tap(R.id.btn5); h.tap(R.id.reSet)
        assertTrue(h.list(R.id.toBeSelectList).isEmpty())

        h.tap(R.id.btn9); h.tap(R.id.btn4)
        // Delete takes back a key, leaving the spellings of 9. The next delete empties the
        // composition, and only the third removes a letter from the field.
        h.tap(R.id.delete)
        assertEquals(listOf("w", "x", "y", "z"), h.list(R.id.symbolList).sorted())
        h.tap(R.id.delete); h.tap(R.id.delete)
        assertEquals("一${first}xix", h.text)

        h.tap(R.id.btn9)
        // btnDown toggles the full candidate grid, so three taps leave it open, with one item
        // decoration and the keypad hidden. Picking a row commits it and closes the grid.
        h.tap(R.id.btnDown); h.tap(R.id.btnDown); h.tap(R.id.btnDown)
        assertEquals(1, h.find<RecyclerView>(R.id.toBeSelectList).itemDecorationCount)
        assertFalse(h.showing(R.id.btn5))
        assertTrue(h.list(R.id.toBeSelectList).size > 10)
        val pick = h.list(R.id.toBeSelectList)[7]
        h.tap(h.row(R.id.toBeSelectList, 7))
        assertTrue(h.showing(R.id.btn5))
        assertEquals(0, h.find<RecyclerView>(R.id.toBeSelectList).itemDecorationCount)
        assertEquals("一${first}xix$pick", h.text)
    }

    @Test
    fun twentySixKeyPinyin() {
        val h = freshHost()
        h.tap(R.id.btnKeyTypeSwitch)
        h.tap(h.row(R.id.list, "26键拼音"))
        "XI".forEach { h.tap(h.key("$it")) }
        // leftDomain splits the spelling here, so XIAN reads as xi'an and the first candidate has
        // two characters.
        h.tap(R.id.leftDomain)
        "AN".forEach { h.tap(h.key("$it")) }
        h.tap(R.id.btnDown); h.tap(R.id.btnDown)
        assertEquals(0, h.find<RecyclerView>(R.id.toBeSelectList).itemDecorationCount)
        h.tap(R.id.btnDown)
        assertEquals(1, h.find<RecyclerView>(R.id.toBeSelectList).itemDecorationCount)
        h.tap(R.id.btnDown)
        val first = h.list(R.id.toBeSelectList)[0]
        assertEquals(2, first.length)
        h.tap(R.id.space)
        assertEquals(first, h.text)
        "NI".forEach { h.tap(h.key("$it")) }
        h.tap(R.id.enter)
        h.tap(R.id.comma); h.tap(R.id.period)
        val marks = h.find<android.widget.TextView>(R.id.comma).text.toString() + h.find<android.widget.TextView>(R.id.period).text
        assertEquals("${first}ni$marks", h.text)
    }

    @Test
    fun keyBubbleSitsOverItsKey() {
        val h = freshHost()
        val parent = FrameLayout(h.activity)
        val key = View(h.activity)
        // The key spans x 100 to 200, so a centred bubble sits at x = 150 minus half its measured
        // width.
        parent.addView(key, FrameLayout.LayoutParams(100, 100).apply { leftMargin = 100; topMargin = 400 })
        h.activity.setContentView(parent)
        h.idle()
        val bubble = KeyBubbleView(h.activity)
        bubble.showBubble("a", key, parent)
        val width = bubble.measuredWidth
        h.idle()
        assertEquals(150f - width / 2, bubble.x)
    }

    @Test
    fun english() {
        val h = freshHost()
        h.tap(R.id.ce)
        h.tap(h.key("h")); h.tap(h.key("i"))
        assertEquals("hi", h.text)
        // The first space only commits the composing word, ending the span without adding a space.
        // The second space types the one space in the text, and the space at the end adds none.
        assertEquals(0, BaseInputConnection.getComposingSpanStart(h.editor.text))
        h.tap(R.id.space)
        assertEquals(-1, BaseInputConnection.getComposingSpanStart(h.editor.text))
        h.tap(R.id.space)
        h.tap(R.id.leftDomain)
        h.tap(h.key("O"))
        h.tap(h.key("k"))
        h.tap(R.id.period)
        h.tap(h.key("n")); h.tap(h.key("o"))
        // Enter after a word commits it without a line break.
        h.tap(R.id.enter)
        h.tap(h.key("s")); h.tap(R.id.comma)
        // Shift in the middle of a word: each letter keeps the case it was typed in.
        h.tap(h.key("a")); h.tap(R.id.leftDomain); h.tap(h.key("B"))
        h.tap(R.id.leftDomain); h.tap(h.key("C")); h.tap(h.key("d"))
        h.tap(R.id.space)
        assertEquals("hi Ok.nos,aBCd", h.text)
    }

    @Test
    fun numberKeyboard() {
        val h = freshHost()
        h.tap(R.id.numberSwitch)
        // 1, zero and drop give 10., followed by the % row, a space and 9.
        listOf(R.id.btn1, R.id.zero, R.id.drop).forEach { h.tap(it) }
        h.tap(h.row(R.id.symbolList, "%"))
        h.tap(R.id.space); h.tap(R.id.btn9)
        assertEquals("10.% 9", h.text)
        h.tap(R.id.switchReturn)
        assertTrue(h.showing(R.id.reSet))
    }

    @Test
    fun symbolKeyboard() {
        val h = freshHost()
        h.tap(R.id.symbolSwitch)
        // The symbol board opens on half-width symbols. The 中文 tab lists full-width ones, and a 邮箱
        // row inserts its whole string.
        assertEquals(",", h.list(R.id.contentList)[0])
        h.tap(h.row(R.id.listType, "中文"))
        assertEquals("，", h.list(R.id.contentList)[0])
        h.tap(h.row(R.id.contentList, "《"))
        h.tap(h.row(R.id.listType, "邮箱"))
        h.tap(h.row(R.id.contentList, "@qq.com"))
        assertEquals("《@qq.com", h.text)
        // btnMenu is hidden here, and btnReturn leads to 9-key pinyin.
        assertFalse(h.showing(R.id.btnMenu))
        h.tap(R.id.btnReturn)
        assertTrue(h.showing(R.id.reSet))
    }
}
