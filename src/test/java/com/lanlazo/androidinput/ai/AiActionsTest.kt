/*
 * Tests the AI panel's gallery reply, conversation reset, and points or VIP display. Each test
 * drives the keyboard with taps and then checks both the views and the state held by Stub.server.
 * waitFor lets the main looper run until a network reply has landed.
 */
package com.lanlazo.androidinput.ai

import android.widget.TextView
import com.lanlazo.androidinput.MainActivity
import com.lanlazo.androidinput.R
import com.lanlazo.androidinput.context
import com.lanlazo.androidinput.keyBord.util.Spf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.util.ReflectionHelpers
import java.io.File

/** Jobs 10, 11 and 12: image reply, talk-context reset, points and VIP. */
class AiActionsTest : AiTestBase() {

    /** The server stand-in's record of the logged-in user: only a test grants points or VIP. */
    private fun stubUser(): Any = ReflectionHelpers.getField<Map<String, Any>>(Stub.server, "users").getValue(token)

    @Test
    fun imageReplyThroughTheGallery() {
        openLoaded()
        host.tap(b.ivGallery)
        val dialog = overlay
        assertEquals(str(R.string.upgradeImageAfter), dialog.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        // Checking "don't remind" before confirming is what sets Spf.aiImageReplayIsNotHint, and
        // that flag lets a later gallery tap skip the hint.
        host.tap(dialog.findViewById(R.id.llNoRemind)!!)
        host.tap(dialog.findViewById(R.id.btnConfirm)!!)
        assertFalse(dialog.isShown)
        assertTrue(Spf.aiImageReplayIsNotHint)
        assertEquals("aiReplyGallery", started().getStringExtra("route"))

        // Flutter's gallery hands back the picked image.
        val image = File(context.cacheDir, "chat.png").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        // The image is 64 arbitrary bytes. Only its file name is looked for in the first row, and
        // the wait holds until the server has charged one point, leaving 9.
        flutter("aiReplyGallery", mapOf("path" to image.path))
        assertTrue(rows(b.aiContent.recyclerView)[0].text().contains("chat.png"))
        waitFor { Stub.server.points(token) == 9 }

        // An unchanged child count after the second tap shows that no hint overlay was added, so
        // the route is started directly.
        val children = b.root.childCount
        host.tap(b.ivGallery)
        assertEquals(children, b.root.childCount)
        assertEquals("aiReplyGallery", started().getStringExtra("route"))
    }

    @Test
    fun talkContextReset() {
        openLoaded()
        helpReply()
        // The help reply just made leaves stored context on the server for this girl, and the
        // reset must empty it.
        val girl = ai.state.currentFemale.value!!.id
        assertTrue(Stub.server.context(token, girl).isNotEmpty())
        host.tap(b.appIcon)
        val dialog = overlay
        host.tap(dialog.findViewById(R.id.llNoRemind)!!)
        host.tap(dialog.findViewById(R.id.btnConfirm)!!)
        assertFalse(dialog.isShown)
        waitFor { toast == str(R.string.ofReset) }
        assertTrue(Stub.server.context(token, girl).isEmpty())
        // Confirming with "don't remind" checked turns off the reset hint for later taps.
        assertFalse(Spf.isShowResetTalkContext)
    }

    @Test
    fun pointsVipAndNotEnough() {
        val phone = "13912345678"
        login(phone)
        openLoaded()
        assertEquals("10", b.tvValue.text.toString())
        host.tap(b.vValue)
        assertEquals("LyValueCenter", started().getStringExtra("route"))

        // Zero points are written straight onto the server's user record, so the next help request
        // is refused and the points-not-enough panel appears.
        ReflectionHelpers.setField(stubUser(), "points", 0)
        copy("在干嘛")
        host.tap(b.helpReply)
        waitFor { b.keyInformationView.root.isShown }
        assertEquals(str(R.string.points_not_enough), b.keyInformationView.tvTitle.text.toString())
        waitFor { b.tvValue.text.toString() == "0" }
        // The panel's confirm button starts MainActivity.
        host.tap(b.keyInformationView.btnConfirm)
        assertEquals(MainActivity::class.java.name, started().component!!.className)

        // VIP is granted on the server and a new login reloads the user. After that the value
        // shows the VIP label and leads to the VIP route, and a help reply leaves the balance at
        // 0.
        ReflectionHelpers.setField(stubUser(), "vip", true)
        login(phone)
        waitFor { b.tvValue.text.toString() == str(R.string.vip) }
        host.tap(b.vValue)
        assertEquals("VipCenterPage", started().getStringExtra("route"))
        helpReply()
        assertEquals(0, Stub.server.points(token))
    }
}
