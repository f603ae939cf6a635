/*
 * Checks the forced update: the server here demands at least 9.0.0. The update panel shows that
 * version and Spf records the update as forced. Each listed action then shows the upgrade toast
 * instead of acting, no point is charged, and confirm opens MainActivity with no route.
 */
package com.lanlazo.androidinput.ai

import com.lanlazo.androidinput.MainActivity
import com.lanlazo.androidinput.R
import com.lanlazo.androidinput.keyBord.util.Spf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/** Job 13. Its own sandbox (a fresh process): a server that wants at least version 9.0.0. */
@Config(instrumentedPackages = ["ai.update.sandbox"])
class AiUpdateTest : AiTestBase() {
    /**
     * This init runs when the test instance is built, before freshState first reads Stub.server.
     * The server that the own sandbox builds therefore takes this minimum version.
     */
    init {
        Stub.minVersion = "9.0.0"
    }

    @Test
    fun forcedUpdateBlocksTheKeyboard() {
        openLoaded()
        waitFor { b.appUpdate.root.isShown }
        assertEquals("9.0.0", b.appUpdate.tvVersion.text.toString())
        assertTrue(Spf.appUpdateLocalRecord!!.isForceUpdate)
        for (action in listOf(b.tvBreak, b.currentHeader, b.vValue, b.appIcon)) {
            clearToast()
            host.tap(action)
            assertEquals(str(R.string.please_click_upgrade_now), toast)
        }
        // All four taps were refused before any request was charged, so the balance is still 10.
        assertEquals(10, Stub.server.points(token))
        host.tap(b.appUpdate.btnConfirm)
        started().let {
            assertEquals(MainActivity::class.java.name, it.component!!.className)
            assertNull(it.getStringExtra("route"))
        }
    }
}
