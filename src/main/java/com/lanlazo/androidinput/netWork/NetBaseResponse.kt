/*
 * Runs a suspending request on Dispatchers.Default inside the given scope and routes its
 * NetBaseResponse to optional callbacks, each invoked on Dispatchers.Main. Non-200 codes and other
 * exceptions both end in onError, after a toast is shown.
 */
package com.lanlazo.androidinput.netWork

import com.lanlazo.androidinput.keyBord.keyboardView.base.toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 网络数据统一返回类
 */
data class NetBaseResponse<T>(
    val code: Int,
    val data: T?,
    val message: String
) {
    /**
     * Only code 200 counts as success; every other code is thrown as ApiException in serviceCall.
     */
    fun isSuccess() = code == 200
}


fun <T> serviceCall(
    scope: CoroutineScope,
    block: suspend () -> NetBaseResponse<T>,
    onSuccess: ((data: T) -> Unit)? = null,
    onRes: ((NetBaseResponse<T>?) -> Unit)? = null,
    onError: ((apiException: ApiException) -> Unit)? = null
) {
    scope.launch(Dispatchers.Default) {
        try {
            val netBaseResponse = block()

            if (netBaseResponse.isSuccess().not()) throw ApiException(
                netBaseResponse.code,
                netBaseResponse.message
            )

            // A null data skips onSuccess but onRes still runs, so callers needing the whole
            // response should use onRes.
            netBaseResponse.data?.let { dataNN ->
                withContext(Dispatchers.Main) {
                    onSuccess?.invoke(dataNN)
                }
            }

            withContext(Dispatchers.Main) {
                onRes?.invoke(netBaseResponse)
            }
        } catch (e: ApiException) {
            // 错误信息处理
            e.message?.let {
                withContext(Dispatchers.Main) {
                    it.toast
                }
            }

            // statusCode的处理
            if (e.code == 401) {
                // A 401 fires the login-expiry hook before onError runs.
                withContext(Dispatchers.Main) {
                    NetBusiness.onOverLoginExpire.invoke()
                }
            }

            withContext(Dispatchers.Main) {
                onError?.invoke(e)
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                "数据请求异常".toast
                // Any other failure becomes code -1 with the exception's message, or the fallback
                // text when it has none.
                onError?.invoke(ApiException(-1, e.message ?: "未知错误"))
            }
        }
    }
}
