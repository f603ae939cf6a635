/*
 * Lists the keyboard layouts the user can switch to. Each row shows an icon, a label, a white 20dp
 * rounded background, and a marker that follows the model's isPick flag. setKeyBordTypeData builds
 * the models from Spf.keyBordType at the moment it is called.
 */
package com.lanlazo.androidinput.keyBord.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlazo.androidinput.R
import com.lanlazo.androidinput.keyBord.keyBordType.KeyBordEnum
import com.lanlazo.androidinput.keyBord.util.Spf
import com.lanlazo.androidinput.keyBord.util.dpFloat
import com.lanlazo.androidinput.keyBord.util.load
import com.lanlazo.androidinput.keyBord.util.visOrInVis
import com.lanlazo.androidinput.util.setRadiusBackground

class KeyBordSwitchAdapter(layoutResId: Int = R.layout.key_board_switch_adapter_item) : BaseQuickAdapter<KeyBordSwitchModel, BaseViewHolder>(layoutResId, null){
    override fun convert(holder: BaseViewHolder, item: KeyBordSwitchModel) {
        holder.getView<TextView>(R.id.text).setText(item.name)
        holder.getView<ImageView>(R.id.image).load(item.resourceId)
        holder.getView<View>(R.id.bg).setRadiusBackground("#FFFFFF", 20.dpFloat)
        holder.getView<View>(R.id.icon).visOrInVis(item.isPick)
    }

    /**
     * 26-key pinyin comes first, then 9-key. isPick is read from the setting once here, so call
     * again after the setting changes. If the setting matches neither layout, no row is marked.
     */
    fun setKeyBordTypeData() {
        setNewInstance(
            arrayOf(
                KeyBordSwitchModel(R.drawable.py26, "26键拼音", Spf.keyBordType == KeyBordEnum.Py26) ,
                KeyBordSwitchModel(R.drawable.py9, "9键拼音", Spf.keyBordType == KeyBordEnum.Py)
            ).toMutableList()
        )
    }
}
