/*
 * Requires girlId, modeType and taskId, while both content fields default to null.
 */
package com.lanlazo.androidinput.netWork.request

data class HelpReply(
    val girlId: Long,
    val content: String? = null,
    val lastContent: String? = null,
    val modeType: Int,
    val taskId: String,
)
