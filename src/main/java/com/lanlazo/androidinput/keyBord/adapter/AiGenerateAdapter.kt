/*
 * Shows a list of generated strings, each row with its text, a feedback control and a loading
 * view. The owner calls the setRequestFeedback hook with a row position to mark that row as
 * waiting, or with null to clear it. That rebinds every row: the marked row hides its feedback
 * control and shows its loading view. Text and feedback clicks go to OnInteractive.
 */
package com.lanlazo.androidinput.keyBord.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlazo.androidinput.R
import com.lanlazo.androidinput.keyBord.util.onClick
import com.lanlazo.androidinput.keyBord.util.visOrGone

class AiGenerateAdapter(data: MutableList<String>? = null, private val interactive: OnInteractive? = null) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.ai_generate_item , data){

    /**
     * Null means no row is waiting, so every row shows its feedback control.
     */
    private var itemIndex: Int? = null
    init {
        // The hook is set only when an OnInteractive is given. If the owner later assigns
        // setRequestFeedback itself, the adapter no longer hears about waiting rows.
        interactive?.setRequestFeedback = {
            itemIndex = it
            notifyDataSetChanged()
        }
    }
    override fun convert(holder: BaseViewHolder, item: String) {
        val index = holder.absoluteAdapterPosition
        holder.setText(R.id.text, item)
            .setVisible(R.id.feedback, itemIndex == null || index != itemIndex)
            .getView<View>(R.id.text).onClick {
                interactive?.onTextClick(item)
            }
        holder.getView<View>(R.id.feedback).onClick {
            // The index is the position captured at bind time.
            interactive?.onFeedbackClick(index)
        }
        holder.getView<View>(R.id.loading).visOrGone(itemIndex != null && index == itemIndex)
    }

    open class OnInteractive {
        open fun onTextClick(text: String) {}
        open fun onFeedbackClick(index: Int) {}

        var setRequestFeedback: ((Int?) -> Unit)? = null
    }
}
