package com.lanlazo.androidinput.netWork.response

// 分析模式回复：应对思路 + 示例回复
data class AiReplayAnalysis(
    val countermeasure: String?,
    val example: String?
)
