package com.lanlazo.androidinput.ai

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.lanlazo.androidinput.ImeHost
import com.lanlazo.androidinput.MainActivity
import com.lanlazo.androidinput.R
import com.lanlazo.androidinput.aiReply.AiKeyBordView
import com.lanlazo.androidinput.aiReply.MockDataUtil
import com.lanlazo.androidinput.aiReply.user.UserCenter
import com.lanlazo.androidinput.aiReply.user.UserData
import com.lanlazo.androidinput.context
import com.lanlazo.androidinput.keyBord.keyboardView.base.KeyBordBaseView
import com.lanlazo.androidinput.keyBord.keyboardView.base.KeyBordViewBridge
import com.lanlazo.androidinput.keyBord.util.Spf
import com.lanlazo.androidinput.platform.PlatformChannel
import com.lanlazo.androidinput.statistics.StatisticsUtil
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import stubserver.StubServer
import java.io.File

/** One server stand-in per sandbox; RetrofitClient reads its address once, on first use. */
object Stub {
    private var current: StubServer? = null
    var minVersion = "1.0.0"
    val server: StubServer get() = current ?: start(0)

    fun start(port: Int) = StubServer(port, minVersion).also {
        it.start()
        current = it
        System.setProperty("ai.server.url", it.baseUrl)
    }
}

/** The AI keyboard on the real views, against the server stand-in; Flutter's side is played here. */
@RunWith(RobolectricTestRunner::class)
abstract class AiTestBase {
    lateinit var host: ImeHost
    var token = ""
    private var phones = 0

    @Before
    fun freshState() {
        Stub.server
        // Kotlin objects outlive a test in the sandbox: start each one installed afresh, logged out.
        ImeHost.freshInstall()
        StatisticsUtil.todayActiveStateReset()
        UserCenter.onUserDataJson(null)
        Spf.isNewUserGuideComplete = true
        MainActivity.mainActivity = null
        MainActivity.isResume = false
    }

    @After
    fun stopHost() {
        if (::host.isInitialized) host.stop()
    }

    /** Flutter's log-in page: logs in on the server and, unless told not to, hands the user over. */
    fun login(phone: String = "1380000${System.nanoTime() % 10000}${phones++}", handOver: Boolean = true): String {
        val json = post("user/login", """{"phone":"$phone"}""")
        token = Gson().fromJson(json, UserData::class.java).token!!.token
        if (handOver) flutter("setUserData", json)
        return json
    }

    fun post(path: String, body: String): String {
        val request = Request.Builder().url(Stub.server.baseUrl + path)
            .post(body.toRequestBody("application/json".toMediaType())).build()
        val text = OkHttpClient().newCall(request).execute().body!!.string()
        return JsonParser.parseString(text).asJsonObject["data"].toString()
    }

    /** A call from the Dart side on the app's method channel. */
    fun flutter(method: String, arguments: Any?): Any? =
        (MainActivity.mainActivity ?: Robolectric.buildActivity(MainActivity::class.java).setup().get())
            .flutterEngine!!.dartExecutor.invokeMethod(PlatformChannel.CHANNEL, method, arguments)

    /** Starts the keyboard and opens the AI keyboard with the top dock's button (if not already on it). */
    fun openAi(): AiKeyBordView {
        host = ImeHost(fresh = false)
        if (!b.root.isShown) host.tap(host.find(R.id.btnLy))
        return ai
    }

    /** Opens it logged in and waits for the character list (3 characters and 3 add tiles). */
    fun openLoaded(): AiKeyBordView {
        if (UserCenter.userData == null) login()
        openAi()
        waitFor { b.listView.childCount == 6 }
        return ai
    }

    val ai: AiKeyBordView
        get() = ReflectionHelpers.getField<Lazy<Array<KeyBordBaseView>>>(KeyBordViewBridge.instance, "viewList\$delegate")
            .value.filterIsInstance<AiKeyBordView>().single()
    val b get() = ai.binding

    fun waitFor(ms: Long = 10_000, done: () -> Boolean) = host.waitFor(ms, done)

    /** The toast shown on the keyboard; a new one is dropped while one shows, so [clearToast] first. */
    val toast: String? get() = KeyBordViewBridge.instance!!.binding.toast.takeIf { it.isShown }?.text?.toString()
    fun clearToast() = host.idle(3000)

    fun str(id: Int): String = context.getString(id)

    fun started(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    fun copy(text: String) {
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText("", text))
        host.idle()
    }

    fun rows(list: RecyclerView): List<View> {
        waitFor { list.isShown && list.childCount > 0 }
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    fun View.text(id: Int = R.id.text) = findViewById<TextView>(id)!!.text.toString()

    /** Pastes her words and asks for replies; returns the reply rows. */
    fun helpReply(words: String = "在干嘛"): List<View> {
        copy(words)
        host.tap(b.helpReply)
        waitFor { b.aiContent.root.isShown || b.aiContentAnalysisMode.root.isShown }
        return rows(if (b.aiContent.root.isShown) b.aiContent.recyclerView else b.aiContentAnalysisMode.recycleView)
    }

    /** The overlay last added to the keyboard's root (dialogs, the mode picker). */
    val overlay: View get() = b.root.getChildAt(b.root.childCount - 1)

    val mockFile: File
        get() = ReflectionHelpers.getField<Lazy<File>>(MockDataUtil, "mockFile\$delegate").value
}
