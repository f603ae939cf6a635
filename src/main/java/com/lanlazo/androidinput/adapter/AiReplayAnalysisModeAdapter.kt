/*
 * Lists reply-analysis entries, each showing a countermeasure, an example text and a feedback
 * button, with an optional summary header and source footer. It installs a setRequestFeedback
 * callback on the shared OnInteractive. That callback records the index of the row waiting on
 * feedback and rebinds every row, so that row hides its feedback button and shows its loading
 * view. Taps on the example text and on the feedback button are forwarded to the same
 * OnInteractive.
 */
package com.lanlazo.androidinput.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlazo.androidinput.R
import com.lanlazo.androidinput.keyBord.adapter.AiGenerateAdapter
import com.lanlazo.androidinput.keyBord.util.dp
import com.lanlazo.androidinput.keyBord.util.onClick
import com.lanlazo.androidinput.keyBord.util.visOrGone
import com.lanlazo.androidinput.netWork.response.AiReplayAnalysis

class AiReplayAnalysisModeAdapter(
    list: List<AiReplayAnalysis>,
    private val interactive: AiGenerateAdapter.OnInteractive? = null
) : BaseQuickAdapter<AiReplayAnalysis, BaseViewHolder>(R.layout.ai_generate_item_analysis_mode, list.toMutableList()) {

    /**
     * Null means no row is waiting; then every feedback button shows and no loading view does.
     */
    private var itemIndex: Int? = null
    init {
        // Same as AiGenerateAdapter: the row asking for feedback shows its loading view.
        interactive?.setRequestFeedback = {
            itemIndex = it
            notifyDataSetChanged()
        }
    }

    override fun convert(holder: BaseViewHolder, item: AiReplayAnalysis) {
        // The index within the list, not counting the summary header.
        val index = holder.absoluteAdapterPosition - headerLayoutCount
        holder.setText(R.id.tvDes, item.countermeasure)
            .setText(R.id.text, item.example)
            .setVisible(R.id.feedback, itemIndex == null || index != itemIndex)
            .getView<View>(R.id.text).onClick {
                // A null example makes the tap do nothing.
                interactive?.onTextClick(item.example ?: return@onClick)
            }
        holder.getView<View>(R.id.feedback).onClick {
            interactive?.onFeedbackClick(index)
        }
        holder.getView<View>(R.id.loading).visOrGone(itemIndex != null && index == itemIndex)
    }

    /**
     * Summary above the list, source below it, padded by the bottom gesture inset.
     */
    fun insertAdapterView(summary: String?, source: String?, bottomPadding: Int) {
        setHeaderView(textView(summary).apply { setTextColor(Color.parseColor("#333333")) })
        setFooterView(textView(source).apply { setPadding(12.dp, 8.dp, 12.dp, 8.dp + bottomPadding) })
    }

    private fun textView(str: String?) = TextView(context).apply {
        text = str
        setTextColor(Color.parseColor("#999999"))
        setPadding(12.dp, 8.dp, 12.dp, 8.dp)
    }
}
