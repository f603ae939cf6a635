/*
 * Keeps the view's progress animation running only while the state is REFRESHING, and turns it off
 * for every other state.
 */
package com.lanlazo.androidinput.aiReply

import com.lanlazo.androidinput.netWork.HttpState
import kotlinx.coroutines.flow.FlowCollector

private class ProgressAnimCollector(
    private val view: AiKeyBordView,
) : FlowCollector<HttpState> {
    override suspend fun emit(value: HttpState) {
        view.progressAnim(value == HttpState.REFRESHING)
    }
}
