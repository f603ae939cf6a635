/*
 * Dock panel for emoji input with two lists, a category list (listIn) and an emoji list. Choosing
 * a category highlights it, loads that category into the emoji list and scrolls back to the top.
 * Tapping an emoji commits it as text, and the return button closes the dock.
 */
package com.lanlazo.androidinput.keyBord.dockView

import android.annotation.SuppressLint
import android.view.View

import com.lanlazo.androidinput.databinding.YhKeyboardEmojiTypesBinding
import com.lanlazo.androidinput.keyBord.adapter.EmojiAdapter
import com.lanlazo.androidinput.keyBord.adapter.EmojiSelectAdapter
import com.lanlazo.androidinput.keyBord.keyboardView.base.KeyBordViewBridge
import com.lanlazo.androidinput.keyBord.util.onClick
import com.lanlazo.androidinput.keyBord.util.dpFloat
import com.lanlazo.androidinput.keyBord.util.onItemClick
import com.lanlazo.androidinput.util.inflateAutoSize
import com.lanlazo.androidinput.util.setRadiusBackground

@SuppressLint("SetTextI18n")
class EmojiView(bridge: KeyBordViewBridge) : BaseDock(bridge) {
    private val binding by lazy {
        YhKeyboardEmojiTypesBinding::class.inflateAutoSize(bridge.layoutInflater)
    }

    private val adapter by lazy {
        EmojiAdapter().also {
            binding.list.setAdapter(it)
            // Shows category 0 before any category is tapped.
            it.chooseIndex(0)
            it.onItemClick { position ->
                toInput(it.data[position])
            }
        }
    }

    private val typeAdapter by lazy {
        EmojiSelectAdapter().also {
            binding.listIn.setAdapter(it)
            it.setData();
            it.onItemClick { position ->
                it.setCurrentIndex(position)
                // The category position is used directly as the emoji adapter's index, so both
                // adapters must list categories in the same order.
                adapter.chooseIndex(position)
                // Without this, a new category would open at the previous category's scroll
                // offset.
                binding.list.scrollToPosition(0)
            }
        }
    }

    override fun onCreateView(): View {
        initView()
        initListener()
        return binding.root
    }

    private fun initListener() {
        binding.btnReturn.onClick {
            bridge.closeDockMenu()
        }
    }

    private fun initView() {
        // Touch the lazy adapters so they are attached to their lists
        adapter
        typeAdapter
        binding.root.setRadiusBackground("#FFFFFF", 10.dpFloat)
    }
}
