// Stand-in for the AI keyboard's server: the ApiService endpoints on a loopback HttpServer.
package stubserver

import com.google.gson.Gson
import com.lanlazo.androidinput.aiReply.user.Token
import com.lanlazo.androidinput.netWork.request.AiFeedbackSubmit
import com.lanlazo.androidinput.netWork.request.FemaleKeyInformation
import com.lanlazo.androidinput.netWork.request.HelpReply
import com.lanlazo.androidinput.netWork.request.PointsReimburse
import com.lanlazo.androidinput.netWork.request.SortFemale
import com.lanlazo.androidinput.netWork.request.TalkContextReset
import com.lanlazo.androidinput.netWork.response.AiFeedbackFlag
import com.lanlazo.androidinput.netWork.response.AppUpdateModel
import com.lanlazo.androidinput.netWork.response.Female
import com.lanlazo.androidinput.netWork.response.PointsBalance
import com.lanlazo.androidinput.netWork.response.Subcategory
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.LocalDate
import java.util.UUID
import javax.imageio.ImageIO

private const val MAX_GIRLS = 6

private val FLAGS = listOf(
    AiFeedbackFlag("内容问题", listOf(Subcategory("content", "答非所问", "offTopic"), Subcategory("content", "内容重复", "repeat")), "content"),
    AiFeedbackFlag("表达问题", listOf(Subcategory("style", "语气生硬", "stiff"), Subcategory("style", "不够自然", "unnatural")), "style"),
)

private class Envelope(val code: Int, val message: String, val data: Any? = null)

private class User(val id: Long, val phone: String, val token: String) {
    var points = 10
    var vip = false
    val girls = mutableListOf<Female>()
    val context = mutableMapOf<Long, MutableList<String>>()
    val charges = mutableMapOf<String, Int>()
    val feedback = mutableListOf<AiFeedbackSubmit>()
    val activeDays = mutableSetOf<LocalDate>()
}

class StubServer(port: Int = 0, private val minVersion: String = "1.0.0") {
    private val gson = Gson()
    private val users = mutableMapOf<String, User>()
    private var nextId = 100L
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    val port: Int get() = server.address.port
    val baseUrl: String get() = "http://localhost:$port/"

    init {
        server.createContext("/") { handle(it) }
    }

    fun start() = server.start()

    fun stop() = server.stop(0)

    @Synchronized fun points(token: String) = users.getValue(token).points
    @Synchronized fun feedback(token: String) = users.getValue(token).feedback.toList()
    @Synchronized fun girlOrder(token: String) = users.getValue(token).girls.map { it.id }
    @Synchronized fun context(token: String, girlId: Long) = users.getValue(token).context[girlId].orEmpty().toList()
    @Synchronized fun activeDays(token: String) = users.getValue(token).activeDays.toSet()

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path.trimStart('/')
        if (path.startsWith("avatar/")) {
            val image = BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB)
            image.createGraphics().apply { color = Color(path.hashCode() or 0x404040); fillRect(0, 0, 96, 96) }
            return send(ex, "image/png", ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray())
        }
        val reply = try {
            synchronized(this) { route(ex, path, ex.requestBody.readBytes()) }
        } catch (e: Exception) {
            Envelope(500, "stub: $e")
        }
        send(ex, "application/json; charset=utf-8", gson.toJson(reply).toByteArray())
    }

    private fun send(ex: HttpExchange, type: String, bytes: ByteArray) {
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private inline fun <reified T> read(body: ByteArray): T = gson.fromJson(String(body), T::class.java)

    private fun ok(data: Any?) = Envelope(200, "success", data)

    private fun route(ex: HttpExchange, path: String, body: ByteArray): Envelope {
        if (path == "user/login") {
            val phone = read<Map<String, Any?>>(body)["phone"]?.toString() ?: return Envelope(400, "缺少手机号")
            val user = users.values.find { it.phone == phone } ?: newUser(phone)
            return ok(mapOf(
                "userId" to user.id, "nickName" to "用户${phone.takeLast(4)}", "phone" to phone,
                "userBalanceVO" to mapOf("userId" to user.id, "remainPoints" to user.points),
                "isVip" to (if (user.vip) 1 else 0), "deductPointsType" to (if (user.vip) 1 else 0),
                "token" to Token(user.token, "refresh-${user.token}", System.currentTimeMillis()),
            ))
        }
        val user = users[ex.requestHeaders.getFirst("Authorization")] ?: return Envelope(401, "登录已过期，请重新登录")
        return when (path) {
            "girl/list" -> ok(user.girls)
            "girl/emptyCardAvatar" -> ok(List(maxOf(0, MAX_GIRLS - user.girls.size)) { "${baseUrl}avatar/add.png" })
            "girl/checkInfo" -> {
                val id = read<FemaleKeyInformation>(body).id
                val girl = user.girls.find { it.id == id }
                ok(if (girl?.age != null && listOf(girl.nickname, girl.hobbies, girl.occupation).none { it.isNullOrBlank() }) 1 else 0)
            }
            "ai/helpReply", "ai/icebreaker" -> read<HelpReply>(body).let {
                reply(user, it.taskId, it.girlId, it.modeType, it.content, it.lastContent, null)
            }
            "ai/imgChat" -> {
                val parts = parts(ex, body)
                val (name, bytes) = parts.getValue("file")
                val size = ImageIO.read(ByteArrayInputStream(bytes))?.let { "，${it.width}x${it.height}" } ?: ""
                val mode = String(parts.getValue("modeType").second).trim().toInt()
                reply(user, UUID.randomUUID().toString(),
                    String(parts.getValue("girlId").second).trim().toLong(), mode, null, null,
                    "截图「$name」（${bytes.size}字节$size）")
            }
            "points/reimburse" -> {
                user.charges.remove(read<PointsReimburse>(body).taskId)?.let { user.points += it }
                ok(true)
            }
            "points/balance" -> ok(PointsBalance(user.points, if (user.vip) 1 else 0))
            "ai/feedbackFlags" -> ok(FLAGS)
            "ai/feedback" -> ok(true).also { user.feedback += read<AiFeedbackSubmit>(body) }
            "girl/sort" -> {
                val ids = read<SortFemale>(body).girlIdLst
                user.girls.sortBy { ids.indexOf(it.id).takeIf { i -> i >= 0 } ?: Int.MAX_VALUE }
                ok(true)
            }
            "ai/contextReset" -> ok(true).also { user.context.remove(read<TalkContextReset>(body).girlId) }
            "app/update" -> {
                val version = ex.requestHeaders.getFirst("myuser-agent")?.split(",")?.getOrNull(1)
                val forced = !version.isNullOrBlank() && older(version, minVersion)
                ok(AppUpdateModel(1, minVersion, "${baseUrl}app.apk", forced, null, "当前版本 $minVersion，请升级后使用"))
            }
            "stat/heartBeat" -> ok(true).also { user.activeDays += LocalDate.now() }
            else -> Envelope(404, "未知接口 $path")
        }
    }

    private fun newUser(phone: String) = User(++nextId, phone, UUID.randomUUID().toString()).also { user ->
        user.girls += Female(24, "${baseUrl}avatar/${nextId + 1}.png", "双鱼座", "猫", "摄影", ++nextId, 1, "小雨", "设计师", "温柔")
        user.girls += Female(32, "${baseUrl}avatar/${nextId + 1}.png", "天蝎座", null, "读书", ++nextId, 1, "林姐", "律师", "独立")
        user.girls += Female(null, null, null, null, null, ++nextId, 1, "新朋友", null, null)
        users[user.token] = user
    }

    private fun reply(user: User, taskId: String, girlId: Long, mode: Int, words: String?, last: String?, image: String?): Envelope {
        val girl = user.girls.find { it.id == girlId } ?: return Envelope(400, "角色不存在")
        if (!user.vip && user.points < 1) return Envelope(9001, "积分不足")
        val cost = if (user.vip) 0 else 1
        user.points -= cost
        user.charges[taskId] = cost
        val talk = user.context.getOrPut(girlId) { mutableListOf() }
        last?.let { talk += "我：$it" }
        (words ?: image)?.let { talk += "她：$it" }
        val name = girl.nickname ?: "你"
        val lines = listOfNotNull(
            words?.let { "回应她说的「$it」" to "「$it」，${name}这么说，我很想多听一点" },
            image?.let { "根据${it}接话" to "看了你发的$it，我们接着聊吧" },
            last?.let { "延续你上次说的「$it」" to "接着刚才说的「$it」，你怎么看？" },
            girl.hobbies?.let { "从她的爱好（$it）切入" to "${name}，听说你喜欢$it，最近有空吗？" },
            girl.occupation?.let { "关心她的工作（$it）" to "做${it}一定很忙吧，今天还顺利吗？" },
            girl.constellation?.let { "借星座（$it）轻松聊" to "${it}的人都很有想法，你也是吗？" },
        ).ifEmpty { listOf("主动问候" to "${name}，今天过得怎么样？") }
        val content = lines.map { it.second }
        val source = "依据：${name}${girl.age?.let { "（${it}岁）" } ?: ""}的资料，上下文${talk.size}条，" +
                if (mode == 1) "分析模式" else "普通模式"
        return ok(mapOf(
            "id" to ++nextId, "content" to content, "source" to source,
            "tags" to if ((girl.age ?: 0) >= 30) "laonv" else null,
            "summary" to if (mode == 1) "与${name}的对话已有${talk.size}条，${words?.let { "最近一句是「$it」" } ?: "适合主动开启话题"}" else null,
            "analysisContent" to if (mode == 1) lines.map { mapOf("countermeasure" to it.first, "example" to it.second) } else null,
        ))
    }

    private fun parts(ex: HttpExchange, body: ByteArray): Map<String, Pair<String?, ByteArray>> {
        val boundary = "--" + ex.requestHeaders.getFirst("Content-Type").substringAfter("boundary=").trim('"')
        return String(body, Charsets.ISO_8859_1).split(boundary).mapNotNull { part ->
            val head = part.substringBefore("\r\n\r\n", "")
            val name = Regex("; name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
            val value = part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
            name to Pair(Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1), value)
        }.toMap()
    }

    private fun older(version: String, min: String): Boolean {
        val a = version.split('.').map { it.trim().toIntOrNull() ?: 0 }
        val b = min.split('.').map { it.trim().toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(a.size, b.size)) {
            val d = a.getOrElse(i) { 0 } - b.getOrElse(i) { 0 }
            if (d != 0) return d < 0
        }
        return false
    }
}

fun main(args: Array<String>) {
    val server = StubServer(
        args.getOrNull(0)?.toInt() ?: 8787,
        args.getOrNull(1) ?: System.getProperty("stub.minVersion") ?: "1.0.0"
    )
    server.start()
    println("Stub server running at ${server.baseUrl}")
    Thread.currentThread().join()
}
