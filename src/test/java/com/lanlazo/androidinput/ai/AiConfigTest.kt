/*
 * Checks that a setAppConfig call from the Dart side turns on config support and sends traffic to
 * the stub server. With that on, a matching mock file replaces the reply texts, and HTTP calls are
 * recorded. The config must be set before openLoaded, because the client is built on first use.
 */
package com.lanlazo.androidinput.ai

import com.google.gson.JsonParser
import com.lanlazo.androidinput.AppConfigManager
import com.lanlazo.androidinput.netWork.storage.HttpRecentList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/** Job 18. Its own sandbox (a fresh process), so the app config is set before the client is built. */
@Config(instrumentedPackages = ["ai.config.sandbox"])
class AiConfigTest : AiTestBase() {

    @Test
    fun testConfigRecordsHttpAndMocks() {
        flutter("setAppConfig", """{"serverBaseUrl":"${Stub.server.baseUrl}","isSupportSetAppConfig":true}""")
        assertTrue(AppConfigManager.currentAppConfig.isSupportSetAppConfig)
        openLoaded()
        // The mock's sentence matches the pasted words, so the rows show the mock's replies. The
        // balance still falls from 10 to 9, so the charge still happens.
        mockFile.writeText("""[{"sentence":"在干嘛","replayList":["模拟一","模拟二"]}]""")
        assertEquals(listOf("模拟一", "模拟二"), helpReply().map { it.text() })
        assertEquals(9, Stub.server.points(token))

        // The list is newest first: once the balance call heads it, index 1 is the helpReply call
        // made just before.
        waitFor { HttpRecentList.instance.getAll().firstOrNull()?.contains("/points/balance") == true }
        val calls = HttpRecentList.instance.getAll().map { JsonParser.parseString(it).asJsonObject }
        assertEquals("/ai/helpReply", calls[1]["path"].asString)
        assertEquals("在干嘛", calls[1]["request"].asJsonObject["content"].asString)
        assertEquals(200, calls[1]["response"].asJsonObject["code"].asInt)
        assertTrue(calls.any { it["path"].asString == "/girl/list" && it["method"].asString == "GET" })
    }
}
