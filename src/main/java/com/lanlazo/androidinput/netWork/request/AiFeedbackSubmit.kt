/*
 * Pairs a nullable record id and a seq id with the selected tag identifiers.
 */
package com.lanlazo.androidinput.netWork.request

data class AiFeedbackSubmit(
    // 消息ID
    val recordId: Long?,
    val seqId: Int,
    // 反馈标签标识列表（标签标识，选中列表）
    val aiTagsList: List<String>,
)
