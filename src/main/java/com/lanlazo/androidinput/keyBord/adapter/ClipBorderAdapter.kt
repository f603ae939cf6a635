package com.lanlazo.androidinput.keyBord.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlazo.androidinput.R
import com.lanlazo.androidinput.keyBord.util.Spf
import com.lanlazo.androidinput.view.SwipeFrameLayout

class ClipBorderAdapter() : BaseQuickAdapter<String, BaseViewHolder>(R.layout.yh_keyboard_clip_border_item, null){
    private var container: SwipeFrameLayout? = null
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.text, item)
        holder.getView<SwipeFrameLayout>(R.id.container).apply {
            // A reused row may have been left swiped open: it shows its text closed.
            resumeLocation()
            // Only one row may stay swiped open. Touching a different row slides the last touched
            // row back before it becomes the tracked one.
            onDownListener = {
                if (container?.hashCode() != it.hashCode()){
                    container?.resumeLocation()
                }
                container = it
            }
            holder.getView<View>(R.id.btnDelete).setOnClickListener {
                resumeLocation()
                // A second tap while the row is being removed finds no position and does nothing.
                if (holder.absoluteAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                data.removeAt(holder.absoluteAdapterPosition)
                notifyItemRemoved(holder.absoluteAdapterPosition)
                // The remaining list is written back to Spf so the deletion persists.
                Spf.clipBorderList = data
            }
        }
    }

    /**
     * 存在多个滑动布局控件时 需从外部手动复位
     */
    fun swipeLayoutResumeLocation() {
        container?.resumeLocation()
        container = null
    }
}
