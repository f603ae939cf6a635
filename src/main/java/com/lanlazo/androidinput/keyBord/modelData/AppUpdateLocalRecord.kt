package com.lanlazo.androidinput.keyBord.modelData

/**
 * app更新本地记录
 */
data class AppUpdateLocalRecord(
    // 接口响应时间
    var interfaceResponseTime: Long,
    /** 是否强制更新 */
    var isForceUpdate: Boolean
)
