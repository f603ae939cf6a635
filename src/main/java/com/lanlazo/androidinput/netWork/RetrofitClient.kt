/*
 * Builds one shared Retrofit ApiService on an OkHttp client whose interceptors add auth and device
 * headers and log each exchange. When the current config allows it, a further interceptor records
 * history. The service is created lazily on first use of instance, and the base URL is read at
 * that moment. tokenInterceptor is added first, so the headers it sets are also seen by the
 * logging interceptor added after it.
 */
package com.lanlazo.androidinput.netWork

import android.os.Build
import android.provider.Settings
import com.lanlazo.androidinput.AppConfigManager
import com.lanlazo.androidinput.context
import com.lanlazo.androidinput.keyBord.util.log
import com.lanlazo.androidinput.netWork.storage.HttpHistoryInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {
    /**
     * The base URL is read only once, so later config changes do not reach this instance.
     */
    val instance: ApiService by lazy {
        Retrofit.Builder()
            .baseUrl(AppConfigManager.currentAppConfig.serverBaseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(ApiService::class.java)
    }

    private val logging: HttpLoggingInterceptor =
        HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY).apply {
            // Hides the token in the body-level log, matching the manual masking done in
            // tokenInterceptor.
            redactHeader("Authorization")
        }

    private val tokenInterceptor = Interceptor { chain ->
        // 1. 构建带 Token 的请求
        val requestBuilder = chain.request().newBuilder()
            .header("Content-Type", "application/json")
        NetBusiness.getToken()?.let {
            requestBuilder.header("Authorization", it)
        }

        // Applied after Authorization, and header() replaces any same-named value. A null value,
        // such as a missing device id, is sent as an empty string.
        carryHeader?.forEach { (key, value) ->
            requestBuilder.header(key, value ?: "")
        }

        // 构建请求
        val newRequest = requestBuilder.build()
        // 输出请求信息
        "Retrofit-Request --> ${newRequest.method} ${newRequest.url}".log()
        newRequest.headers.forEach { pair ->
            val value = if (pair.first.equals("Authorization", ignoreCase = true)) "██" else pair.second
            "Retrofit-Request - ${pair.first}: $value".log()
        }
        // 发送请求并记录响应时间
        val startNs = System.nanoTime()
        val response = chain.proceed(newRequest)
        // Converts nanoseconds to fractional milliseconds, for example 1,500,000 ns gives 1.5.
        val durationMs = (System.nanoTime() - startNs) / 1e6
        // 输出响应信息
        "Retrofit-Response <-- ${response.code} ${response.message} (${durationMs}ms)".log()
        // Headers are logged first, then the body. peekBody copies at most 1048576 bytes, so
        // larger bodies are logged cut short.
        response.headers.forEach { pair ->
            "Retrofit-Response - ${pair.first}: ${pair.second}".log()
        }
        // 输出响应体（使用 peekBody 避免消费原始响应流）
        val responseBody = response.peekBody(1048576L)
        "Retrofit-Body - ${responseBody.string()}".log()

        // 2. 返回响应
        response
    }

    private val client = OkHttpClient.Builder()
        .addInterceptor(tokenInterceptor)
        .addInterceptor(logging)
        .connectTimeout(20, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .writeTimeout(20, TimeUnit.SECONDS)
        .callTimeout(20, TimeUnit.SECONDS)
        .apply {
            // Checked once when the client is built, not on each request.
            if (AppConfigManager.currentAppConfig.isSupportSetAppConfig) {
                addInterceptor(HttpHistoryInterceptor())
            }
        }
        .build()

    /**
     * Built on first read and reused for every request after that, so ANDROID_ID is queried only
     * once.
     */
    private var carryHeader: Map<String, String?>? = null
        get() {
            if (field == null) {
                field = mapOf(
                    "device-id" to Settings.Secure.getString(
                        context.contentResolver,
                        Settings.Secure.ANDROID_ID
                    ),
                    // 渠道标识
                    "appchannel" to "ly001",
                    // 用户代理
                    "myuser-agent" to "ly,${getVersionName()},Android,${Build.BRAND}-${Build.MODEL}"
                ).toMutableMap()
            }
            return field
        }

    /**
     * Returns an empty string when the package lookup throws or versionName is null.
     */
    private fun getVersionName(): String {
        return try {
            val packageManager = context.packageManager
            val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
            packageInfo.versionName ?: ""
        } catch (e: Exception) {
            ""
        }
    }

}
