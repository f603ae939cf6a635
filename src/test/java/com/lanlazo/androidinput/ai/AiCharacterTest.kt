/*
 * Drives the AI keyboard's character strip against the stub server. It checks the list contents,
 * picking a character, the header and add-tile routes, drag reordering, and the retry panel after
 * a failed load. Each test opens the keyboard through the AiTestBase helpers and acts through host
 * taps and raw touches. It then checks views, Spf, started intents or the server's state, and uses
 * waitFor wherever the result arrives asynchronously.
 */
package com.lanlazo.androidinput.ai

import android.view.MotionEvent
import android.view.View
import com.google.gson.Gson
import com.lanlazo.androidinput.R
import com.lanlazo.androidinput.aiReply.user.UserCenter
import com.lanlazo.androidinput.aiReply.user.UserData
import com.lanlazo.androidinput.keyBord.util.Spf
import com.lanlazo.androidinput.netWork.response.Female
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Jobs 3 and 15: the character list, its add tiles, the header, drag to reorder, retry. */
class AiCharacterTest : AiTestBase() {

    /**
     * The tappable container inside the list child at a position; the !! fails the test at once if
     * that child has none.
     */
    private fun tile(position: Int): View = b.listView.getChildAt(position).findViewById(R.id.container)!!

    @Test
    fun characterList() {
        openLoaded()
        val ids = ai.state.femaleList.value!!.map { it.id }
        // Six children: the server's three characters in their order, then three add tiles that
        // all carry the add string.
        assertEquals(listOf("小雨", "林姐", "新朋友") + List(3) { str(R.string.add) },
            (0 until 6).map { b.listView.getChildAt(it).text() })

        host.tap(tile(1))
        // ids was taken before any change of order, so ids[1] stays the second character even
        // after the drag below.
        assertEquals(ids[1], Gson().fromJson(Spf.currentFemale, Female::class.java).id)
        waitFor { b.currentHeader.drawable != null }
        assertEquals(0, b.currentHeader.paddingTop)

        // Index 4 is an add tile, so it opens the new-character route with no arguments. The
        // header instead passes the character picked above.
        host.tap(tile(4))
        started().let {
            assertEquals("NewPersonalPage", it.getStringExtra("route"))
            assertNull(it.getStringExtra("arguments"))
        }
        host.tap(b.currentHeader)
        val female = Gson().fromJson(started().getStringExtra("arguments"), Map::class.java)["female"] as Map<*, *>
        assertEquals("林姐", female["nickname"])

        // A long press lifts the first character; moving it onto the second swaps them.
        val from = b.listView.getChildAt(0)
        val to = b.listView.getChildAt(1)
        // The 1000 ms idle after ACTION_DOWN makes it a long press. Each move adds a quarter of
        // the gap, so with a 100 px gap the moves land at +25, +50, +75, +100 and +125 px.
        host.touch(b.listView, MotionEvent.ACTION_DOWN, from.x + from.width / 2f, from.y + from.height / 2f)
        host.idle(1000)
        for (step in 1..5) {
            host.touch(b.listView, MotionEvent.ACTION_MOVE, from.x + from.width / 2f + (to.x - from.x) * step / 4, from.y + from.height / 2f)
            host.idle(50)
        }
        host.touch(b.listView, MotionEvent.ACTION_UP, to.x + to.width / 2f, to.y + to.height / 2f)
        // The drop sends the swapped order to the server, and waitFor polls until the server holds
        // it.
        waitFor { Stub.server.girlOrder(token) == listOf(ids[1], ids[0], ids[2]) }
        assertEquals("林姐", b.listView.getChildAt(0).text())
    }

    @Test
    fun failedListShowsRetry() {
        login()
        // The port is kept so the restarted server answers at the same base URL, which is read
        // only once.
        val port = Stub.server.port
        Stub.server.stop()
        openAi()
        waitFor { b.listRefresh.root.isShown && b.listRefresh.des.text == str(R.string.request_fail) }
        assertEquals(0, b.listView.childCount)

        Stub.start(port)
        // A new StubServer is built here, so the test logs in on it again and sets
        // UserCenter.userData directly, without the Flutter hand-over.
        UserCenter.userData = Gson().fromJson(login(handOver = false), UserData::class.java)
        host.tap(b.listRefresh.root)
        waitFor { b.listView.childCount == 6 }
        assertTrue(!b.listRefresh.root.isShown)
    }
}
