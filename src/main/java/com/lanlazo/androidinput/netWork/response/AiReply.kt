/*
 * Holds one reply as a list of text lines, plus an optional tag string, source, id, summary and
 * analysis list. copyWith builds a variant that keeps the same source and id.
 */
package com.lanlazo.androidinput.netWork.response

// 简化回复数据类
data class AiReply(
    // 使用可变属性 content
    var content: List<String> = mutableListOf(),
    var tags: String? = null,
    val source: String? = null,
    val id: Long? = null,
    val summary: String? = null,
    val analysisContent: List<AiReplayAnalysis>? = null
) {
    // hasHint 属性（实际上是 hasTag）
    val hasHint: Boolean get() = !tags.isNullOrEmpty()

    // 创建副本的快捷方法
    fun copyWith(
        content: List<String>? = null,
        tags: String? = null
    ): AiReply {
        // Tags is taken exactly as passed, so leaving it out clears the tags and hasHint becomes
        // false. Summary and analysisContent are always dropped.
        return AiReply(
            content = content ?: this.content,
            tags = tags,
            source = this.source,
            id = this.id,
            summary = null,
            analysisContent = null
        )
    }
}
