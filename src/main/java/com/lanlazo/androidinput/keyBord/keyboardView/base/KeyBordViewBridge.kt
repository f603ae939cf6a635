/*
 * Builds and drives the keyboard panel of the input method: it inflates one container, stacks
 * every keyboard view in a frame layout with only one visible, and hosts a top dock whose four
 * buttons toggle matching panels. onCreateInputView must run first, because it publishes the
 * static instance, installs the insets listener and dock listeners, and restores the keyboard
 * stored in Spf. Keyboard changes go through a back stack whose last entry is the keyboard on
 * screen, and switchView saves that choice and re-initialises the Kernel schema when it changes.
 * The class also adapts height to orientation and system bars, relabels the enter key from the
 * EditorInfo, and shows a fading toast.
 */
package com.lanlazo.androidinput.keyBord.keyboardView.base

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.res.Configuration
import android.graphics.Color
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.ExtractedText
import android.view.inputmethod.ExtractedTextRequest
import android.view.inputmethod.InputConnection
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.lifecycle.LifecycleCoroutineScope
import com.lanlazo.androidinput.R
import com.lanlazo.androidinput.context
import com.lanlazo.androidinput.aiReply.AiKeyBordView
import com.lanlazo.androidinput.databinding.YhKeyboardContainerBinding
import com.lanlazo.androidinput.databinding.YhKeyboardTopDockBinding
import com.lanlazo.androidinput.keyBord.dockView.BaseDock
import com.lanlazo.androidinput.keyBord.dockView.ClipBorderView
import com.lanlazo.androidinput.keyBord.dockView.EmojiView
import com.lanlazo.androidinput.keyBord.dockView.KeyBordTypeView
import com.lanlazo.androidinput.keyBord.dockView.MenuView
import com.lanlazo.androidinput.keyBord.keyBordType.KeyBordEnum
import com.lanlazo.androidinput.keyBord.keyboardView.English26View
import com.lanlazo.androidinput.keyBord.keyboardView.NumberView
import com.lanlazo.androidinput.keyBord.keyboardView.Py26View
import com.lanlazo.androidinput.keyBord.keyboardView.PyKeyBordView
import com.lanlazo.androidinput.keyBord.keyboardView.symbol.SymbolView
import com.lanlazo.androidinput.keyBord.util.Spf
import com.lanlazo.androidinput.keyBord.util.dp
import com.lanlazo.androidinput.keyBord.util.dpFloat
import com.lanlazo.androidinput.keyBord.util.gone
import com.lanlazo.androidinput.keyBord.util.onClick
import com.lanlazo.androidinput.keyBord.util.visible
import com.lanlazo.androidinput.keyBord.util.visOrGone
import com.lanlazo.androidinput.keyBord.util.visOrInVis
import com.lanlazo.androidinput.util.inflateAutoSize
import com.lanlazo.androidinput.util.setGradientColor
import com.lanlazo.androidinput.util.setRadiusBackground
import com.valmetia.inputmethod.core.Kernel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.max

/**
 * 键盘管理类
 */
@SuppressLint("ClickableViewAccessibility")
abstract class KeyBordViewBridge {

    abstract val lifecycleScope: LifecycleCoroutineScope
    abstract val layoutInflater: LayoutInflater
    abstract val inputConnection: InputConnection
    abstract fun onEnterInput()
    /**
     * Called by the top dock's down button.
     */
    abstract fun foldKeyBorder()


    companion object {
        // Set in onCreateInputView; until then String.toast finds null and shows nothing.
        var instance: KeyBordViewBridge? = null
    }

    /**
     * Inflated on first access, since layoutInflater is supplied by the subclass.
     */
    val binding: YhKeyboardContainerBinding by lazy {
        YhKeyboardContainerBinding::class.inflateAutoSize(layoutInflater)
    }

    val topDock: YhKeyboardTopDockBinding = binding.topDock

    /**
     * 顶部按钮 dock
     */
    private val btnList by lazy {
        // Index order must match topDockList: the button at index i toggles the panel at index i
        // in onTopDockItemClick.
        arrayOf<ImageView>(
            binding.topDock.btnMenu,
            binding.topDock.btnKeyTypeSwitch,
            binding.topDock.btnEmoji,
            binding.topDock.btnClipBord,
        )
    }

    /**
     * 顶部 dock item
     */
    private val topDockList by lazy {
        arrayOf<BaseDock>(
            MenuView(this),
            KeyBordTypeView(this),
            EmojiView(this),
            ClipBorderView(this),
        )
    }

    /**
     * 顶部 dock 当前显示索引
     */
    private var currentTopDockIndex: Int? = null

    /**
     * 当前是否为匹配编辑框键盘类型
     */
    private var isMateInputType = false

    /**
     * 回车键视图列表
     */
    private val enterViewList = mutableListOf<Pair<TextView, ImageView>>()

    /**
     * 键盘视图列表
     */
    private val viewList by lazy {
        // The first access adds each view's root to frameLayout, hides it and calls onCreate;
        // switchView then shows the one whose keyBordEnum matches the target.
        arrayOf<KeyBordBaseView>(
            PyKeyBordView(this),
            NumberView(this),
            Py26View(this),
            English26View(this),
            SymbolView(this),
            AiKeyBordView(this)
        ).onEach {
            binding.frameLayout.addView(it.binding.root)
            it.setVisibility(View.GONE)
            it.onCreate()
        }
    }

    /**
     * 键盘切换路径 支持页面回退
     */
    private val returnViewList = ArrayDeque<KeyBordEnum>()

    /**
     * 创建键盘View 初始化了很多逻辑
     */
    fun onCreateInputView(): View {
        // Set before anything else so toasts raised during setup can reach this bridge.
        instance = this
        updateKeyboardHeightForOrientation()
        viewBottomPaddingSet()
        setTopDockListener()
        setKeyBordBg()
        initUi()
        // A view can have only one parent, so on a repeat call the container is detached from its
        // old parent before it is returned for attaching again.
        binding.container.parent?.let{if (it is ViewGroup){it.removeView(binding.container)} }
        // Restores the last keyboard; if it is already on top of the back stack the call returns
        // early and visibility is left as it was.
        switchKeyBordListener(Spf.keyBordType)
        return binding.container
    }

    /**
     * 根据屏幕方向更新键盘高度
     */
    private fun updateKeyboardHeightForOrientation() {
        val config = context.resources.configuration
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横向：设置为屏幕高度的一半
            val screenHeight = context.resources.displayMetrics.heightPixels
            // For example, a 1000 px high screen gives a 500 px keyboard area; the insets listener
            // later overrides this with its own sizes unless a manual height is set.
            val landscapeHeight = (screenHeight * 0.5).toInt()
            binding.frameLayout.updateLayoutParams {
                height = landscapeHeight
            }
            // 隐藏候选词区域
            binding.tvCandidates.gone()
        } else {
            // 竖向：恢复默认高度
            binding.frameLayout.updateLayoutParams {
                height = 300.dp
            }
            // 显示候选词区域
            binding.tvCandidates.visible()
        }
    }

    private fun initUi() {
        listOf<View>(
            binding.topDock.btnMenu,
            binding.topDock.btnKeyTypeSwitch,
            binding.topDock.btnEmoji,
            binding.topDock.btnClipBord,
        ).forEach {
            // White rounded backgrounds, the same look as the unselected state set in
            // onTopDockItemClick.
            it.setRadiusBackground("#FFFFFF", 36.dpFloat)
        }
    }

    fun onDestroyInputView() {
        viewList.forEach {
            it.onDestroy()
        }
        topDockList.forEach {
            it.onDestroy()
        }
    }


    /**
     * 注册回车键视图 编辑框变化时更新
     */
    fun observerEnterType(pair: Pair<TextView, ImageView>) {
        // Pairs are never removed, so every registered enter key keeps being relabelled by
        // mateEnter; a pair added twice is updated twice.
        enterViewList.add(pair)
    }

    /**
     * 编辑框改变 处理回车键变化逻辑
     */
    fun mateEnter(attribute: EditorInfo?) {
        // 多行输入框始终显示换行
        val action = if (((attribute?.inputType ?: 0) and InputType.TYPE_TEXT_FLAG_MULTI_LINE) == 0) {
            (attribute?.imeOptions ?: 0) and EditorInfo.IME_MASK_ACTION
        } else {
            // Multi-line fields force action 0, which falls to newline; for example, a multi-line
            // field with IME_ACTION_SEARCH still shows newline.
            0
        }
        // Unspecified, none and previous fall through to newline.
        val enterLabel = when (action) {
            EditorInfo.IME_ACTION_GO -> context.getString(R.string.go)
            EditorInfo.IME_ACTION_SEARCH -> context.getString(R.string.search)
            EditorInfo.IME_ACTION_SEND -> context.getString(R.string.send)
            EditorInfo.IME_ACTION_NEXT -> context.getString(R.string.next)
            EditorInfo.IME_ACTION_DONE -> context.getString(R.string.complete)
            else -> context.getString(R.string.newLine)
        }
        for ((textView, enterImageView) in enterViewList) {
            textView.text = enterLabel
            // Newline keeps the gray key with its icon; any other action shows a text-only orange
            // key.
            if (enterLabel == context.getString(R.string.newLine)) {
                textView.setTextColor(Color.parseColor("#333333"))
                enterImageView.visible()
                textView.setBackgroundResource(R.drawable.select_key_gray1)
            } else {
                textView.setTextColor(Color.WHITE)
                enterImageView.gone()
                textView.setBackgroundResource(R.drawable.yh_key_orange_bg1)
            }
        }
    }

    /**
     * 编辑框类型变化
     */
    fun mateInputType(attribute: EditorInfo?) {
        attribute?.let {
            val inputType = it.inputType
            val inputClass = inputType and InputType.TYPE_MASK_CLASS
            val inputVariation = inputType and InputType.TYPE_MASK_VARIATION
            // Order matters: number and phone classes are checked first, then text passwords, then
            // the numeric password variation.
            when {
                inputClass == InputType.TYPE_CLASS_NUMBER
                        || inputClass == InputType.TYPE_CLASS_PHONE -> {
                    switchKeyBordListener(KeyBordEnum.Number, true)
                }

                inputClass == InputType.TYPE_CLASS_TEXT
                        && inputVariation == InputType.TYPE_TEXT_VARIATION_PASSWORD -> {
                    switchKeyBordListener(KeyBordEnum.English26, true)
                }

                inputVariation == InputType.TYPE_NUMBER_VARIATION_PASSWORD -> {
                    switchKeyBordListener(KeyBordEnum.English26, true)
                }

                // No rule matched and the current keyboard had been forced by an earlier field
                // type, so it steps back to the previous keyboard.
                isMateInputType -> {
                    returnView()
                }
            }
        }
    }

    /**
     * 切换键盘
     */
    fun switchKeyBordListener(target: KeyBordEnum, isMateInputType: Boolean = false) {
        // Re-selecting the keyboard on top does nothing, and isMateInputType keeps its old value.
        if (returnViewList.lastOrNull() == target) return
        // 移除已经存在的key 保证返回的顺序
        if (returnViewList.contains(target)){
            returnViewList.remove(target)
        }
        returnViewList.add(target)
        switchView(target, isMateInputType)
    }

    /**
     * 返回上级键盘
     */
    fun returnView() {
        // A lone non-Py entry gets Py inserted beneath it, so back from [English26] lands on Py.
        if (returnViewList.size == 1 && returnViewList.first() != KeyBordEnum.Py){
            returnViewList.addFirst(KeyBordEnum.Py)
        }
        // An empty stack or a lone Py has nowhere to go back to.
        if (returnViewList.size < 2) {
            return
        }
        returnViewList.removeLast()
        val keyBordEnum = returnViewList.last()
        switchView(keyBordEnum, false)
    }


    /**
     * 键盘切换
     * @param keyBordEnum target key bord view
     */
    private fun switchView(keyBordEnum: KeyBordEnum, isMateInputType: Boolean) {
        // Remembers whether this keyboard was picked from the field type; mateInputType reads it
        // to decide when to go back.
        this.isMateInputType = isMateInputType
        viewList.forEach {
            it.setVisibility(if (keyBordEnum == it.keyBordEnum) View.VISIBLE else View.GONE)
        }
        // The dock is hidden on the Symbol and Ai keyboards.
        binding.topDock.root.visOrGone( keyBordEnum != KeyBordEnum.Symbol && keyBordEnum != KeyBordEnum.Ai)
        // Landscape keeps the candidate row hidden, as updateKeyboardHeightForOrientation set it.
        binding.tvCandidates.visOrGone(keyBordEnum != KeyBordEnum.Ai
                && context.resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE)
        // Saves the choice and reloads the Kernel schema only when the stored type differs, so
        // restoring the saved keyboard at startup does not reload it.
        if (Spf.keyBordType != keyBordEnum) {
            Spf.keyBordType = keyBordEnum
            Kernel.initImeSchema(keyBordEnum.toRimeModeString(), Spf.isFanTiMode)
        }
    }

    /**
     * Last bottom padding computed by the insets listener, never below 50.
     */
    var bottomGestureInset = 0

    /**
     * 手动设置键盘高度后，禁止 insets 覆盖
     */
    fun setKeyBordHeight(height: Int) {
        // The flag makes the insets listener return without resizing, so this height stays until
        // resetKeyBordHeight.
        isManualHeightSet = true
        binding.frameLayout.updateLayoutParams {
            this.height = height
        }
    }


    /**
     * 重置键盘高度，恢复根据 insets 自动计算
     */
    fun resetKeyBordHeight() {
        isManualHeightSet = false
        // Asks for a new insets dispatch so the listener can recompute the height.
        ViewCompat.requestApplyInsets(binding.root)
    }

    // 标记是否被手动设置了高度
    private var isManualHeightSet = false

    /**
     * 键盘底部间距 适配屏幕向上TAB键盘高度
     */
    private fun viewBottomPaddingSet() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            if (isManualHeightSet) {
                return@setOnApplyWindowInsetsListener WindowInsetsCompat.CONSUMED
            }
            val navBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Raw pixels with a floor of 50: a 126 px navigation bar gives 126, a 24 px gesture
            // bar gives 50.
            val fixGesturePadding = max(
                navBarInsets.bottom,
                50
            ) // 保证最小值为50
            bottomGestureInset = fixGesturePadding
            val config = v.context.resources.configuration
            if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                val screenHeight = v.context.resources.displayMetrics.heightPixels
                // Landscape uses 0.7 of the screen height here, against 0.5 in
                // updateKeyboardHeightForOrientation; whichever runs later wins.
                val landscapeHeight = (screenHeight * 0.7).toInt()
                binding.frameLayout.updateLayoutParams {
                    this.height = landscapeHeight
                }
            } else {
                binding.frameLayout.updateLayoutParams {
                    // Portrait keeps 300dp of keys and adds the padding below, for example 300.dp
                    // + 126.
                    this.height = 300.dp + fixGesturePadding
                }
            }
            viewList.forEach {
                // Each keyboard view gets the same padding so it can lay out its own bottom edge.
                it.onBottomHeight(fixGesturePadding)
            }
            binding.topDockContainer.updatePadding(bottom = fixGesturePadding)
            // Consumed, so child views receive no further insets.
            return@setOnApplyWindowInsetsListener WindowInsetsCompat.CONSUMED
        }
    }

    /**
     * 顶部 dock 点击监听
     */
    private fun setTopDockListener() {
        binding.topDock.btnDown.onClick { foldKeyBorder() }
        // Returning true consumes every touch on the dock area so it does not reach views behind
        // it.
        binding.topDockContainer.setOnTouchListener { _, _ -> true }
        btnList.onEachIndexed { index, dockBtn ->
            val dockItem = topDockList[index].child().apply {
                (this.parent as? ViewGroup)?.removeView(this)
            }
            binding.topDockContainer.addView(dockItem)
            dockBtn.onClick {
                onTopDockItemClick(index)
            }
        }
        binding.topDock.btnLy.onClick {// AI
            // Any open panel is closed before switching, so the frame with the AI keyboard becomes
            // visible again.
            closeDockMenu()
            switchKeyBordListener(KeyBordEnum.Ai,false)
        }
    }

    fun onTopDockItemClick(index: Int) {
        val view = btnList[index]
        val dockItem = topDockList[index].child()
        // All panels are hidden first, so at most one is shown afterwards.
        topDockList.forEach {
            it.child().gone()
        }
        // A new index shows its panel, calls switchMe and greys only its button; the same index
        // again hides the panel, whitens the button and sets the index to null.
        currentTopDockIndex = if (currentTopDockIndex == null || currentTopDockIndex != index) {
            dockItem.visOrGone(true)
            topDockList[index].switchMe()
            btnList.onEachIndexed { btnIndex, btnView ->
                btnView.setRadiusBackground(
                    if (btnIndex != index) "#FFFFFF" else "#E9EBEC",
                    36.dpFloat
                )
            }
            index
        } else {
            dockItem.visOrGone(false)
            view.setRadiusBackground("#FFFFFF", 36.dpFloat)
            null
        }
        // The container stays visible only while one of its children is visible.
        binding.topDockContainer.visOrGone(binding.topDockContainer.children.any { it.isVisible })
        // INVISIBLE rather than GONE, so the keyboard keeps its space while a panel covers it.
        binding.frameLayout.visOrInVis(currentTopDockIndex == null)
    }

    fun closeDockMenu() {
        currentTopDockIndex?.let {
            // Clicking the open index again takes the close path of the toggle.
            onTopDockItemClick(it)
        }
    }

    private var toastJob: Job? = null

    fun candidatesRefresh(){
        binding.tvCandidates.text = Kernel.wordsShowPinyin
    }
    fun toast(string: String) {
        val toastView = binding.toast
        // A toast already showing causes the new message to be dropped, not queued.
        if (toastView.isVisible) return
        toastJob?.cancel()
        // Any earlier job is cancelled so that only one coroutine animates the view.
        toastJob = lifecycleScope.launch {
            // 取消残留动画
            toastView.animate().setListener(null).cancel()
            toastView.clearAnimation()
            // 设置文本内容
            toastView.text = string
            // 重置初始状态
            toastView.alpha = 0f
            // Alpha is set to 0 before the view is made visible, so the text does not flash at
            // full opacity.
            toastView.visibility = View.VISIBLE
            // 淡入动画
            toastView.animate()
                .alpha(1f)
                .setDuration(300)
                .start()
            //  停留2秒
            delay(2000L)
            //  再次取消残留动画
            toastView.animate().setListener(null).cancel()
            toastView.clearAnimation()
            // Fading out starts from full opacity whatever the fade-in reached.
            toastView.alpha = 1f
            //  淡出动画
            toastView.animate()
                .alpha(0f)
                .setDuration(300)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // Hiding the view at the end is what lets the next toast through the
                        // isVisible check.
                        toastView.visibility = View.GONE
                    }
                })
                .start()
        }
    }

    fun clearText() {
        val connection = inputConnection
        val extractedText: ExtractedText? =
            connection.getExtractedText(ExtractedTextRequest(), 0)
        // A null extraction or a null text counts as empty and nothing is deleted.
        val totalLength: Int = extractedText?.text?.length ?: 0
        if (totalLength <= 0) return
        // Deleting the full length on both sides of the cursor covers the whole text wherever the
        // cursor is; with "hello" and the cursor at 2, up to 5 before and 5 after removes all of
        // it.
        connection.deleteSurroundingText(totalLength, totalLength)
        // Committing an empty string replaces any composing text with nothing.
        connection.commitText("", 1)
    }

    private fun setKeyBordBg() {
        // Colour stops by position: flat #F0F1F5 up to about 27.7%, blending to #D1D3D9 by about
        // 90.5%, then flat to the end.
        binding.root.setGradientColor(
            arrayOf(
                Color.parseColor("#F0F1F5") to 0.0f,
                Color.parseColor("#F0F1F5") to 0.2768f,
                Color.parseColor("#D1D3D9") to 0.9051f,
                Color.parseColor("#D1D3D9") to 1.0f
            )
        )
    }
}

/**
 * Lets any string be shown with "text".toast through the current bridge; it is null and does
 * nothing when there is no instance.
 */
val String.toast: Unit?
    get() = KeyBordViewBridge.instance?.toast(this)
