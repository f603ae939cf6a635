/*
 * Sends one heartbeat request per reset cycle, and only while userData is non-null. Two flags,
 * each reached only through this object, stop repeat and concurrent calls. The request runs on a
 * single lazily created IO coroutine scope.
 */
package com.lanlazo.androidinput.statistics

import com.lanlazo.androidinput.aiReply.user.userData
import com.lanlazo.androidinput.netWork.RetrofitClient
import com.lanlazo.androidinput.netWork.serviceCall
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/*
* 统计工具类
* */
object StatisticsUtil {

  private val scope by lazy { CoroutineScope(Dispatchers.IO) }

  // 是否已请求
  private var isVisited = false

  // 防重复请求
  private var isRequesting = false

  // 今日活跃访问
  fun todayActive() {
    // A call is skipped in three cases: userData is null, a request is in flight, or an earlier
    // request succeeded. A failure clears isVisited, so the next call sends again.
    if (userData != null && !isRequesting && !isVisited) {
      isRequesting = true
      serviceCall(
        scope = scope,
        block = {
          RetrofitClient.instance.heartBeat()
        },
        onSuccess = {
          isVisited = true
          isRequesting = false
        },
        onError = {
          // 请求失败，下次开启重试
          isVisited = false
          isRequesting = false
        }
      )
    }
  }

  // 重置
  fun todayActiveStateReset() {
    // Clearing both flags lets the next todayActive send, even if a request is still in flight.
    isVisited = false
    isRequesting = false
  }
}
