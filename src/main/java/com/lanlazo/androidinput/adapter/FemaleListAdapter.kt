/*
 * Shows a list that mixes Female entries with "add" tiles. convert sets each cell's margin and
 * height, then draws either a Female (avatar, nickname, and a click that calls
 * onSwitchFemaleListener) or an add tile whose click opens the Flutter "NewPersonalPage" route.
 * setDataPatch replaces the whole list with females. setHeaderReplaceHolder keeps the existing
 * Female items and appends String placeholders. Both record the Female count in femaleSize, which
 * convert reads to decide whether position 0 must be an add tile.
 */
package com.lanlazo.androidinput.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlazo.androidinput.R
import com.lanlazo.androidinput.keyBord.util.dp
import com.lanlazo.androidinput.keyBord.util.dpFloat
import com.lanlazo.androidinput.keyBord.util.gone
import com.lanlazo.androidinput.keyBord.util.load
import com.lanlazo.androidinput.keyBord.util.loadOss
import com.lanlazo.androidinput.keyBord.util.setRoundedCorners
import com.lanlazo.androidinput.keyBord.util.visible
import com.lanlazo.androidinput.netWork.response.Female
import com.lanlazo.androidinput.platform.FlutterRoute

class FemaleListAdapter(data: MutableList<Any>? = null) :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.female_item, data) {
    /**
     * Count of Female items, set only by setDataPatch and setHeaderReplaceHolder; onMove leaves it
     * alone because moving an item does not change the count.
     */
    private var femaleSize = 0
    var itemHeight: Int? = null
    var onSwitchFemaleListener: ((Int, Female) -> Unit)? = null
    override fun convert(holder: BaseViewHolder, item: Any) {
        val container = holder.getView<View>(R.id.container)
        val lp = container.layoutParams as ViewGroup.MarginLayoutParams
        // Positions 0, 1 and 2 get no top margin, and position 3 onward gets 8dp.
        lp.topMargin = if (holder.absoluteAdapterPosition + 1 <= 3) 0 else 8.dp
        // When itemHeight is null, the container keeps the height from the inflated layout.
        itemHeight?.let {
            lp.height = it
        }
        container.layoutParams = lp
        container.setRoundedCorners(10.dpFloat)
        // With no females, position 0 becomes an add tile whatever item it holds, so an empty
        // female list still offers an add action.
        if (femaleSize == 0 && holder.absoluteAdapterPosition == 0) {
            addView(holder)
        } else if (item is Female) {
            femaleView(holder, item)
        } else if (item is String) {
            addView(holder)
        }
    }


    private fun addView(holder: BaseViewHolder) {
        holder.getView<View>(R.id.container).setOnClickListener {
            FlutterRoute.startFlutter("NewPersonalPage")
        }
        holder.getView<View>(R.id.imgHeader).gone()
        val imgAction = holder.getView<ImageView>(R.id.imgAction)
        imgAction.load(R.drawable.add)
        imgAction.visible()
        holder.setText(R.id.text, context.getString(R.string.add))
    }

    private fun femaleView(holder: BaseViewHolder, item: Female) {
        holder.getView<View>(R.id.container).setOnClickListener {
            // The position is read when the click happens, not at bind time, so it reflects any
            // later onMove.
            onSwitchFemaleListener?.invoke(holder.absoluteAdapterPosition, item)
        }
        holder.getView<View>(R.id.imgAction).gone()
        val imgHeader = holder.getView<ImageView>(R.id.imgHeader)

        imgHeader.loadOss(item.avatar)
        imgHeader.visible()
        holder.setText(R.id.text, item.nickname ?: "")
    }


    /**
     * A null argument leaves the current data untouched. Otherwise a fresh ArrayList becomes the
     * adapter's list, so any placeholders are dropped: passing 2 females gives femaleSize 2.
     */
    fun setDataPatch(females: List<Female>? = ArrayList()) {
        if (females == null) return
        ArrayList<Any>().run {
            femaleSize = females.size
            addAll(females)
            setNewInstance(this)
        }
    }

    fun setHeaderReplaceHolder(placeholders: List<String>? = ArrayList()) {
        if (placeholders == null) return
        // Earlier String placeholders are discarded and the Females keep their order. For example,
        // [F1, "a"] with ["b", "c"] becomes [F1, "b", "c"] and femaleSize becomes 1.
        val oldFemaleList = data.filterIsInstance<Female>()

        femaleSize = oldFemaleList.size

        data.clear()
        data.addAll(oldFemaleList)
        data.addAll(placeholders)

        notifyDataSetChanged()
    }

    fun onMove(fromPosition: Int, toPosition: Int) {
        if (fromPosition == toPosition) {
            return
        }
        // The item is removed first and then inserted at toPosition in the shortened list. Moving
        // from 0 to 2 turns [A, B, C] into [B, C, A].
        val fromItem = data.removeAt(fromPosition)
        data.add(toPosition, fromItem)
        notifyItemMoved(fromPosition, toPosition)
    }
}
