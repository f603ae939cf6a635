/*
 * Runs a nine-key pinyin keyboard whose shared state lives in the Kernel singleton and in the
 * selectViewExpand flag. Each digit key sends a key code to Kernel, and wordsRefresh then pushes
 * the new Kernel state into the candidate list, the left symbol/prefix list and the bridge.
 * Picking a candidate, or the first one with space, commits its text through toInput and resets
 * Kernel. The delete key tells a tap from a 300 ms hold with coroutine timers. The expand arrow
 * swaps the candidate list between a single horizontal row and a wrapped grid that covers the
 * keys.
 */
package com.lanlazo.androidinput.keyBord.keyboardView

import android.graphics.Color
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.lanlazo.androidinput.databinding.YhKeyboardPyViewBinding
import com.lanlazo.androidinput.decoration.BottomLineDecoration
import com.lanlazo.androidinput.keyBord.adapter.SymbolAdapter
import com.lanlazo.androidinput.keyBord.adapter.ToBeSelectAdapter
import com.lanlazo.androidinput.keyBord.keyBordType.KeyBordEnum
import com.lanlazo.androidinput.keyBord.keyboardView.base.KeyBordBaseView
import com.lanlazo.androidinput.keyBord.keyboardView.base.KeyBordViewBridge
import com.lanlazo.androidinput.keyBord.util.clickFeedback
import com.lanlazo.androidinput.keyBord.util.dp
import com.lanlazo.androidinput.keyBord.util.dpFloat
import com.lanlazo.androidinput.keyBord.util.onClick
import com.lanlazo.androidinput.keyBord.util.onItemClick
import com.lanlazo.androidinput.keyBord.util.setRoundedCorners
import com.lanlazo.androidinput.keyBord.util.timerMs
import com.lanlazo.androidinput.keyBord.util.timerMsLoop
import com.lanlazo.androidinput.keyBord.util.visOrGone
import com.lanlazo.androidinput.keyBord.util.visOrInVis
import com.lanlazo.androidinput.util.inflateAutoSize
import com.lanlazo.androidinput.util.keyBoardDark
import com.lanlazo.androidinput.util.keyBoardLight
import com.valmetia.inputmethod.core.Kernel
import kotlinx.coroutines.Job

/**
 * 拼音keyboardView
 */
class PyKeyBordView(bridge: KeyBordViewBridge) : KeyBordBaseView(bridge) {
    /**
     * Created on first access; at that point the enter text and enter image views are also handed
     * to the bridge through observerEnterType.
     */
    override val binding by lazy {
        YhKeyboardPyViewBinding::class.inflateAutoSize(bridge.layoutInflater).apply {
            bridge.observerEnterType(enter to enterImg)
        }
    }
    override val keyBordEnum: KeyBordEnum
        get() = KeyBordEnum.Py
    /**
     * Only setSelectDockExpand flips this flag, and onToSelectItem calls that method to collapse
     * the grid after a pick.
     */
    private var selectViewExpand = false   //候选展示

    /**
     * While Kernel.prefixs is empty, a tap commits the symbol at that position and resets.
     * Otherwise the tap chooses the prefix at that index and refreshes the candidates.
     */
    private val leftAdapter by lazy {
        SymbolAdapter().apply {
            binding.symbolList.adapter = this
            onItemClick {
                // The same list serves two purposes, so the Kernel state decides which one a tap
                // means.
                if (Kernel.prefixs.isEmpty()) {
                    toInput(data[it])
                    reset()
                } else {
                    Kernel.selectPrefix(it)
                    wordsRefresh()
                }
            }
        }
    }

    /**
     * The lazy initializer also attaches the adapter to toBeSelectList, so the first access wires
     * up the list.
     */
    private val adapter by lazy {
        ToBeSelectAdapter().apply {
            binding.toBeSelectList.adapter = this
            onItemClick { position ->
                onToSelectItem(position)
            }
        }
    }

    override fun onCreate() {
        // Touching leftAdapter here creates it and attaches it to symbolList before any Kernel
        // refresh runs.
        leftAdapter.setPyStatusSymbol()

        val arr = arrayOf(binding.btn1, binding.btn2, binding.btn3, binding.btn4, binding.btn5, binding.btn6, binding.btn7, binding.btn8, binding.btn9)
        // Each button passes its array index, so btn3 (index 2) sends KEYCODE_3 and then refreshes
        // the candidates.
        for (index in 0..8) {
            arr[index].onClick {
                inputKeyCode(indexKeyEvent(index))
                wordsRefresh()
            }
        }
        setDeleteClick()
        binding.reSet.onClick {
            reset()
        }
        binding.enter.onClick {
            // With pinyin composed, enter commits the raw pinyin with apostrophes removed, so
            // "ni'hao" becomes "nihao". With nothing composed, the bridge handles enter.
            if (Kernel.wordsShowPinyin.isNotEmpty()) {
                toInput(Kernel.wordsShowPinyin.replace("'", ""))
                reset()
            } else {
                bridge.onEnterInput()
            }
        }
        binding.space.onClick {
            // Space picks the first candidate if there is one, otherwise it inserts a literal
            // space.
            if (adapter.data.isNotEmpty()) {
                onToSelectItem(0)
            } else {
                toInput(" ")
            }
        }
        binding.numberSwitch.onClick {
            // Resetting before the switch keeps half-typed pinyin from being carried over to the
            // other keyboard.
            reset()
            switchView(KeyBordEnum.Number)
        }
        binding.ce.onClick {
            reset()
            switchView(KeyBordEnum.English26)
        }
        binding.symbolSwitch.onClick {
            reset()
            switchView(KeyBordEnum.Symbol)
        }
        binding.btnDown.onClick {
            setSelectDockExpand()
        }
        initUi()
    }

    private fun initUi() {
        arrayOf(binding.delete, binding.reSet, binding.enter, binding.enterImg, binding.ce, binding.numberSwitch, binding.symbolSwitch, binding.symbolList).forEach {
            it.keyBoardDark()
        }
        arrayOf(binding.btn1, binding.btn2, binding.btn3, binding.btn4, binding.btn5, binding.btn6, binding.btn7, binding.btn8, binding.btn9, binding.space).forEach {
            it.keyBoardLight()
        }
        binding.symbolList.setRoundedCorners(8.dpFloat)
    }

    private fun setSelectDockExpand() {
        selectViewExpand = !selectViewExpand
        // A scaleY of -1 mirrors the arrow vertically to show the expanded state.
        binding.btnDown.scaleY =  if (selectViewExpand) -1f else 1f
        for (index in 0 until binding.root.childCount) {
            val view = binding.root.getChildAt(index)
            // Root children from index 3 onward are hidden while expanded, and the first three
            // stay visible.
            if (index > 2) {
                view.visOrGone(!selectViewExpand)
            }
        }
        val context = binding.toBeSelectList.context
        // Expanded mode uses a wrapping Flexbox grid, while collapsed mode uses a single
        // horizontal scrolling row.
        binding.toBeSelectList.layoutManager = if (selectViewExpand) {
            FlexboxLayoutManager(context).apply {
                flexDirection = FlexDirection.ROW
                justifyContent = JustifyContent.SPACE_BETWEEN
                flexWrap = FlexWrap.WRAP
                alignItems = AlignItems.STRETCH
            }
        } else {
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
        (binding.toBeSelectList.layoutParams as ConstraintLayout.LayoutParams).apply {
            // A height of 0 lets the constraints set the height. Expanded mode stretches the list
            // down to the parent's bottom, and collapsed mode ends it at btnDown's bottom.
            height = 0
            if (selectViewExpand) {
                topToBottom = binding.tvCandidates.id
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                rightToLeft = binding.btnDown.id
            } else {
                topToBottom = binding.tvCandidates.id
                bottomToBottom = binding.btnDown.id
                leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                rightToLeft = binding.btnDown.id
            }
        }.run {
            binding.toBeSelectList.layoutParams = this
        }
        adapter.setOrientation(selectViewExpand)
        // Collapsing drops the divider lines, and expanding adds one again.
        binding.toBeSelectList.run { while (itemDecorationCount > 0) removeItemDecorationAt(0) }
        if (selectViewExpand) {
            val color = Color.parseColor("#E6E7EB")
            binding.toBeSelectList.addItemDecoration(BottomLineDecoration(color, 1.dp))
        }
    }

    /**
     * The job variables are local but captured by the listener, so they live across gestures.
     * ACTION_DOWN clears them and schedules the hold timer.
     */
    private fun setDeleteClick() {
        var longPressJob: Job? = null
        var loopDelWordsTask: Job? = null
        binding.delete.setOnTouchListener { view, event ->
            when(event.action) {
                MotionEvent.ACTION_DOWN -> {
                    view.isPressed = true
                    // Clearing these keeps a loop started by an earlier gesture from making this
                    // gesture's ACTION_UP skip its single delete.
                    longPressJob = null
                    loopDelWordsTask = null
                    longPressJob = bridge.lifecycleScope.timerMs(300) {
                        // After 300 ms the hold deletes composition steps while candidates exist;
                        // otherwise it deletes external text if externalCanDelete allows it.
                        if (Kernel.candidates.isNotEmpty())  {
                            loopDelWordsTask = loopDeleteMyWords()
                        } else if (externalCanDelete()) {
                            loopDelWordsTask = loopDeleteEditText()
                        }
                    }
                    true
                }
                MotionEvent.ACTION_UP -> {
                    view.isPressed = false
                    longPressJob?.cancel()
                    loopDelWordsTask?.cancel()
                    // A non-null loop job means the hold already deleted, so lifting the finger
                    // does not delete one more time.
                    if (loopDelWordsTask != null) return@setOnTouchListener true
                    clickFeedback()
                    // A tap removes one composition step while candidates exist; otherwise it
                    // deletes from the external text.
                    if (Kernel.candidates.isEmpty()) {
                        externalDelete()
                    } else {
                        Kernel.deleteAction()
                        wordsRefresh()
                    }
                    true
                }
                MotionEvent.ACTION_CANCEL -> {
                    view.isPressed = false
                    longPressJob?.cancel()
                    loopDelWordsTask?.cancel()
                    true
                }
                else -> true
            }
        }
    }

    /**
     * Every 50 ms this removes one composition step. The block's last expression tells timerMsLoop
     * whether candidates remain.
     */
    private fun loopDeleteMyWords() = bridge.lifecycleScope.timerMsLoop(50, true) {
        if (Kernel.candidates.isNotEmpty()) {
            clickFeedback()
            Kernel.deleteAction()
            wordsRefresh()
        }
        Kernel.candidates.isNotEmpty()
    }

    private fun reset() {
        // Clears Kernel's composition, then refreshes so every list and dock shows the empty
        // state.
        Kernel.reset()
        wordsRefresh()
    }

    private fun wordsRefresh() {
        // Invisible rather than gone keeps the arrow's space in the layout when there are no
        // candidates.
        binding.btnDown.visOrInVis(Kernel.candidates.isNotEmpty())
        adapter.refreshList()
        leftAdapter.refreshCandidate()
        bridge.candidatesRefresh()
        // The adapter is refreshed first, so this check sees the new data. The top dock shows only
        // while there are no candidates.
        bridge.topDock.root.visOrGone(adapter.data.isEmpty())
    }

    private fun indexKeyEvent(index: Int) : Int {
        // Maps button position to Android key code, e.g. index 0 (btn1) gives KEYCODE_1 and index
        // 4 (btn5) gives KEYCODE_5; index must stay in 0..8.
        return arrayOf(
            KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_3,
            KeyEvent.KEYCODE_4, KeyEvent.KEYCODE_5, KeyEvent.KEYCODE_6,
            KeyEvent.KEYCODE_7, KeyEvent.KEYCODE_8, KeyEvent.KEYCODE_9
        )[index]
    }

    private fun onToSelectItem(position: Int) {
        // Commits the candidate's text and resets Kernel. If the grid is expanded, it also
        // collapses it so the keys come back.
        toInput(adapter.data[position].text)
        Kernel.reset()
        wordsRefresh()
        if (selectViewExpand) setSelectDockExpand()
    }
}
