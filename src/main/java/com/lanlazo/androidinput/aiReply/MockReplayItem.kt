/*
 * One entry of the mock JSON file: a sentence and its replies.
 */
package com.lanlazo.androidinput.aiReply

data class MockReplayItem(
    val replayList: List<String>,
    val sentence: String
)
