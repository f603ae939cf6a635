/*
 * Tests the reply features of the AI keyboard against the stub server. These are the paste box,
 * help reply with its commit on tap and its one-point charge, the icebreaker prompt, the mode
 * picker, again and cancel, and tag feedback. Each test starts from openLoaded with 10 points and
 * the first character picked. Two tests tap inside synchronized(Stub.server) and check the loading
 * view there, then wait for it to go once the block ends. The balance checks trace how many
 * generations were charged.
 */
package com.lanlazo.androidinput.ai

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.Gson
import com.lanlazo.androidinput.R
import com.lanlazo.androidinput.keyBord.keyboardView.base.KeyBordViewBridge
import com.lanlazo.androidinput.keyBord.util.Spf
import com.lanlazo.androidinput.keyBord.util.dp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Jobs 4 to 9: paste box, help reply, icebreaker, mode picker, again/cancel, feedback. */
class AiReplyTest : AiTestBase() {

    @Test
    fun pasteBoxShowsHerWords() {
        openLoaded()
        assertEquals(str(R.string.please_paste_str), b.tvPasteContent.text.toString())
        copy("周末去哪")
        assertEquals("周末去哪", b.tvPasteContent.text.toString())
        // An empty input text brings the placeholder back, and tapping the box reads the clipboard
        // again.
        ai.state.setInputText("")
        host.idle()
        assertEquals(str(R.string.please_paste_str), b.tvPasteContent.text.toString())
        host.tap(b.tvPasteContent)
        assertEquals("周末去哪", b.tvPasteContent.text.toString())
    }

    @Test
    fun helpReplyCommitsAndCharges() {
        openLoaded()
        copy("在干嘛")
        // aiGeneratingHintCount goes up by one for each generation started.
        val tips = Spf.aiGeneratingHintCount
        synchronized(Stub.server) {
            host.tap(b.helpReply)
            assertTrue(b.aiGenerating.root.isShown)
            assertTrue(b.aiGenerating.tvLoading.text.isNotEmpty())
            assertEquals(tips + 1, Spf.aiGeneratingHintCount)
        }
        val rows = rows(b.aiContent.recyclerView)
        waitFor { !b.aiGenerating.root.isShown }
        val reply = rows[0].text()
        assertTrue(reply.contains("在干嘛"))
        // The hint names the character picked by default, the first in the list.
        assertTrue(b.aiContent.aiHint.text.contains("小雨"))
        host.tap(rows[0].findViewById(R.id.text)!!)
        assertEquals(reply, host.text)
        // A tapped reply is committed to the editor and closes the panel. The charge then takes
        // the balance from 10 to 9.
        assertFalse(b.aiContent.root.isShown)
        waitFor { b.tvValue.text.toString() == "9" }
        assertEquals(9, Stub.server.points(token))
    }

    @Test
    fun icebreakerNeedsACompleteCard() {
        openLoaded()
        host.tap(b.tvBreak)
        assertTrue(rows(b.aiContent.recyclerView).any { it.text().contains("摄影") })

        // Child 2 is the third character, whose card lacks what the icebreaker needs. The prompt's
        // confirm opens that card with the character in its arguments.
        host.tap(b.listView.getChildAt(2).findViewById(R.id.container)!!)
        host.tap(b.tvBreak)
        waitFor { b.keyInformationView.root.isShown }
        assertEquals(str(R.string.open_topic_hint), b.keyInformationView.tvTitle.text.toString())
        host.tap(b.keyInformationView.btnConfirm)
        assertFalse(b.keyInformationView.root.isShown)
        val card = Gson().fromJson(started().getStringExtra("arguments"), Map::class.java)["female"] as Map<*, *>
        assertEquals("新朋友", card["nickname"])
        // 9, not 8: only the first icebreaker was charged, and the refused one cost nothing.
        assertEquals(9, Stub.server.points(token))
    }

    @Test
    fun modePickerSwitchesToAnalysis() {
        openLoaded()
        host.tap(b.tvAiMode)
        host.tap(overlay.findViewById<View>(R.id.llAnalysis)!!)
        assertEquals(str(R.string.ai_mode_analysis), b.tvAiMode.text.toString())
        val rows = helpReply()
        assertFalse(b.aiContent.root.isShown)
        // In analysis mode the result goes to aiContentAnalysisMode, and the keyboard frame grows
        // to 423 dp.
        assertEquals(423.dp, KeyBordViewBridge.instance!!.binding.frameLayout.layoutParams.height)
        // Header (summary), one row per analysis item, footer (source).
        assertTrue(((rows.first() as ViewGroup).getChildAt(0) as TextView).text.contains("在干嘛"))
        // Only the item rows have a tvDes; the header and the footer do not.
        val items = rows.filter { it.findViewById<View>(R.id.tvDes) != null }
        assertTrue(items.isNotEmpty())
        assertTrue(items[0].text(R.id.tvDes).contains("在干嘛"))
        host.tap(items[0].findViewById(R.id.text)!!)
        assertEquals(items[0].text(), host.text)
        assertFalse(b.aiContentAnalysisMode.root.isShown)

        host.tap(b.tvAiMode)
        host.tap(overlay.findViewById<View>(R.id.llNormal)!!)
        assertEquals(str(R.string.ai_mode_normal), b.tvAiMode.text.toString())
    }

    @Test
    fun againRegeneratesAndCancelClears() {
        openLoaded()
        helpReply()
        // The hint counts context: 1 after the first ask, 2 after again. Each generation is
        // charged, so 10 becomes 8.
        assertTrue(b.aiContent.aiHint.text.contains("上下文1条"))
        host.tap(b.aiContent.again)
        waitFor { b.aiContent.aiHint.text.contains("上下文2条") }
        assertEquals(8, Stub.server.points(token))
        host.tap(b.aiContent.cancel)
        assertFalse(b.aiContent.root.isShown)
        // Cancel drops the reply content, and again with nothing to redo leaves it null.
        assertNull(ai.state.aiReplyContent.value)
        host.tap(b.aiContent.again)
        assertNull(ai.state.aiReplyContent.value)
    }

    @Test
    fun feedbackFlagsAreSubmitted() {
        openLoaded()
        // The second reply row; its submission carries seqId 1.
        val row = helpReply()[1]
        synchronized(Stub.server) {
            host.tap(row.findViewById(R.id.feedback)!!)
            waitFor { row.findViewById<View>(R.id.loading)!!.isShown }
        }
        val groups = rows(b.aiFeedback.recyclerView)
        waitFor { !row.findViewById<View>(R.id.loading)!!.isShown }
        assertEquals("内容问题", groups[0].text(R.id.title))
        // A lambda, so each call reads the second tag row afresh from the list.
        val tag = { rows(groups[0].findViewById(R.id.list)!!)[1] }
        assertEquals("内容重复", tag().text())
        host.tap(tag())
        waitFor { tag().isSelected }
        host.tap(b.aiFeedback.btnSubmit)
        assertFalse(b.aiFeedback.root.isShown)
        waitFor { toast == str(R.string.submitted_feedback) }
        val sent = Stub.server.feedback(token).single()
        // Exactly one submission, carrying the picked tag's code.
        assertEquals(listOf("repeat"), sent.aiTagsList)
        assertEquals(1, sent.seqId)
    }
}
