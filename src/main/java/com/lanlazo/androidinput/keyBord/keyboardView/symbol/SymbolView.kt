/*
 * Symbol panel: the category list on the left chooses which symbol set fills the content list, and
 * tapping a symbol commits it as text. Both adapters are created lazily, and onCreate fills the
 * categories, shows category 0, then styles the views.
 */
package com.lanlazo.androidinput.keyBord.keyboardView.symbol

import com.lanlazo.androidinput.databinding.YhKeyboardSymbolViewBinding
import com.lanlazo.androidinput.keyBord.adapter.SymbolAdapter
import com.lanlazo.androidinput.keyBord.adapter.SymbolListAdapter
import com.lanlazo.androidinput.keyBord.keyBordType.KeyBordEnum
import com.lanlazo.androidinput.keyBord.keyboardView.base.KeyBordBaseView
import com.lanlazo.androidinput.keyBord.keyboardView.base.KeyBordViewBridge
import com.lanlazo.androidinput.keyBord.util.dpFloat
import com.lanlazo.androidinput.util.inflateAutoSize
import com.lanlazo.androidinput.util.keyBoardDark
import com.lanlazo.androidinput.util.keyBoardLight

class SymbolView(keyBordViewBridge: KeyBordViewBridge) :
    KeyBordBaseView(keyBordViewBridge) {

    /**
     * Inflating the binding also wires its return button, so the first access to binding does
     * both.
     */
    override val binding: YhKeyboardSymbolViewBinding by lazy {
        YhKeyboardSymbolViewBinding::class.inflateAutoSize(
            keyBordViewBridge.layoutInflater
        ).also {
            setReturnView(it.btnReturn)
        }
    }
    override val keyBordEnum: KeyBordEnum?
        get() = KeyBordEnum.Symbol

    private val leftAdapter: SymbolAdapter by lazy {
        SymbolAdapter().also {
            binding.listType.adapter = it
            // A category tap marks that category checked and reloads the content list with the
            // same index.
            it.onItemClick { index ->
                it.checkedItem(index)
                contentAdapter.update(index)
            }
            // Category 0 starts checked, which matches the contentAdapter.update(0) call in
            // initView.
            it.checkedItem(0)
        }
    }

    private val contentAdapter: SymbolListAdapter by lazy {
        SymbolListAdapter().also {
            binding.contentList.adapter = it
            it.onItemClick { index ->
                toInput(it.data[index])
            }
        }
    }

    override fun onCreate() {
        initView()
        initUi()
    }


    private fun initUi() {

        arrayOf(
            binding.listType,
            binding.btnReturn
        ).forEach {
            it.keyBoardDark(5.dpFloat)
        }

        binding.contentList.apply { keyBoardLight(5.dpFloat) }
    }

    private fun initView() {
        // Accessing leftAdapter here creates it and attaches it to listType.
        leftAdapter.setSymbolViewData()
        contentAdapter.update(0)
    }
}
