/*
 * On each emission, redraws the keyboard's current-header image. An avatar is loaded with no
 * padding. A null Female or a null avatar shows the add drawable with 8dp padding, so the icon
 * sits inset inside the same frame.
 */
package com.lanlazo.androidinput.aiReply

import com.lanlazo.androidinput.R
import com.lanlazo.androidinput.keyBord.util.dp
import com.lanlazo.androidinput.keyBord.util.load
import com.lanlazo.androidinput.keyBord.util.loadOss
import com.lanlazo.androidinput.netWork.response.Female
import kotlinx.coroutines.flow.FlowCollector
import splitties.views.setPaddingDp

class CurrentHeaderCollector(
    private val view: AiKeyBordView,
) : FlowCollector<Female?> {
    override suspend fun emit(value: Female?) {
        val padding = if (value?.avatar == null) 8 else 0
        view.binding.currentHeader.setPaddingDp(padding, padding, padding, padding)
        value?.avatar?.let {
            view.binding.currentHeader.loadOss(it, 10.dp)
        } ?: view.binding.currentHeader.load(R.drawable.add)
    }
}
