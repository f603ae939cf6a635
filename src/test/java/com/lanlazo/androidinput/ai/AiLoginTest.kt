/*
 * Covers the logged-out panel, the hand-over of user data from Flutter, the new-user guide and an
 * expired token. login plays the Flutter log-in page: it logs in on the server and passes the JSON
 * through setUserData. openAi then shows the panel or the list, depending on UserCenter.
 */
package com.lanlazo.androidinput.ai

import com.lanlazo.androidinput.ImeHost
import com.lanlazo.androidinput.MainActivity
import com.lanlazo.androidinput.R
import com.lanlazo.androidinput.aiReply.user.UserCenter
import com.lanlazo.androidinput.keyBord.util.Spf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Jobs 1, 2 and 14: the log-in panel, the hand-over from Flutter, the new-user guide, a 401. */
class AiLoginTest : AiTestBase() {

    @Test
    fun logInPanelAndHandOver() {
        openAi()
        assertTrue(b.unLoginUi.root.isShown)
        // A stale value lets the test see the log-in tap clear it before the phone log-in route
        // opens in MainActivity.
        Spf.userDataJson = "stale"
        host.tap(b.unLoginUi.btnLogin)
        assertNull(Spf.userDataJson)
        started().let {
            assertEquals(MainActivity::class.java.name, it.component!!.className)
            assertEquals("LoginPhone", it.getStringExtra("route"))
        }
        host.tap(b.unLoginUi.btnArrow)
        assertFalse(b.root.isShown)

        val json = login()
        assertEquals(json, Spf.userDataJson)
        // btnLy brings the AI keyboard back. The value 10 is the fresh account's balance, the same
        // starting figure the charging tests count down from.
        host.tap(host.find(R.id.btnLy))
        waitFor { b.listView.childCount == 6 }
        assertFalse(b.unLoginUi.root.isShown)
        assertEquals("10", b.tvValue.text.toString())

        // The next start of the keyboard restores the user and opens on the AI keyboard.
        host.stop()
        // With the in-memory user cleared, the token found after the restart must come from what
        // was stored.
        UserCenter.userData = null
        host = ImeHost(fresh = false)
        assertEquals(token, UserCenter.userData!!.token!!.token)
        waitFor { b.listView.childCount == 6 }
        assertFalse(b.unLoginUi.root.isShown)
    }

    @Test
    fun guideShowsOnce() {
        Spf.isNewUserGuideComplete = false
        login()
        openAi()
        assertTrue(b.newUserGuide.root.isShown)
        // The guide has three steps: after two taps it is still up and the list has not loaded.
        // The third tap closes it, stores the flag and lets the list load.
        repeat(2) { host.tap(b.newUserGuide.btnNext) }
        assertTrue(b.newUserGuide.root.isShown)
        assertEquals(0, b.listView.childCount)
        host.tap(b.newUserGuide.btnNext)
        assertFalse(b.newUserGuide.root.isShown)
        assertTrue(Spf.isNewUserGuideComplete)
        waitFor { b.listView.childCount == 6 }

        host.stop()
        // The stored flag keeps the guide away after a restart.
        openAi()
        assertFalse(b.newUserGuide.root.isShown)
    }

    @Test
    fun expiredLoginLogsOut() {
        // The handed-over user carries a token the server did not issue. Opening the keyboard then
        // clears both the stored JSON and the in-memory user, and shows the expiry toast.
        flutter("setUserData", login(handOver = false).replace(token, "expired"))
        openAi()
        waitFor { b.unLoginUi.root.isShown }
        assertNull(Spf.userDataJson)
        assertNull(UserCenter.userData)
        assertEquals("登录已过期，请重新登录", toast)
    }
}
