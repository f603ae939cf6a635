/*
 * Renders feedback choices as a list of groups, each with a title and a nested, flex-wrapped list
 * of tags. The outer adapter builds a fresh TagAdapter for each bound group. Each tag reads the
 * shared selected() callback while binding to choose its selected state and background. A tap
 * passes the tag's value to onClick, so the selection state stays with the caller.
 */
package com.lanlazo.androidinput.adapter

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayoutManager
import com.lanlazo.androidinput.R
import com.lanlazo.androidinput.keyBord.util.onClick
import com.lanlazo.androidinput.netWork.response.AiFeedbackFlag
import com.lanlazo.androidinput.netWork.response.Subcategory

/**
 * One group per flag, its subcategories as tags. A tap sends the tag's value; tags in selected()
 * are drawn selected.
 */
class AiFeedbackGroupAdapter(
    list: List<AiFeedbackFlag>?,
    private val onClick: (String) -> Unit,
    private val selected: () -> List<String>?
) : BaseQuickAdapter<AiFeedbackFlag, BaseViewHolder>(R.layout.ai_feed_back_group, list?.toMutableList()) {

    override fun convert(holder: BaseViewHolder, item: AiFeedbackFlag) {
        holder.setText(R.id.title, item.label)
        val tags = holder.getView<RecyclerView>(R.id.list)
        // Holders are recycled, so the layout manager is set once and kept; only the adapter is
        // replaced on rebind.
        if (tags.layoutManager == null) tags.layoutManager = FlexboxLayoutManager(context)
        tags.adapter = TagAdapter(item.subcategories)
    }

    private inner class TagAdapter(list: List<Subcategory>) :
        BaseQuickAdapter<Subcategory, BaseViewHolder>(R.layout.ai_feed_back_item, list.toMutableList()) {
        override fun convert(holder: BaseViewHolder, item: Subcategory) {
            val text = holder.getView<TextView>(R.id.text)
            text.text = item.label
            // A null list from selected() counts as nothing selected.
            val isSelected = selected()?.contains(item.value) == true
            text.isSelected = isSelected
            text.setBackgroundResource(if (isSelected) R.drawable.feedback_selected_bg else R.drawable.light_bg)
            text.onClick { onClick(item.value) }
        }
    }
}
