/*
 * An English QWERTY soft keyboard whose letter rows are built in code and sized from the screen
 * width. Each letter press sends a key code to the Kernel engine and appends the letter to the
 * composing string shown in the editor. Candidates appear in the adapter's list, and space or
 * enter picks the first one when any exist. The view keeps its own case flag, composing string and
 * expand flag, and copies the case into the CustomConstant flags the engine reads. The delete key
 * handles both a single tap and a 300 ms hold that repeats.
 */
package com.lanlazo.androidinput.keyBord.keyboardView

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.toColorInt
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.lanlazo.androidinput.R
import com.lanlazo.androidinput.context as appContext
import com.lanlazo.androidinput.databinding.YhKeyboardPy26ViewBinding
import com.lanlazo.androidinput.decoration.BottomLineDecoration
import com.lanlazo.androidinput.keyBord.adapter.ToBeSelectAdapter
import com.lanlazo.androidinput.keyBord.keyBordType.KeyBordEnum
import com.lanlazo.androidinput.keyBord.keyboardView.base.KeyBordBaseView
import com.lanlazo.androidinput.keyBord.keyboardView.base.KeyBordViewBridge
import com.lanlazo.androidinput.keyBord.util.clickFeedback
import com.lanlazo.androidinput.keyBord.util.dp
import com.lanlazo.androidinput.keyBord.util.dpFloat
import com.lanlazo.androidinput.keyBord.util.load
import com.lanlazo.androidinput.keyBord.util.onClick
import com.lanlazo.androidinput.keyBord.util.onItemClick
import com.lanlazo.androidinput.keyBord.util.onUpDown
import com.lanlazo.androidinput.keyBord.util.timerMs
import com.lanlazo.androidinput.keyBord.util.timerMsLoop
import com.lanlazo.androidinput.keyBord.util.visOrGone
import com.lanlazo.androidinput.keyBord.util.visOrInVis
import com.lanlazo.androidinput.util.inflateAutoSize
import com.lanlazo.androidinput.util.keyBoardDark
import com.lanlazo.androidinput.util.keyBoardLight
import com.lanlazo.androidinput.view.BtnBubble
import com.valmetia.imemodule.application.CustomConstant
import com.valmetia.inputmethod.core.Kernel
import kotlinx.coroutines.Job

@SuppressLint("ClickableViewAccessibility", "InflateParams", "SetTextI18n")
class English26View(bridge: KeyBordViewBridge) : KeyBordBaseView(bridge) {
    override val keyBordEnum: KeyBordEnum
        get() = KeyBordEnum.English26

    /**
     * The binding is inflated on first use, and at that point the enter text view and enter image
     * are handed to the bridge as a pair.
     */
    override val binding: YhKeyboardPy26ViewBinding by lazy {
        YhKeyboardPy26ViewBinding::class.inflateAutoSize(bridge.layoutInflater).apply {
            bridge.observerEnterType(enter to enterImg)
        }
    }

    /**
     * Shows the current case icon. initView adds it to leftDomain, and setUpLowerCase swaps its
     * drawable.
     */
    private val leftView by lazy { ImageView(appContext).apply { setImageResource(R.drawable.letter_lowercase) } }

    // 是否是小写
    private var lowercase: Boolean = true

    // 待拼音组合字符串
    private var composingText = ""

    /**
     * Created on first access, which also attaches it to toBeSelectList and routes item taps to
     * onItemSelect, so no separate setup call is needed.
     */
    private val adapter: ToBeSelectAdapter by lazy {
        ToBeSelectAdapter().apply {
            binding.toBeSelectList.adapter = this
            onItemClick { onItemSelect(it) }
        }
    }

    override fun onCreate() {
        initView()
        initListener()
    }

    private fun initView() {
        binding.ce.load(R.drawable.ce_switch_)
        // 键盘边界
        val padding = 10.dp
        // 总宽度
        val w = (Resources.getSystem().displayMetrics.widthPixels - padding * 2)
        val margin = 5.dp
        // 每个按键宽度
        val item = (w - 9 * margin) / 10
        // 加载每行字
        binding.l1.containerAddChild(item, margin, "QWERTYUIOP")
        binding.l2.containerAddChild(item, margin, "ASDFGHJKL")
        binding.l3.containerAddChild(item, margin, "ZXCVBNM")
        // This is the width of each side key (case toggle and delete) flanking the seven-letter
        // row, less one gap each. With the numbers above it is (1020 − 616 − 90) / 2 − 15 = 142
        // px.
        val l3Width = (w - item * 7 - margin * 6) / 2 - margin
        listOf(
            binding.leftDomain,
            binding.delete
        ).forEach {
            val p = it.layoutParams
            p.width = l3Width
            it.layoutParams = p
        }
        (l3Width - 21.dp).div(2).apply {
            binding.delete.setPadding(this, 0, this, 0)
        }
        binding.enter.setTextColor("#333333".toColorInt())
        binding.leftDomain.addView(leftView)
        initUi()
    }

    private fun initUi() {
        listOf(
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

    private fun LinearLayout.containerAddChild(
        itemWidth: Int, itemMargin: Int, value: String
    ) {
        // Labels start lowercase to match the initial lowercase = true. setUpLowerCase later
        // rewrites them in place.
        value.map { it.toString().lowercase() }.forEachIndexed { index, char ->
            val view = TextView(appContext).apply {
                text = char
                setTextSize(TypedValue.COMPLEX_UNIT_PX, 22.dpFloat)
                setTextColor(Color.BLACK)
                gravity = Gravity.CENTER
            }
            view.keyBoardLight(5.dpFloat)
            view.layoutParams = LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                // The first key has no left margin, so a row measures exactly itemWidth × n +
                // itemMargin × (n − 1).
                setMargins(if (index > 0) itemMargin else 0, 0, 0, 0)
            }
            // The bubble is built per key and only on that key's first press.
            val bubble by lazy {
                BtnBubble(bridge.layoutInflater, bridge.binding.root, view)
            }
            view.onUpDown {
                when (it.action) {
                    MotionEvent.ACTION_DOWN -> {
                        view.setBackgroundResource(R.drawable.select_all_4r)
                        bubble.show()
                    }

                    // The key code is sent before the composing text grows. If uppercase is on,
                    // the keyboard then flips back to lowercase, so a shift applies to one letter
                    // only.
                    MotionEvent.ACTION_UP -> {
                        // The label may be uppercase here, and inputKeyCode uppercases it before
                        // the lookup.
                        inputKeyCode(view.text.toString())
                        composingText(view.text.toString())
                        view.setBackgroundResource(R.drawable.select_letter_white1)
                        bubble.hide()
                        if (!lowercase) {
                            setUpLowerCase()
                        }
                    }

                    // A cancelled touch sends nothing but still hides the bubble and undoes a
                    // pending shift.
                    MotionEvent.ACTION_CANCEL -> {
                        view.setBackgroundResource(R.drawable.select_letter_white1)
                        bubble.hide()
                        if (!lowercase) {
                            setUpLowerCase()
                        }
                    }
                }
            }
            addView(view)
        }
    }

    private fun initListener() {
        setDeleteClick()
        binding.comma.text = ","
        binding.period.text = "."
        listOf(
            binding.comma, binding.period
        ).forEach {
            it.onClick {
                // Any pending composing text is committed ahead of the punctuation mark.
                commitText(it.text.toString())
            }
        }
        binding.symbolSwitch.onClick { switchView(KeyBordEnum.Symbol) }
        binding.space.onClick {
            // While candidates are listed, space picks the first one instead of inserting a space.
            // Otherwise the composing text is committed with a trailing space.
            if (adapter.data.isNotEmpty()) {
                onItemSelect(0)
            } else {
                commitText(" ")
            }
        }
        binding.enter.onClick {
            // Enter reaches bridge.onEnterInput only when no candidate is waiting.
            if (adapter.data.isNotEmpty()) {
                onItemSelect(0)
            } else {
                bridge.onEnterInput()
            }
        }
        binding.switchNumber.onClick {
            switchView(KeyBordEnum.Number)
        }
        binding.ce.onClick {
            bridge.returnView()
        }

        // The view's case is flipped first, so setEngineLowerCase then copies the new state into
        // both engine flags.
        binding.leftDomain.onClick { setUpLowerCase();setEngineLowerCase() }
        binding.btnDown.onClick { setSelectDockExpand() }
    }

    private fun setUpLowerCase() {
        // Every child of the three rows is cast to TextView and relabelled to match the new state.
        lowercase = !lowercase
        leftView.load(if (lowercase) R.drawable.letter_lowercase else R.drawable.letter_uppercase)
        listOf(binding.l1, binding.l2, binding.l3).forEach {
            it.children.forEach { view ->
                (view as TextView).text = if (lowercase) {
                    view.text.toString().lowercase()
                } else {
                    view.text.toString().uppercase()
                }
            }
        }
    }

    private fun refreshEngineLowerCase() {
        // The engine's uppercase flags are cleared only when no candidates are shown, the view is
        // lowercase and the engine flag still says uppercase. This keeps the engine from staying
        // in caps after a one-shot shift.
        if (adapter.data.isEmpty() && lowercase && CustomConstant.isEnglishUpperCase) {
            setEngineLowerCase()
        }
    }

    private fun setEngineLowerCase() {
        CustomConstant.isEnglishUpperCase = !lowercase
        CustomConstant.isEnglishUpperLockCase = CustomConstant.isEnglishUpperCase
    }


    private fun setDeleteClick() {
        // Both jobs are captured by the touch listener, so they persist between the down and up
        // events of one press.
        var longPressJob: Job? = null
        var loopDeleteJob: Job? = null

        binding.delete.setOnTouchListener { v, e ->
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.setBackgroundResource(R.drawable.select_all_8r)
                    longPressJob = null
                    loopDeleteJob = null
                    // After a 300 ms hold, the repeat mode is chosen. With engine candidates
                    // present, letters are removed from the composing input. Otherwise, if
                    // externalCanDelete allows it, text is removed from the editor. If neither
                    // holds, loopDeleteJob stays null and the release acts as a single tap.
                    longPressJob = bridge.lifecycleScope.timerMs(300L) {
                        when {
                            Kernel.candidates.isNotEmpty() -> {
                                loopDeleteJob = loopDeleteMyWords()
                            }

                            externalCanDelete() -> {
                                loopDeleteJob = loopDeleteEditText()
                            }
                        }
                    }
                }

                MotionEvent.ACTION_UP -> {
                    v.setBackgroundResource(R.drawable.select_key_gray1)
                    longPressJob?.cancel()
                    loopDeleteJob?.cancel()
                    // A non-null loopDeleteJob means the repeat already ran, so lifting the finger
                    // only stops it and deletes nothing more.
                    if (loopDeleteJob != null) {
                        return@setOnTouchListener true
                    }
                    clickFeedback()
                    // A tap with no engine candidates deletes in the editor. Otherwise one letter
                    // is trimmed from both the composing string and the engine, and the candidates
                    // are redrawn.
                    if (Kernel.candidates.isEmpty()) {
                        externalDelete()
                        return@setOnTouchListener true
                    }
                    backSpaceComposingText()
                    Kernel.deleteAction()
                    wordsRefresh()
                }

                // A cancel stops any hold timer or repeat without deleting.
                MotionEvent.ACTION_CANCEL -> {
                    v.setBackgroundResource(R.drawable.select_key_gray1)
                    longPressJob?.cancel()
                    loopDeleteJob?.cancel()
                }
            }
            // Every event is consumed, so no separate click handling runs on delete.
            true
        }
    }


    private fun wordsRefresh() {
        // The arrow is made invisible rather than gone, so the list's constraint to it stays
        // valid. The top dock is shown only while the candidate list is empty.
        binding.btnDown.visOrInVis(Kernel.candidates.isNotEmpty())
        adapter.refreshList()
        bridge.candidatesRefresh()
        bridge.topDock.root.visOrGone(adapter.data.isEmpty())
        refreshEngineLowerCase()
    }


    private fun inputKeyCode(value: String) {
        // The letter's position in this QWERTY-ordered string selects the key code at the same
        // position in the array below. For example, "e" becomes "E" at index 2, which gives
        // KEYCODE_E. The value must be one of the 26 letters, since indexOf gives −1 for anything
        // else.
        val list = "QWERTYUIOPASDFGHJKLZXCVBNM".map { it.toString() }
        val upperLetter = value.uppercase()
        val keyIndex = list.indexOf(upperLetter)
        inputKeyCode(
            arrayOf(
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
            )[keyIndex]
        )
        refreshUi()
    }

    private fun refreshUi() {

        // These are the same steps as wordsRefresh, run after each key press and each repeat
        // delete.
        binding.btnDown.visOrInVis(Kernel.candidates.isNotEmpty())
        adapter.refreshList()
        bridge.candidatesRefresh()
        bridge.topDock.root.visOrGone(adapter.data.isEmpty())
        refreshEngineLowerCase()
    }

    private fun onItemSelect(position: Int) {
        // Space and enter pass position 0 here, and list taps pass the tapped row.
        toInput(adapter.data[position].text)
        refreshState()
    }

    private fun refreshState() {
        // The composing string is cleared every time. The engine is reset and the UI redrawn only
        // if candidates were showing, and an expanded list is collapsed again.
        composingText = ""
        if (adapter.data.isNotEmpty()) {
            Kernel.reset()
            refreshUi()
            if (selectViewExpand) {
                setSelectDockExpand()
            }
        }
    }

    // 选词条是否展开
    private var selectViewExpand: Boolean = false
    private fun setSelectDockExpand() {
        selectViewExpand = !selectViewExpand
        // A scaleY of −1 flips the arrow vertically to show the expanded state.
        binding.btnDown.scaleY = if (selectViewExpand) -1f else 1f
        for (i in 0 until binding.root.childCount) {
            val v = binding.root.getChildAt(i)
            // When expanded, the root's children after the third are hidden so the candidate grid
            // can take their space.
            if (i > 2) {
                v.visOrGone(!selectViewExpand)
            }
        }
        // 根据单双行展开
        with(binding.toBeSelectList) {
            if (selectViewExpand) {
                val flexBoxLayoutManager = FlexboxLayoutManager(context)
                flexBoxLayoutManager.flexDirection = FlexDirection.ROW
                flexBoxLayoutManager.justifyContent = JustifyContent.SPACE_BETWEEN
                flexBoxLayoutManager.flexWrap = FlexWrap.WRAP
                flexBoxLayoutManager.alignItems = AlignItems.STRETCH
                this.layoutManager = flexBoxLayoutManager
            } else {
                this.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            }
        }
        val layoutParams = binding.toBeSelectList.layoutParams as ConstraintLayout.LayoutParams
        // binding.toBeSelectList 高度
        layoutParams.height = 0
        if (selectViewExpand) {
            layoutParams.topToBottom = binding.tvCandidates.id
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.rightToLeft = binding.btnDown.id
        } else {
            layoutParams.topToBottom = binding.tvCandidates.id
            layoutParams.bottomToBottom = binding.btnDown.id
            layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.rightToLeft = binding.btnDown.id
        }
        binding.toBeSelectList.layoutParams = layoutParams
        adapter.setOrientation(selectViewExpand)
        // Collapsing drops the divider lines, and expanding adds one again.
        binding.toBeSelectList.run { while (itemDecorationCount > 0) removeItemDecorationAt(0) }
        if (selectViewExpand) {
            val colorInt = "#E6E7EB".toColorInt()
            binding.toBeSelectList.addItemDecoration(BottomLineDecoration(colorInt, 1.dp))
        }
    }


    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // When the keyboard is hidden with letters still composing, committing an empty string
        // commits those letters, so they are not left half-typed.
        if (composingText.isNotEmpty() && visibility != View.VISIBLE) {
            commitText("")
        }
    }


    /**
     * This runs every 50 ms during a held delete. The block's last expression tells the loop
     * helper whether the engine still has candidates after the step.
     */
    private fun loopDeleteMyWords() = bridge.lifecycleScope.timerMsLoop(
        50, true
    ) {
        if (Kernel.candidates.isNotEmpty()) {
            clickFeedback()
            backSpaceComposingText()
            Kernel.deleteAction()
            refreshUi()
        }
        Kernel.candidates.isNotEmpty()
    }

    /**
     * 删除待拼音英文串末尾字符并刷新
     */
    private fun backSpaceComposingText() {
        // dropLast on an empty string returns an empty string, so extra backspaces leave the
        // composing string empty.
        composingText = composingText.dropLast(1)
        bridge.inputConnection.setComposingText(composingText, composingText.length)
    }

    /**
     * 添加文字到待拼音英文串上面并刷新
     */
    private fun composingText(text: String) {
        composingText += text
        bridge.inputConnection.setComposingText(composingText, composingText.length)
    }


    /**
     * 将待拼音英文串连同文字一起上屏
     */
    private fun commitText(text: String) {
        // The pending composing string goes in front of the given text. For example, "hel" plus
        // "," sends "hel,". refreshState then clears the composing string.
        toInput(composingText + text)
        refreshState()
    }
}
