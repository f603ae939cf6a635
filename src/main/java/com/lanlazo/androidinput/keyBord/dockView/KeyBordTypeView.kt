/*
 * Dock panel for choosing a keyboard layout, shown as a two-column grid. Each switch to the panel
 * reloads the adapter's items. Tapping an item closes the dock and asks the bridge to switch to
 * the matching KeyBordEnum.
 */
package com.lanlazo.androidinput.keyBord.dockView

import android.annotation.SuppressLint
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.lanlazo.androidinput.databinding.YhKeyboardMenuBinding
import com.lanlazo.androidinput.keyBord.adapter.KeyBordSwitchAdapter
import com.lanlazo.androidinput.keyBord.keyBordType.KeyBordEnum
import com.lanlazo.androidinput.keyBord.keyboardView.base.KeyBordViewBridge
import com.lanlazo.androidinput.keyBord.util.onItemClick
import com.lanlazo.androidinput.util.inflateAutoSize

@SuppressLint("SetTextI18n")
class KeyBordTypeView(bridge: KeyBordViewBridge) : BaseDock(bridge) {
    private val binding by lazy {
        YhKeyboardMenuBinding::class.inflateAutoSize(bridge.layoutInflater)
    }

    private val adapter by lazy {
        KeyBordSwitchAdapter().also {
            val gridLayoutManager = GridLayoutManager(binding.list.context,2)
            binding.list.layoutManager=gridLayoutManager
            binding.list.setAdapter(it)
            it.onItemClick { position ->
                bridge.closeDockMenu()
                // The position maps to a layout by index, where 0 is Py26 and 1 is Py. The adapter
                // must therefore list those two items in that order, or the lookup throws for
                // positions above 1.
                val keyBordEnums = arrayOf(KeyBordEnum.Py26,KeyBordEnum.Py)
                bridge.switchKeyBordListener(keyBordEnums[position])
            }
        }
    }

    override fun switchMe() {
        super.switchMe()
        adapter.setKeyBordTypeData()
    }

    override fun onCreateView(): View {
        initView()
        return binding.root
    }

    private fun initView() {
       adapter
    }
}
