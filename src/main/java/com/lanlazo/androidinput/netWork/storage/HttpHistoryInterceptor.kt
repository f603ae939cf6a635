/*
 * Records each HTTP exchange that passes through this OkHttp interceptor in the shared recent
 * list. intercept first lets the request proceed. It then builds a map of path, method, request
 * body and response body, serializes it with Gson and adds it to HttpRecentList.instance. The
 * response body can only be read once, so the text that was read is put back into a rebuilt
 * response for the caller. processBody turns each body into null, parsed JSON or the raw string
 * before it is serialized.
 */
package com.lanlazo.androidinput.netWork.storage

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.lanlazo.androidinput.keyBord.util.log
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer

/**
 * HTTP 历史记录拦截器
 * 负责拦截请求和响应，提取关键字段并以 JSON 形式保存到最近记录列表
 */
class HttpHistoryInterceptor : Interceptor {
    private val gson = Gson()

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response: Response
        try {
            // A failed call is logged and rethrown, so nothing is recorded for it.
            response = chain.proceed(request)
        } catch (e: Exception) {
            // 捕获请求失败（超时、网络错误等）
            "HttpHistoryInterceptor: 请求失败, error: ${e.message}".log()
            throw e // 重新抛出异常，保持原有行为
        }

        // 安全地构建日志数据
        val logData = mutableMapOf<String, Any?>()

        // 提取路径
        logData["path"] = request.url.encodedPath

        // 提取请求方法
        logData["method"] = request.method

        // 提取请求体 - 写入临时缓冲区后读取
        val requestBody = request.body
        if (requestBody != null) {
            // 创建临时缓冲区读取请求体
            val buffer = Buffer()
            // writeTo copies the body into the buffer without consuming it, and readUtf8 always
            // decodes the bytes as UTF-8.
            requestBody.writeTo(buffer)
            val requestText = buffer.readUtf8()
            logData["request"] = processBody(requestText)
        }

        // 提取响应体 - string() 会消费原响应体，之后需重新构建
        val responseBody = response.body!!
        // This reads the whole body into memory before the response is returned, even for large or
        // streamed responses.
        val responseText = responseBody.string()
        logData["response"] = processBody(responseText)
        try {
            val jsonLog = gson.toJson(logData)
            // The record goes to the front of the list, so the newest exchange comes first.
            HttpRecentList.instance.add(jsonLog)
        } catch (e: Exception) {
            "HttpHistoryInterceptor: JSON 序列化失败, error: ${e.message}".log()
        }

        // 返回新的 Response 对象，使用已读取的响应文本
        return response.newBuilder()
            .body(responseText.toResponseBody(responseBody.contentType()))
            .build()
    }

    /**
     * 处理请求体/响应体，尝试以 JSON 格式解析，如果失败则保留原始字符串
     */
    private fun processBody(body: String): Any? {
        return if (body.isBlank()) {
            null // 空字符串显示为 null
        } else {
            // Valid JSON is stored as a JsonElement, so Gson nests it in the record. For example,
            // a body {"a":1} is written as an object rather than as an escaped string. Text that
            // fails to parse is kept as the original string.
            try {
                // 尝试解析 JSON，返回 JsonElement 对象
                JsonParser.parseString(body)
            } catch (e: JsonSyntaxException) {
                // 如果不是合法 JSON，返回原始字符串
                body
            }
        }
    }
}
