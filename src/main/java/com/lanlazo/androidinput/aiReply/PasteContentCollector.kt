/*
 * Shows the pasted text in dark grey, or a grey paste prompt when the text is null or empty.
 */
package com.lanlazo.androidinput.aiReply

import android.graphics.Color
import com.lanlazo.androidinput.R
import kotlinx.coroutines.flow.FlowCollector

class PasteContentCollector(
    private val view: AiKeyBordView,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        view.binding.tvPasteContent.let {
            // An empty string counts as no paste, the same as null.
            it.text =
                if (value.isNullOrEmpty()) it.context.getString(R.string.please_paste_str) else value
            it.setTextColor(Color.parseColor(if (value.isNullOrEmpty()) "#999999" else "#333333"))
        }
    }
}
