/*
 * Fills the keyboard menu with (icon resource, label) pairs. A pair whose icon is 0 marks a
 * special cell: the normal tile is put away, and an image with two gradient texts is shown
 * instead. setMenuData builds four menu entries followed by that marker.
 */
package com.lanlazo.androidinput.keyBord.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlazo.androidinput.R
import com.lanlazo.androidinput.keyBord.util.Spf
import com.lanlazo.androidinput.keyBord.util.dpFloat
import com.lanlazo.androidinput.keyBord.util.load
import com.lanlazo.androidinput.keyBord.util.visOrGone
import com.lanlazo.androidinput.keyBord.util.visOrInVis
import com.lanlazo.androidinput.util.setRadiusBackground
import com.lanlazo.androidinput.util.setTextGradient

class MenuSettingAdapter(layoutResId: Int = R.layout.yh_keyboard_menu_item1) : BaseQuickAdapter<Pair<Int, String>, BaseViewHolder>(layoutResId, null){
    override fun convert(holder: BaseViewHolder, item: Pair<Int, String>) {
        // An icon of 0 passes false for bg and true for image. Any other icon does the reverse.
        holder.getView<View>(R.id.bg).visOrInVis(item.first != 0)
        holder.getView<View>(R.id.image).visOrGone(item.first == 0)
        // Text, icon and background are set only for normal tiles. The marker cell sets only its
        // two gradient texts.
        if (item.first != 0) {
            holder.getView<TextView>(R.id.text).setText(item.second)
            holder.getView<ImageView>(R.id.icon).load(item.first)
            holder.getView<View>(R.id.bg).setRadiusBackground("#FFFFFF", 8.dpFloat)
        }else {
            holder.getView<TextView>(R.id.tvVip1).setTextGradient("#FFAD6F", "#F66220", false)
            holder.getView<TextView>(R.id.tvVip2).setTextGradient("#FFAD6F", "#F66220", false)
        }
    }

    fun setMenuData() {
        setNewInstance(
            mutableListOf<Pair<Int, String>>(
                R.drawable.k_feedback to context.getString(R.string.key_feed_back),
                R.drawable.k_setting to context.getString(R.string.candidate),
                R.drawable.k_switch1 to context.getString(R.string.key_bord),
                (if (Spf.isFanTiMode) R.drawable.k_fanti_ else R.drawable.k_fanti) to context.getString(R.string.fanti),
                (0 to "")
            )
        )
    }
}
