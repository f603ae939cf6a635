/*
 * Shows a strip of strings: punctuation in pinyin state, operators in number state, prefixes from
 * Kernel, or symbol category names. The row at checkIndex is orange with white text, and the
 * others get a pressed-state background with black text. The last row hides its underline. A tap
 * passes the row's current position to the callback given to onItemClick. symbolType records which
 * symbol set was loaded last, so refreshCandidate can bring it back when Kernel.prefixs is empty.
 */
package com.lanlazo.androidinput.keyBord.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlazo.androidinput.R
import com.lanlazo.androidinput.keyBord.util.onClick
import com.lanlazo.androidinput.util.setDownBackground
import com.valmetia.inputmethod.core.Kernel

class SymbolAdapter(data: MutableList<String>? = null) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.yh_symbol , data){
    private var checkIndex: Int? = null
    private var itemClick: ((index: Int) -> Unit)? = null
    fun onItemClick(itemClick: ((index: Int) -> Unit)) {
        this.itemClick = itemClick
    }
    /**
     * Stays null until a pinyin or number set is loaded. While it is null, refreshCandidate with
     * no prefixes changes nothing, because no branch of the when matches.
     */
    private var symbolType: Int? = null
    private val symbolTypePy: Int = 0
    private val symbolTypeNumber: Int = 1
    override fun convert(holder: BaseViewHolder, item: String) {
        val text = holder.getView<TextView>(R.id.text)
        text.text = item

        if (checkIndex == null || checkIndex != holder.absoluteAdapterPosition) {
            text.setDownBackground("#B9BCC7", 0f)
        } else {
            text.setBackgroundColor(Color.parseColor("#F7712B"))
        }

        // Compared with data.lastIndex. With 3 items, only row 2 hides its underline.
        holder.getView<View>(R.id.underLine).visibility = if (holder.absoluteAdapterPosition == data.lastIndex) View.GONE else View.VISIBLE

        holder.getView<TextView>(R.id.text).apply {
            setTextColor(if (checkIndex == null || checkIndex != holder.absoluteAdapterPosition) Color.BLACK else Color.WHITE)
            onClick {
                itemClick?.invoke(holder.absoluteAdapterPosition)
            }
        }
    }

    fun setPyStatusSymbol(){
        symbolType = symbolTypePy
        // Each character becomes its own item.
        setNewInstance("，。？！…：；~.-@".map { it.toString() }.toMutableList())
    }

    fun setNumberStatusSymbol(){
        symbolType = symbolTypeNumber
        setNewInstance("%/-+*:#_".map { it.toString() }.toMutableList())
    }

    fun refreshCandidate(){
        if(Kernel.prefixs.isNotEmpty()){
            setNewInstance(Kernel.prefixs.toMutableList())
        } else {
            when(symbolType){
                symbolTypePy -> setPyStatusSymbol()
                symbolTypeNumber -> setNumberStatusSymbol()
            }
        }
    }

    fun setSymbolViewData(){
        // Splitting on commas gives 14 names. symbolType is left as it was, so refreshCandidate
        // still falls back to the last symbol set.
        setNewInstance("英文,中文,网络,邮箱,数学,特殊,序号,日文,部首,俄语,注音,拼音,希腊,拉丁".split(",").toMutableList())
    }

    /**
     * An index outside the list selects no row. Every row stays black on the normal background.
     */
    fun checkedItem(index: Int) {
        checkIndex = index
        notifyDataSetChanged()
    }
}
