/*
 * Number keypad view: the lazily inflated binding registers the enter pair and the return key with
 * the bridge, and onCreate wires and styles every key. Digit, dot, zero and space keys send their
 * label text through toInput, the side list sends the tapped symbol, and the symbol key switches
 * keyboards. The delete key runs on raw touch events. A tap deletes once on release, while a 300
 * ms hold starts repeated deletion of Kernel candidates or, if none exist, of the external edit
 * text.
 */
package com.lanlazo.androidinput.keyBord.keyboardView

import android.view.MotionEvent

import com.lanlazo.androidinput.databinding.YhKeyboardNumberViewBinding
import com.lanlazo.androidinput.keyBord.adapter.SymbolAdapter
import com.lanlazo.androidinput.keyBord.keyBordType.KeyBordEnum
import com.lanlazo.androidinput.keyBord.keyboardView.base.KeyBordBaseView
import com.lanlazo.androidinput.keyBord.keyboardView.base.KeyBordViewBridge
import com.lanlazo.androidinput.keyBord.util.clickFeedback
import com.lanlazo.androidinput.keyBord.util.dpFloat
import com.lanlazo.androidinput.keyBord.util.onClick
import com.lanlazo.androidinput.keyBord.util.setRoundedCorners
import com.lanlazo.androidinput.keyBord.util.timerMs
import com.lanlazo.androidinput.keyBord.util.timerMsLoop
import com.lanlazo.androidinput.util.inflateAutoSize
import com.lanlazo.androidinput.util.keyBoardDark
import com.lanlazo.androidinput.util.keyBoardLight
import com.valmetia.inputmethod.core.Kernel

import kotlinx.coroutines.Job

class NumberView(bridge: KeyBordViewBridge) : KeyBordBaseView(bridge) {
    override val keyBordEnum: KeyBordEnum
        get() = KeyBordEnum.Number

    override val binding: YhKeyboardNumberViewBinding by lazy {
        YhKeyboardNumberViewBinding::class.inflateAutoSize(bridge.layoutInflater).also {
            bridge.observerEnterType(Pair(it.enter, it.enterImg))
            setReturnView(it.switchReturn)
        }
    }
    /**
     * First access attaches the adapter to symbolList and installs the item handler, so the call
     * in onCreate creates it; a tapped item sends the adapter's data entry at that position.
     */
    private val leftAdapter by lazy { SymbolAdapter().also {
        binding.symbolList.adapter = it
        it.onItemClick { position ->  //按钮事件监听
            toInput(it.data[position])
        }
    } }

    override fun onCreate() {
        //数字模式替换符号
        leftAdapter.setNumberStatusSymbol()
        setDeleteClick()
        binding.enter.onClick {
            bridge.onEnterInput()
        }
        binding.space.onClick {
            toInput(" ")
        }
        binding.symbolSwitch.onClick {
            switchView(KeyBordEnum.Symbol)
        }
        //数字输入
        arrayOf(binding.btn1, binding.btn2, binding.btn3, binding.btn4,
            binding.btn5, binding.btn6, binding.btn7, binding.btn8,
            binding.btn9).forEach {textView->
                textView.onClick {
                    toInput(textView.text.toString())
                }
            }
        arrayOf(binding.drop, binding.zero).forEach { textView->
            textView.onClick { view ->
                toInput(view.text.toString())
            }
        }

        initUi()
    }

    /**
     * Function keys and the symbol list get the dark style, the ten number keys get the light
     * style, and the list corners are rounded by 8 dp.
     */
    private fun initUi(){
        //UI设置
        arrayOf(binding.delete, binding.drop, binding.enter, binding.enterImg,
            binding.space, binding.switchReturn, binding.symbolSwitch, binding.symbolList).forEach{
            it.keyBoardDark()
        }
        arrayOf(binding.btn1, binding.btn2, binding.btn3, binding.btn4,
            binding.btn5, binding.btn6, binding.btn7, binding.btn8,
            binding.btn9, binding.zero).forEach {
            it.keyBoardLight()
        }
        binding.symbolList.setRoundedCorners(8.dpFloat)
    }

    /**
     * 删除按钮设置
     */
    private fun setDeleteClick() {
        var deleteClickJob: Job? = null
        var loopDeleteJob : Job? = null
        // 添加删除按钮触摸事件监听器
        binding.delete.setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    view.isPressed = true
                    // 按下时启动定时任务，延迟300毫秒检查候选词是否为空
                    deleteClickJob = null
                    loopDeleteJob = null
                    // If the finger is still down after 300 ms, candidates take priority over the
                    // text field; when neither branch applies, no loop starts and release still
                    // performs one delete.
                    deleteClickJob = bridge.lifecycleScope.timerMs(300) {
                        if (Kernel.candidates.isNotEmpty()) {
                            loopDeleteJob = loopDeleteMyWords()
                        } else if (externalCanDelete()) {
                            loopDeleteJob = loopDeleteEditText()
                        }
                    }}
                MotionEvent.ACTION_UP-> {
                    view.isPressed = false
                    deleteClickJob?.cancel()
                    loopDeleteJob?.cancel()
                    // A started loop means the hold already deleted, so release adds no extra
                    // delete; releasing at 200 ms instead cancels the timer while loopDeleteJob is
                    // still null, giving exactly one delete.
                    if (loopDeleteJob != null) return@setOnTouchListener true
                    clickFeedback()
                    if(Kernel.candidates.isEmpty()){
                        externalDelete()
                    } else {
                        Kernel.deleteAction()
                    }
                }
                MotionEvent.ACTION_CANCEL -> {
                    view.isPressed = false
                    deleteClickJob?.cancel()
                    loopDeleteJob?.cancel()
                }
            }
            // Every event, including moves, is consumed so this listener keeps receiving the rest
            // of the gesture.
            true
        }
    }

    /**
     * 长按删除按钮，连续删除我的词库
     */
    private fun loopDeleteMyWords() : Job {
        // Each 50 ms tick deletes one candidate step while candidates exist; the block's Boolean
        // result reports whether any remain after that step.
        return bridge.lifecycleScope.timerMsLoop(50, rightAway = true){
            if (Kernel.candidates.isNotEmpty()) {
                clickFeedback()
                Kernel.deleteAction()
            }
            Kernel.candidates.isNotEmpty()
        }
    }
}
