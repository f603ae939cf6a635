/*
 * Shows the candidate words from Kernel.candidates, with the font size scaled by
 * Spf.keyUiFontSize. In expanded mode, each row gets flexbox layout params with wrapped width and
 * 56dp height. setOrientation stores the mode and reloads the list, so rows are bound again under
 * the new mode.
 */
package com.lanlazo.androidinput.keyBord.adapter

import android.util.TypedValue
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayoutManager
import com.lanlazo.androidinput.R
import com.lanlazo.androidinput.keyBord.util.Spf
import com.lanlazo.androidinput.keyBord.util.dp
import com.lanlazo.androidinput.keyBord.util.dpFloat
import com.valmetia.inputmethod.core.CandidateListItem
import com.valmetia.inputmethod.core.Kernel

class ToBeSelectAdapter(data: MutableList<CandidateListItem>? = null) :
    BaseQuickAdapter<CandidateListItem, BaseViewHolder>(R.layout.yh_to_be_select_item, data) {

    /**
     * Starts folded, so rows keep their layout params until setOrientation(true) is called.
     */
    private var selectViewExpand = false //默认折叠候选
    override fun convert(holder: BaseViewHolder, item: CandidateListItem) {
        val text = holder.getView<TextView>(R.id.text)
        text.text = item.text
        // The dp value is turned into pixels, so the unit is PX. A setting of 0 gives 18dp, and 1
        // gives 24dp.
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, (18 + 6*Spf.keyUiFontSize).dpFloat)

        if (selectViewExpand) {
            holder.itemView.layoutParams = FlexboxLayoutManager.LayoutParams(FlexboxLayoutManager.LayoutParams.WRAP_CONTENT, 56.dp)
        }
    }

    fun refreshList(){
        // toMutableList copies the candidates, so later changes in Kernel are not shown until this
        // is called again.
        setNewInstance(Kernel.candidates.toMutableList())
    }

    fun setOrientation(expand: Boolean) {
        selectViewExpand = expand
        refreshList()
    }
}
