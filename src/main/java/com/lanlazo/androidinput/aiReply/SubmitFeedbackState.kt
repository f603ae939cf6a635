/*
 * Groups a nullable record id, an item index and a list of feedback flags.
 */
package com.lanlazo.androidinput.aiReply

import com.lanlazo.androidinput.netWork.response.AiFeedbackFlag

data class SubmitFeedbackState(
    val recordId: Long?, val itemIndex: Int, val aiFeedbackFlagList: List<AiFeedbackFlag>
)
