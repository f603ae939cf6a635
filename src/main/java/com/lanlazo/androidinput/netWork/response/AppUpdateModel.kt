/*
 * Describes one available app update. Only versionName is required; every other field defaults to
 * null or false.
 */
package com.lanlazo.androidinput.netWork.response

data class AppUpdateModel(
    val id: Int?=null,
    val versionName: String,   // 版本名称
    val downloadUrl: String? = null, // APK下载地址
    val isForceUpdate: Boolean = false, // 是否强制更新
    val imageUrl: String? = null,
    val updateDescription: String? = null // 更新描述
)
