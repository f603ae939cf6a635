/*
 * Shows a row of emoji category icons from drawable IDs. The row at currentIndex gets a light grey
 * background and an orange tint, and the other rows get transparent ones. setData loads the nine
 * categories, and setCurrentIndex moves the highlight by rebinding every row.
 */
package com.lanlazo.androidinput.keyBord.adapter

import android.graphics.Color
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlazo.androidinput.R
import com.lanlazo.androidinput.keyBord.util.load

class EmojiSelectAdapter() : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.yh_keyboard_emoji_type_in, null){

    /**
     * Starts at 0, so the first category is highlighted before any setCurrentIndex call.
     */
    private var currentIndex = 0 //当前选择表情档位
    override fun convert(holder: BaseViewHolder, item: Int) {
        val checked = currentIndex == holder.absoluteAdapterPosition
        val image = holder.setBackgroundColor(R.id.image, if (checked) Color.parseColor("#F1F1F1") else Color.TRANSPARENT)
            .getView<ImageView>(R.id.image)
        image.load(item)
        // A transparent filter is set on unchecked rows so that a recycled view drops the orange
        // tint.
        image.setColorFilter(if (checked) Color.parseColor("#F7712B") else Color.TRANSPARENT)
    }

    fun setCurrentIndex(index: Int) {
        currentIndex = index
        // A full refresh redraws both the old and the new highlighted rows.
        notifyDataSetChanged()
    }

    fun setData() {
        setNewInstance(
            mutableListOf(
                R.drawable.ks_face,
                R.drawable.ks_tree,
                R.drawable.ks_food,
                R.drawable.ks_celebrate,
                R.drawable.ks_activity,
                R.drawable.ks_travel,
                R.drawable.ks_symbols,
                R.drawable.ks_objects,
                R.drawable.ks_flags
            )
        )
    }
}
