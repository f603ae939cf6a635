/*
 * Checks shared rules directly, without going through the keyboard UI. These are serviceCall's
 * callback paths, the order of the helpReply guards, the app-update check window, HttpRecentList's
 * cap, order and reload, and the mock-file fallbacks. Each test builds its object on
 * host.service.lifecycleScope and reads the result from callbacks, toasts, Spf or the Retrofit
 * request log.
 */
package com.lanlazo.androidinput.ai

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.lanlazo.androidinput.ImeHost
import com.lanlazo.androidinput.R
import com.lanlazo.androidinput.aiReply.AiKeyBorderViewState
import com.lanlazo.androidinput.aiReply.MockDataUtil
import com.lanlazo.androidinput.aiReply.user.UserCenter
import com.lanlazo.androidinput.keyBord.modelData.AppUpdateLocalRecord
import com.lanlazo.androidinput.keyBord.util.Spf
import com.lanlazo.androidinput.netWork.HttpState
import com.lanlazo.androidinput.netWork.NetBaseResponse
import com.lanlazo.androidinput.netWork.serviceCall
import com.lanlazo.androidinput.netWork.storage.HttpRecentList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.shadows.ShadowLog
import java.io.IOException

/** The rules the jobs rest on, where no job test takes that path. */
class AiRulesTest : AiTestBase() {

    @Test
    fun serviceCallPaths() {
        host = ImeHost(fresh = false)
        val scope = host.service.lifecycleScope
        val seen = mutableListOf<String>()
        // call records each callback as a string. waitFor ends once a success has given two
        // entries, or once the first entry is not a data one. The idle then lets the toast show.
        fun call(block: suspend () -> NetBaseResponse<Int>) {
            seen.clear()
            clearToast()
            serviceCall(scope, block, { seen += "data $it" }, { seen += "res ${it?.data}" }, { seen += "error ${it.code} ${it.message}" })
            waitFor { seen.isNotEmpty() && (seen.size == 2 || !seen[0].startsWith("data")) }
            host.idle()
        }
        call { NetBaseResponse(200, 7, "ok") }
        // 200 with data gives the data callback and then the result one; 200 with null data gives
        // only the result callback.
        assertEquals(listOf("data 7", "res 7"), seen)
        call { NetBaseResponse(200, null, "ok") }
        assertEquals(listOf("res null"), seen)
        call { NetBaseResponse(500, null, "服务繁忙") }
        // A code that is not 200 reaches the error callback with the server's code and message,
        // and its message is toasted.
        assertEquals(listOf("error 500 服务繁忙"), seen)
        assertEquals("服务繁忙", toast)
        call { throw IOException("断网") }
        // A thrown exception becomes code -1 with its own message, and shows the generic toast
        // instead.
        assertEquals(listOf("error -1 断网"), seen)
        assertEquals("数据请求异常", toast)

        login()
        // A 401, once logged in, also logs out: the stored JSON and the in-memory user are
        // cleared.
        call { NetBaseResponse(401, null, "登录过期") }
        assertEquals(listOf("error 401 登录过期"), seen)
        assertNull(Spf.userDataJson)
        assertNull(UserCenter.userData)
    }

    @Test
    fun helpReplyGuardOrder() {
        login()
        host = ImeHost(fresh = false)
        val state = AiKeyBorderViewState(host.service.lifecycleScope)
        val hint = View(host.activity)
        // ask clears any toast, calls helpReply, and returns the toast it raised, or null.
        fun ask(words: String?): String? {
            clearToast()
            state.helpReply(false, words, hint)
            host.idle()
            return toast
        }
        // Guard order: a visible hint view wins, then a missing character, then null words. Only
        // then does a request start, with no toast and REFRESHING. A second ask while refreshing
        // raises nothing, and the final balance of 9 shows it started no second charge.
        assertEquals("请先点击-知道了", ask("hi"))
        hint.visibility = View.GONE
        assertEquals(str(R.string.please_create_female), ask("hi"))
        state.refreshPersonalList()
        waitFor { state.currentFemale.value != null }
        assertEquals(str(R.string.please_paste_str), ask(null))
        synchronized(Stub.server) {
            assertNull(ask("hi"))
            assertEquals(HttpState.REFRESHING, state.aiReplyState.value)
            assertNull(ask("hi"))
            hint.visibility = View.VISIBLE
            assertEquals("请先点击-知道了", ask("hi"))
        }
        waitFor { state.aiReplyState.value == HttpState.COMPLETE }
        assertEquals(9, Stub.server.points(token))
    }

    @Test
    fun updateWindowAndForcedOverride() {
        login()
        host = ImeHost(fresh = false)
        val state = AiKeyBorderViewState(host.service.lifecycleScope)
        val hourAgo = System.currentTimeMillis() - 3_600_000
        ShadowLog.clear()
        // check stores the record, runs the update check, and waits for a new response time only
        // when a request is expected.
        fun check(record: AppUpdateLocalRecord, sends: Boolean) {
            Spf.appUpdateLocalRecord = record
            state.verifyAppUpdate()
            if (sends) waitFor { Spf.appUpdateLocalRecord!!.interfaceResponseTime != record.interfaceResponseTime }
        }
        // A record an hour old, not forced, sends nothing. A forced one sends anyway, and the
        // server's answer clears the forced flag. One just over two hours old sends again, so two
        // app/update requests in all.
        check(AppUpdateLocalRecord(hourAgo, false), sends = false)
        check(AppUpdateLocalRecord(hourAgo, true), sends = true)
        assertEquals(false, Spf.appUpdateLocalRecord!!.isForceUpdate)
        check(AppUpdateLocalRecord(hourAgo - 3_600_001, false), sends = true)
        assertEquals(2, ShadowLog.getLogs().count { it.msg.startsWith("Retrofit-Request -->") && it.msg.endsWith("app/update") })
        assertNull(state.appUpdate.value)
    }

    @Test
    fun recentListCapOrderAndReload() {
        host = ImeHost(fresh = false)
        // An id unique to each run keeps stored data from earlier runs out of the list.
        val id = "test_recent_${System.nanoTime()}"
        val list = HttpRecentList<String>(id, 3)
        (1..5).forEach { list.add("r$it") }
        assertEquals(listOf("r5", "r4", "r3"), list.getAll())
        list.add("x", 1)
        assertEquals(listOf("r5", "x", "r4"), list.getAll())
        // A new list with the same id reloads the stored entries; with cap 2 it keeps only the
        // first two.
        waitFor { HttpRecentList<String>(id, 3).getAll() == listOf("r5", "x", "r4") }
        assertEquals(listOf("r5", "x"), HttpRecentList<String>(id, 2).getAll())
    }

    @Test
    fun mockFileEmptyOrNotMatching() {
        MockDataUtil.mockFileInit
        mockFile.writeText("")
        // Both an empty file and one whose sentence does not match give null.
        assertNull(MockDataUtil.mockList("在干嘛"))
        mockFile.writeText("""[{"sentence":"吃了吗","replayList":["吃了"]}]""")
        assertNull(MockDataUtil.mockList("在干嘛"))
    }
}
