/*
 * A 26-key pinyin keyboard: it builds the QWERTY letter rows sized to the screen width, sends each
 * letter's key code to the shared Kernel when the key is released, then refreshes the candidate
 * list from Kernel's state. Choosing a candidate commits its text and resets Kernel. Every action
 * that changes Kernel is followed by refreshUi, so the list, the expand button and the top dock
 * stay in step. The expand button switches the candidate area between a horizontal strip and a
 * wrapped grid. The delete key tells a tap from a hold that lasts 300 ms.
 */
package com.lanlazo.androidinput.keyBord.keyboardView

import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.lanlazo.androidinput.context
import com.lanlazo.androidinput.R
import com.lanlazo.androidinput.databinding.YhKeyboardPy26ViewBinding
import com.lanlazo.androidinput.decoration.BottomLineDecoration
import com.lanlazo.androidinput.keyBord.adapter.ToBeSelectAdapter
import com.lanlazo.androidinput.keyBord.keyBordType.KeyBordEnum
import com.lanlazo.androidinput.keyBord.keyboardView.base.KeyBordBaseView
import com.lanlazo.androidinput.keyBord.keyboardView.base.KeyBordViewBridge
import com.lanlazo.androidinput.keyBord.util.*
import com.lanlazo.androidinput.util.*
import com.lanlazo.androidinput.view.BtnBubble
import com.valmetia.inputmethod.core.Kernel

import kotlinx.coroutines.Job

/**
 * 26键拼音
 */
class Py26View(bridge: KeyBordViewBridge) :
    KeyBordBaseView(bridge) {

    /**
     * The first access attaches the adapter to the list and wires its item clicks, so the first
     * refreshUi call is enough to bind the list.
     */
    private val adapter by lazy {
        ToBeSelectAdapter().apply {
            binding.toBeSelectList.adapter = this
            onItemClick { onItemSelect(it) }
        }
    }

    /**
     * Commits the candidate's text and clears Kernel's composition. When the grid is open,
     * toggling closes it again so the strip view returns after each pick.
     */
    private fun onItemSelect(position: Int) {
        toInput(adapter.data[position].text)
        Kernel.reset()
        refreshUi()
        if (selectViewExpand) {
            setSelectDockExpand()
        }
    }


    /**
     * Inflated on first use; enter and enterImg are handed to the bridge here so the enter key
     * follows the editor's enter type.
     */
    override val binding: YhKeyboardPy26ViewBinding by lazy {
        YhKeyboardPy26ViewBinding::class.inflateAutoSize(bridge.layoutInflater).also {
            bridge.observerEnterType(it.enter to it.enterImg)
        }
    }

    override val keyBordEnum: KeyBordEnum
        get() = KeyBordEnum.Py26

    override fun onCreate() {
        initView()
        initListener()
    }

    private fun initView() {
        binding.ce.load(R.drawable.ce_switch1)
        val keyMargin = 5.dp
        // Example at density 3 on a 1080 px screen: rowWidth = 1080 - 60 = 1020, keyMargin = 15,
        // keyW = (1020 - 135) / 10 = 88 after integer division.
        val rowWidth = Resources.getSystem().displayMetrics.widthPixels - 10.dp * 2
        val keyW = (rowWidth - keyMargin * 9) / 10
        binding.l1.containerAddChild(keyW, keyMargin, "QWERTYUIOP")
        binding.l2.containerAddChild(keyW, keyMargin, "ASDFGHJKL")
        binding.l3.containerAddChild(keyW, keyMargin, "ZXCVBNM")
        // The side buttons split what is left beside the seven-key third row, each minus one
        // margin. With the numbers above: (1020 - 616 - 90) / 2 - 15 = 142.
        val leftBtn = (rowWidth - keyW * 7 - keyMargin * 6) / 2 - keyMargin
        arrayOf(
            binding.leftDomain, binding.delete
        ).forEach {
            val p = it.layoutParams
            p.width = leftBtn
            it.layoutParams = p
        }
        // Equal side padding leaves 21 dp of content width in the delete button. With the numbers
        // above: (142 - 63) / 2 = 39.
        val kp = ((leftBtn - 21.dp) / 2)
        binding.delete.setPadding(kp, 0, kp, 0)
        val tv = TextView(context).apply {
        text = this.context.getString(R.string.segmentation)
            gravity = Gravity.CENTER
            setTextColor("#333333".toColorInt())
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 14.dpFloat)
        }
        // The label goes into leftDomain, whose click sends an apostrophe key code, i.e. a
        // syllable separator.
        binding.leftDomain.addView(tv)
        initUi()
    }

    private fun initUi() {
        arrayOf(
            binding.delete,
            binding.enter,
            binding.enterImg,
            binding.ce,
            binding.switchNumber,
            binding.symbolSwitch,
            binding.leftDomain
        ).forEach {
            it.keyBoardDark(5.dpFloat)
        }
    }


    /**
     * Only the first key has no left margin, so a row of n keys is n * childW + (n - 1) *
     * childMargin wide, which matches the width maths in initView.
     */
    private fun LinearLayout.containerAddChild(childW: Int, childMargin: Int, letters: String) {
        letters.toList().forEachIndexed { index, key ->
            val str = key.toString()
            val child = TextView(com.lanlazo.androidinput.context).apply {
                text = str
                setTextSize(TypedValue.COMPLEX_UNIT_PX, 22.dpFloat)
                setTextColor(Color.BLACK)
                gravity = Gravity.CENTER
                keyBoardLight(5.dpFloat)
                layoutParams = LinearLayout.LayoutParams(childW, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                    setMargins(if (index > 0) childMargin else 0, 0, 0, 0)
                }
            }

            // Each key gets its own bubble, created on the first press.
            val bubble by lazy {
                BtnBubble(bridge.layoutInflater, bridge.binding.root, child)
            }

            // Only visual feedback here; the key's input is sent inside setOnClick before this
            // block runs.
            child.setOnClick(str) {
                when(it.action) {
                    MotionEvent.ACTION_DOWN -> {
                        child.setBackgroundResource(R.drawable.select_all_4r)
                        bubble.show()
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        child.setBackgroundResource(R.drawable.select_letter_white1)
                        bubble.hide()
                    }
                }
            }
            addView(child)
        }
    }

    private fun TextView.setOnClick(str : String, onClick: (MotionEvent) -> Unit) {
        // The letter's index in the 26-letter string picks the matching entry of the parallel
        // array, e.g. "A" is index 10, so KEYCODE_A. Both strings must keep the same order; every
        // letter in the three row strings appears here.
        val keyCode = "QWERTYUIOPASDFGHJKLZXCVBNM".map { it.toString() }.indexOf(str).let {
            intArrayOf(
                KeyEvent.KEYCODE_Q,
                KeyEvent.KEYCODE_W,
                KeyEvent.KEYCODE_E,
                KeyEvent.KEYCODE_R,
                KeyEvent.KEYCODE_T,
                KeyEvent.KEYCODE_Y,
                KeyEvent.KEYCODE_U,
                KeyEvent.KEYCODE_I,
                KeyEvent.KEYCODE_O,
                KeyEvent.KEYCODE_P,
                KeyEvent.KEYCODE_A,
                KeyEvent.KEYCODE_S,
                KeyEvent.KEYCODE_D,
                KeyEvent.KEYCODE_F,
                KeyEvent.KEYCODE_G,
                KeyEvent.KEYCODE_H,
                KeyEvent.KEYCODE_J,
                KeyEvent.KEYCODE_K,
                KeyEvent.KEYCODE_L,
                KeyEvent.KEYCODE_Z,
                KeyEvent.KEYCODE_X,
                KeyEvent.KEYCODE_C,
                KeyEvent.KEYCODE_V,
                KeyEvent.KEYCODE_B,
                KeyEvent.KEYCODE_N,
                KeyEvent.KEYCODE_M
            )[it]
        }
        // Input is sent only on ACTION_UP, so a cancelled touch types nothing. Refreshing happens
        // before the caller's handler sees the event.
        onUpDown {
            if (it.action == MotionEvent.ACTION_UP) {
                inputKeyCode(keyCode)
                refreshUi()
            }
            onClick(it)
        }
    }

    /**
     * btnDown's visibility follows whether Kernel has candidates; the top dock is shown only while
     * the adapter list is empty, so the dock and the candidates take turns.
     */
    private fun refreshUi() {
        binding.btnDown.visOrInVis(Kernel.candidates.isNotEmpty())
        adapter.refreshList()
        bridge.candidatesRefresh()
        bridge.topDock.root.visOrGone(adapter.data.isEmpty())
    }


    private fun initListener() {
        arrayOf(
            binding.comma,
            binding.period
        ).forEach {
            // Comma and period commit their own label text directly, without going through Kernel.
            it.onClick { tv ->
                toInput(tv.text.toString())
            }
        }

        // Each switch resets Kernel first, so pending pinyin is not carried into the next
        // keyboard.
        binding.symbolSwitch.onClick {
            Kernel.reset()
            refreshUi()
            switchView(KeyBordEnum.Symbol)
        }

        binding.switchNumber.onClick {
            Kernel.reset()
            refreshUi()
            switchView(KeyBordEnum.Number)
        }
        binding.ce.onClick {
            Kernel.reset()
            refreshUi()
            switchView(KeyBordEnum.English26)
        }
        // Space commits the first candidate when there is one; otherwise it inserts a plain space.
        binding.space.onClick {
            if (adapter.data.isNotEmpty()) {
                onItemSelect(0)
            } else {
                toInput(" ")
            }
        }
        setDeleteClick()

        binding.leftDomain.onClick {
            inputKeyCode(KeyEvent.KEYCODE_APOSTROPHE)
            refreshUi()
        }

        binding.enter.onClick {
            // With pinyin being composed, enter commits the typed letters with the separators
            // removed, e.g. "ni'hao" becomes "nihao".
            if (Kernel.wordsShowPinyin.isNotEmpty()) {
                toInput(Kernel.wordsShowPinyin.replace("'", ""))
                Kernel.reset()
                refreshUi()
            } else {
                bridge.onEnterInput()
            }
        }

        binding.btnDown.onClick {
            setSelectDockExpand()
        }
    }


    /**
     * Changed only by setSelectDockExpand; onItemSelect reads it to close the grid after a pick.
     */
    private var selectViewExpand = false
    private fun setSelectDockExpand() {
        selectViewExpand = !selectViewExpand
        // A negative scale flips the arrow vertically to show the open state.
        binding.btnDown.scaleY = if (selectViewExpand) -1f else 1f

        // 展开候选区时隐藏前三个之外的子View
        for (i in 0 until binding.root.childCount) {
            val childAt = binding.root.getChildAt(i)
            // Root children from index 3 on are hidden while the grid is open, so this depends on
            // the order of children in the layout.
            if (i > 2) {
                childAt.visOrGone(!selectViewExpand)
            }
        }

        val context = binding.toBeSelectList.context
        val layoutManager =
            if (selectViewExpand) {
                FlexboxLayoutManager(context).apply {
                    flexDirection = FlexDirection.ROW
                    justifyContent = JustifyContent.SPACE_BETWEEN
                    flexWrap = FlexWrap.WRAP
                    alignItems = AlignItems.STRETCH
                }
            } else {
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            }
        binding.toBeSelectList.layoutManager = layoutManager
        val p =
            (binding.toBeSelectList.layoutParams as ConstraintLayout.LayoutParams)
        // A height of 0 lets the top and bottom constraints set the height. When open, the list
        // reaches the parent's bottom; when closed, it stops at btnDown's bottom.
        p.height = 0
        if (selectViewExpand) {
            p.topToBottom = binding.tvCandidates.id
            p.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            p.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
            p.rightToLeft = binding.btnDown.id
        } else {
            p.topToBottom = binding.tvCandidates.id
            p.bottomToBottom = binding.btnDown.id
            p.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
            p.rightToLeft = binding.btnDown.id
        }
        binding.toBeSelectList.layoutParams = p
        // The adapter is told the mode so its items can lay out for the grid or the strip.
        adapter.setOrientation(selectViewExpand)
        // Collapsing drops the divider lines, and expanding adds one again.
        binding.toBeSelectList.run { while (itemDecorationCount > 0) removeItemDecorationAt(0) }
        if (selectViewExpand) {
            binding.toBeSelectList.addItemDecoration(
                BottomLineDecoration("#E6E7EB".toColorInt(), 1.dp)
            )
        }
    }

    private fun setDeleteClick() {
        // Both jobs are captured by the listener and shared across its events. clickjob is the 300
        // ms hold timer; longClickjob is set only once repeated deleting starts.
        var clickjob: Job? = null
        var longClickjob: Job? = null
        binding.delete.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.isPressed = true
                    // Cleared on each press so the job from an earlier hold cannot make this press
                    // skip the tap action.
                    clickjob = null
                    longClickjob = null
                    clickjob = bridge.lifecycleScope.timerMs(300) {
                        // After 300 ms, a hold deletes from the composition when candidates exist,
                        // otherwise from the editor text if externalCanDelete allows it.
                        if (Kernel.candidates.isNotEmpty()) {
                            longClickjob = loopDeleteMyWords()
                        } else if (externalCanDelete()) {
                            longClickjob = loopDeleteEditText()
                        }
                    }
                }
                MotionEvent.ACTION_UP -> {
                    v.isPressed = false
                    clickjob?.cancel()
                    longClickjob?.cancel()
                    // A null longClickjob means no repeat ever started, so the release counts as
                    // one tap. After a hold, the cancelled job is non-null and the tap is skipped.
                    // If the timer fired but neither branch started a job, this still counts as a
                    // tap.
                    longClickjob?: run {
                        clickFeedback()
                        if (Kernel.candidates.isEmpty()) {
                            externalDelete()
                        } else {
                            Kernel.deleteAction()
                            refreshUi()
                        }
                    }
                }
                // Cancel stops any pending or running deletion without the tap action.
                MotionEvent.ACTION_CANCEL -> {
                    v.isPressed = false
                    clickjob?.cancel()
                    longClickjob?.cancel()
                }
            }
            // Returning true consumes every touch event on the delete key.
            true
        }
    }

    /**
     * Every 50 ms this deletes one Kernel step and refreshes while candidates remain. The block's
     * last value reports whether candidates are still left.
     */
    private fun loopDeleteMyWords() : Job {
        return (bridge.lifecycleScope.timerMsLoop(50, true) {
            if (Kernel.candidates.isNotEmpty()) {
                clickFeedback()
                Kernel.deleteAction()
                refreshUi()
            }
            Kernel.candidates.isNotEmpty()
        })
    }
}
