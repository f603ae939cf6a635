/*
 * Builds the AI reply keyboard panel: a list of saved contacts, an input area filled from typing
 * or the clipboard, and buttons that ask AiKeyBorderViewState to generate replies, with overlay
 * panels for results, feedback, key-information prompts, app updates and login. setVisibility is
 * the entry point: with no userData it shows the login overlay; otherwise it runs a three-page
 * new-user guide once, then onLazyCreate once. onLazyCreate wires collectors and click handlers.
 * From then on the state's flows are collected on bridge.lifecycleScope and copied into binding
 * views, while clicks call state methods back. Keyboard height is shared with the bridge: the
 * guide and analysis mode raise it, and they call resetKeyBordHeight when they end.
 */
package com.lanlazo.androidinput.aiReply

import android.annotation.SuppressLint
import android.animation.ValueAnimator
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.recyclerview.widget.ItemTouchHelper
import com.google.gson.Gson
import com.lanlazo.androidinput.R
import com.lanlazo.androidinput.MainActivity
import com.lanlazo.androidinput.adapter.AiFeedbackGroupAdapter
import com.lanlazo.androidinput.adapter.AiReplayAnalysisModeAdapter
import com.lanlazo.androidinput.adapter.FemaleListAdapter
import com.lanlazo.androidinput.aiReply.user.UserCenter
import com.lanlazo.androidinput.aiReply.user.userData
import com.lanlazo.androidinput.context
import com.lanlazo.androidinput.databinding.AiKeyboardViewBinding
import com.lanlazo.androidinput.floatingWindow.AiModePick
import com.lanlazo.androidinput.keyBord.adapter.AiGenerateAdapter
import com.lanlazo.androidinput.keyBord.keyBordType.KeyBordEnum
import com.lanlazo.androidinput.keyBord.keyboardView.base.KeyBordBaseView
import com.lanlazo.androidinput.keyBord.keyboardView.base.KeyBordViewBridge
import com.lanlazo.androidinput.keyBord.keyboardView.base.toast
import com.lanlazo.androidinput.keyBord.util.ClipboardListenerManner
import com.lanlazo.androidinput.keyBord.util.clickFeedback
import com.lanlazo.androidinput.keyBord.util.collectScope
import com.lanlazo.androidinput.keyBord.util.dp
import com.lanlazo.androidinput.keyBord.util.dpFloat
import com.lanlazo.androidinput.keyBord.util.gone
import com.lanlazo.androidinput.keyBord.util.load
import com.lanlazo.androidinput.keyBord.util.onClick
import com.lanlazo.androidinput.keyBord.util.setRoundedCorners
import com.lanlazo.androidinput.keyBord.util.slideInFromBottom
import com.lanlazo.androidinput.keyBord.util.Spf
import com.lanlazo.androidinput.keyBord.util.timerMs
import com.lanlazo.androidinput.keyBord.util.timerMsLoop
import com.lanlazo.androidinput.keyBord.util.visible
import com.lanlazo.androidinput.keyBord.util.visOrGone
import com.lanlazo.androidinput.keyBorderDialog.HintDialog
import com.lanlazo.androidinput.netWork.HttpState
import com.lanlazo.androidinput.netWork.response.Female
import com.lanlazo.androidinput.platform.FlutterRoute
import com.lanlazo.androidinput.platform.PlatformChannel
import com.lanlazo.androidinput.util.inflateAutoSize
import com.lanlazo.androidinput.util.setGradientBackground
import com.lanlazo.androidinput.util.RecyclerViewMoveHelper
import com.valmetia.inputmethod.core.Kernel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Built only from a KeyBordViewBridge; the lint suppression covers the missing standard View
 * constructors.
 */
@SuppressLint("ViewConstructor")
class AiKeyBordView(
    private val keyBordViewBridge: KeyBordViewBridge
) : KeyBordBaseView(keyBordViewBridge) {

    /**
     * Inflated on first access, so the send-button observer and return view are registered exactly
     * once, whenever binding is first touched (onBottomHeight or setVisibility may come first).
     */
    override val binding: AiKeyboardViewBinding by lazy {
        AiKeyboardViewBinding::class.inflateAutoSize(keyBordViewBridge.layoutInflater).apply {
            bridge.observerEnterType(tvSend to enterImg)
            setReturnView(tvKeyView)
        }
    }
    /**
     * Guards onLazyCreate so collectors, listeners and the first requests are registered only
     * once, however often the panel is shown again.
     */
    private var isCreated = false
    /**
     * Keyboard height applied while an analysis-mode result is on screen; setVisibility reapplies
     * it on each show.
     */
    private var analysisViewHeight = 423.dp
    /**
     * True while aiReplyContent carries a non-empty analysis list; read by setVisibility and
     * aiReplayCollect to decide whether the height must be raised or reset.
     */
    private var isShowingAnalysisMode = false
    /**
     * Pushes the send button, the reply hint and the feedback submit button up by the bottom inset
     * value; the hint gets 14 dp extra, so value 30 px gives it 30 px + 14 dp.
     */
    override fun onBottomHeight(value: Int) {
        binding.tvSend.updateLayoutParams<MarginLayoutParams> {
            setMargins(0, 10.dp, 0, value)
        }
        binding.aiContent.aiHint.updateLayoutParams<MarginLayoutParams> {
            setMargins(marginStart, topMargin, marginEnd, value + 14.dp)
        }
        binding.aiFeedback.btnSubmit.updateLayoutParams<MarginLayoutParams> {
            setMargins(marginStart, topMargin, marginEnd, value)
        }
    }
    /**
     * A single adapter instance receives data patches, item height, drag moves and header
     * placeholders.
     */
    private val listAdapter = FemaleListAdapter()

    override val keyBordEnum = KeyBordEnum.Ai

    /**
     * Holds every flow collected in stateCollect; its coroutines run on the bridge's lifecycle
     * scope.
     */
    val state = AiKeyBorderViewState(bridge.lifecycleScope)

    /**
     * Collectors are attached before requestData and verifyAppUpdate start loading, so the UI is
     * already listening when results arrive.
     */
    private fun onLazyCreate() {
        stateCollect()
        setOnClick()
        requestData()
        MockDataUtil.mockFileInit
        initUi()
        loginView()
        state.verifyAppUpdate()
    }

    /**
     * Gives the send button a two-colour gradient with a 10 dp radius and rounds enterImg to
     * match.
     */
    private fun initUi() = binding.apply {

        tvSend.setGradientBackground(
            intArrayOf(
                Color.parseColor("#F55618"),
                Color.parseColor("#FDB55B")
            ),
            radius = 10.dpFloat
        )
        enterImg.setRoundedCorners(10.dpFloat)
    }

    private fun setOnClick() = binding.apply {

        listView.apply {
            // Tapping a list item forwards that Female to state.switchFemale; the position is
            // ignored.
            listAdapter.onSwitchFemaleListener = { position, female ->
                state.switchFemale(female)
            }
            adapter = listAdapter
        }
        // Drag reordering: the helper reads the item count from the adapter, and after each move
        // the adapter reorders. The whole list, filtered to Female items only, is then sent to
        // state.sortFemale as the new order.
        ItemTouchHelper(RecyclerViewMoveHelper({ listAdapter.data.size }, onMove = { fromPosition, toPosition ->
            listAdapter.onMove(fromPosition, toPosition)
            state.sortFemale(listAdapter.data.filterIsInstance<Female>())
        })).attachToRecyclerView(listView)
        // Opens the current contact's page unless an app update is pending.
        currentHeader.onClick{ btnOnclickVerify { startCurrentFemalePage() } }
        // Takes the text of the first clipboard item; if there is no clip or it has no text,
        // nothing happens.
        tvPasteContent.onClick{
            (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip?.getItemAt(0)?.text?.toString()?.let {
              state.setInputText(it)
            }
        }
        // The delete key uses a raw touch listener to support both taps and held repeats.
        setDeleteClick()
        tvSend.onClick{
            bridge.onEnterInput()
        }
        helpReply.onClick{
            // Normal reply request; passes the hint overlay root so the state can work with that
            // view.
            state.helpReply(isIcebreaker = false, laonvView = aiLaonvHint.root)
        }
        btnDown.onClick{
            bridge.foldKeyBorder()
        }
        tvClear.onClick{
            bridge.clearText()
        }
        tvBreak.onClick{
            // Icebreaker requests are blocked while an update is pending, unlike the normal
            // help-reply button.
            btnOnclickVerify {
                state.helpReply(isIcebreaker = true, laonvView = aiLaonvHint.root)
            }
        }
        // Checks run in this order: a generation already running is ignored, a pending hint panel
        // or no selected contact shows a toast, a stored opt-out opens the gallery route directly,
        // and otherwise a HintDialog asks first.
        ivGallery.onClick{
            // 加载中
            if (state.aiReplyState.value == HttpState.REFRESHING) return@onClick
            // Records on the state whether the main activity was resumed when the gallery was
            // opened.
            state.aiOpenGalleryIsInResume = MainActivity.isResume
            if (state.aiReplyContent.value?.hasHint == true) {
                context.getString(R.string.pleaseClickKnow).toast
                return@onClick
            }
            if (state.currentFemale.value == null) {
                context.getString(R.string.please_select_female).toast
                return@onClick
            }
            if (Spf.aiImageReplayIsNotHint){
                FlutterRoute.startFlutter("aiReplyGallery")
                return@onClick
            }
            HintDialog(bridge.layoutInflater, context.getString(R.string.upgradeImageAfter), context.getString(R.string.notSupportSpecialFonts)).apply {
                // Confirming saves the "don't prompt again" choice before opening the gallery, so
                // the next tap skips the dialog when it was ticked.
                setOnConfirmListener { isNotPrompt ->
                    Spf.aiImageReplayIsNotHint = isNotPrompt
                    FlutterRoute.startFlutter("aiReplyGallery")
                }
                show(binding.root)
            }
        }
        setTvAiModeClick()
    }

    private fun setTvAiModeClick() = binding.apply {
        // One picker per setup; its result goes to state.aiModeSwitch, and the third show argument
        // flags whether mode 1 is current.
        val pick = AiModePick(tvAiMode.context) { state.aiModeSwitch(it) }
        tvAiMode.setOnClickListener {
            pick.show(it, binding.root, state.aiMode.value == 1)
        }
    }

    /**
     * Does nothing without a current contact; otherwise serialises {"female": contact} with Gson
     * as the route argument.
     */
    private fun startCurrentFemalePage() = state.currentFemale.value?.apply {
        FlutterRoute.startFlutter("NewPersonalPage", Gson().toJson(mapOf("female" to this)))
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Without a logged-in user only the login overlay is shown, and lazy creation is skipped
        // until a later visible call finds userData set.
        if (userData == null){
            noLoginView()
            return
        }
        // The bridge height is reset when the panel hides in analysis mode, so it must be raised
        // again on each show.
        if (visibility == View.VISIBLE && isShowingAnalysisMode){
            bridge.setKeyBordHeight(analysisViewHeight)
        }
        if (visibility != View.VISIBLE && isShowingAnalysisMode){
            bridge.resetKeyBordHeight()
        }
        // On each show, the guide runs first if it was never finished; onNewUserAfter then creates
        // the UI at most once.
        if (visibility == View.VISIBLE) {
            if (!Spf.isNewUserGuideComplete) {
                newUserGuide{
                    onNewUserAfter()
                }
            } else {
                onNewUserAfter()
            }
        }
    }

    /**
     * Idempotent: the first call flips isCreated and runs onLazyCreate, and later calls return at
     * once.
     */
    private fun onNewUserAfter(){
        if (isCreated) return
        isCreated = true
        onLazyCreate()
    }

    /**
     * The overlay swallows all touches and sets its height from screen width scaled by 1008/1125,
     * plus the gesture inset. For example, 1080 px width gives 967.68, so 967 px plus the inset.
     */
    private fun newUserGuide(onComplete: (() -> Unit)? = null){
        binding.newUserGuide.apply {
            root.visible()
            root.setOnTouchListener { v, event -> true }
            val maxHeight = context.resources.displayMetrics.widthPixels / 1125f * 1008
            root.setPadding(root.paddingLeft, root.paddingTop, root.paddingRight, keyBordViewBridge.bottomGestureInset)
            keyBordViewBridge.setKeyBordHeight(maxHeight.toInt() + keyBordViewBridge.bottomGestureInset)
            // Counts taps: taps 1 and 2 load guide images 2 and 3, and tap 3 hides the overlay,
            // resets the height, saves completion and calls onComplete.
            var index = 0
            btnNext.onClick{
                index++
                if (index >= 3) {
                    root.gone()
                    keyBordViewBridge.resetKeyBordHeight()
                    Spf.isNewUserGuideComplete = true
                    onComplete?.invoke()
                    return@onClick
                }
                image.load(arrayOf(
                    R.drawable.new_user_guide1,
                    R.drawable.new_user_guide2,
                    R.drawable.new_user_guide3,
                )[index])
            }
        }
    }

    /**
     * ACTION_DOWN starts a 300 ms timer; if it fires, a repeat loop deletes composing input
     * through Kernel when candidates exist, otherwise external text if externalCanDelete allows.
     * ACTION_UP cancels both jobs. A single delete happens only if no repeat loop was started.
     * Every event is consumed.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setDeleteClick() {
        var job: Job? = null
        var longJob: Job? = null
        binding.tvDelete.setOnTouchListener { v, event ->
            // 按钮触摸事件
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Clears jobs from the previous gesture so an old longJob cannot suppress this
                    // gesture's single delete on release.
                    job = null
                    longJob = null
                    job = bridge.lifecycleScope.timerMs(300) {
                        if (Kernel.candidates.isNotEmpty()) {
                            longJob = loopDeleteMyWords()
                        } else if (externalCanDelete()) {
                            longJob = loopDeleteEditText()
                        }
                    }
                }
                MotionEvent.ACTION_UP -> {
                    job?.cancel()
                    longJob?.cancel()
                    // A null longJob means the hold never started repeating, so the release counts
                    // as a tap.
                    longJob ?:let {
                        clickFeedback()
                        // With no candidates the tap deletes from the external text; otherwise
                        // Kernel removes one composing step.
                        if (Kernel.candidates.isEmpty()) {
                            externalDelete()
                            return@setOnTouchListener true
                        }
                        Kernel.deleteAction()
                    }
                }
                MotionEvent.ACTION_CANCEL -> {
                    // A cancelled gesture stops any repeat without performing the tap delete.
                    job?.cancel()
                    longJob?.cancel()
                }
            }
            true
        }
    }

    /**
     * Starts at once, then ticks every 50 ms, deleting one Kernel step per tick while candidates
     * exist; each tick returns whether candidates remain.
     */
    private fun loopDeleteMyWords() = bridge.lifecycleScope.timerMsLoop(50, rightAway = true) {
        if (Kernel.candidates.isNotEmpty()) {
            clickFeedback()
            Kernel.deleteAction()
        }
        return@timerMsLoop Kernel.candidates.isNotEmpty()
    }

    private fun requestData() {
        state.refreshPersonalList()
    }

    @SuppressLint("SetTextI18n")
    private fun stateCollect() {
        // Copied clipboard text becomes the input text directly.
        ClipboardListenerManner.addListener {
            state.setInputText(it)
        }

        // Also fires immediately because of isNowGet, and toggles between the logged-in and
        // login-overlay views on every user change.
        UserCenter.onChange(isNowGet = true) {
            if (userData != null){
                loginView()
            }else{
                noLoginView()
            }
        }
        // A request from the platform side reloads the contact list.
        PlatformChannel.setListener("refreshFemaleList"){
            state.refreshPersonalList()
        }
        PlatformChannel.setListener("aiReplyGallery"){
            // Passes the gallery pick result to the state; a null payload would throw here.
            state.selectedImage(it!!)
        }
        // Null points are skipped; accounts that are not charged points show the VIP label and
        // icon, and others show their balance and the flame icon.
        state.pointsState.collectScope(bridge.lifecycleScope) {
            if (it == null) return@collectScope
            binding.tvValue.text = if (it.isNotDeductPoints()) {
                binding.tvValue.context.getString(R.string.vip)
            } else {
                it.userBalance.toString()
            }
            binding.valueIcon.load(if (it.isNotDeductPoints()) R.drawable.vip else R.drawable.flame)
        }

        bridge.lifecycleScope.launch {
            state.inputText.collect{
                // The send button is shown only for non-blank input, and typing anything dismisses
                // an open key-information prompt.
                binding.tvSend.visibility = if (!it.isNullOrBlank()) View.VISIBLE else View.GONE
                if (!it.isNullOrBlank() && binding.keyInformationView.root.isVisible) {
                    state.dismissKeyInformation()
                }
            }
        }
        bridge.lifecycleScope.launch {
            state.currentFemale.collect(CurrentHeaderCollector(this@AiKeyBordView))
        }
        bridge.lifecycleScope.launch {
            state.inputText.collect(PasteContentCollector(this@AiKeyBordView))
        }
        bridge.lifecycleScope.launch {
            state.refreshState.filterNotNull().collect(ListRefreshCollector(this@AiKeyBordView))
        }

        // Two rows fill the list: item height is (list height − 8 dp) / 2, e.g. 400 px − 24 px at
        // density 3 gives 188 px. The adapter is rebound only when this changes, so ordinary
        // layout passes cost nothing.
        binding.listView.addOnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            val itemHeight = (binding.listView.height - 8.dp) / 2
            if (listAdapter.itemHeight == null || itemHeight != listAdapter.itemHeight){
                listAdapter.itemHeight = itemHeight
                listAdapter.notifyDataSetChanged()
            }
        }

        state.femaleList.collectScope(bridge.lifecycleScope) {
            listAdapter.setDataPatch(it)
        }

        bridge.lifecycleScope.launch {
            state.aiReplyState.collect{
                // The progress bar runs only while the reply request is REFRESHING.
                progressAnim(it == HttpState.REFRESHING)
            }
        }

        bridge.lifecycleScope.launch {
            state.refreshState.collect{
                // The contact header cannot be tapped while the list is refreshing.
                binding.currentHeader.isEnabled = it != HttpState.REFRESHING
            }
        }

        // Each emission rebuilds the feedback panel: it is shown and slides in when data exists,
        // and hidden when data is null. A new adapter gets the flag list, a selection callback and
        // a supplier that reads the current feedbackList. On one device brand the title switches
        // to the report string.
        state.feedbackData.collectScope(bridge.lifecycleScope) {
            binding.aiFeedback.apply {
                if (Build.BRAND.lowercase(Locale.ROOT) == "huawei"){
                    title.text = context.getString(R.string.report)
                }
                root.setOnTouchListener { v, event -> true }
                root.visOrGone(it != null)
                if (it != null){
                    root.slideInFromBottom()
                }
                cancel.onClick{
                    state.closeAiFeedback()
                }
                recyclerView.layoutAnimation = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_from_bottom)
                recyclerView.adapter = AiFeedbackGroupAdapter(it?.aiFeedbackFlagList, {
                    state.onFeedbackList(it)
                }) { state.feedbackList.value }
                recyclerView.scheduleLayoutAnimation()
                btnSubmit.onClick{
                    state.submitFeedback()
                }
            }
        }

        // 反馈选项变化时刷新列表
        state.feedbackList.filterNotNull().collectScope(bridge.lifecycleScope) {
            // A redraw is enough because the adapter reads the selection through its supplier;
            // null lists are filtered out.
            binding.aiFeedback.recyclerView.adapter?.notifyDataSetChanged()
        }

        // 更新头像占位
        state.femaleReplaceList.collectScope(bridge.lifecycleScope) { list ->
            listAdapter.setHeaderReplaceHolder(list)
        }

        appUpdateCollect()

        // 关键信息提示点数不足和开启话题
        state.keyInformation.collectScope(bridge.lifecycleScope) {
            binding.keyInformationView.apply {
                // 关键信息样式：0 不显示 1 开启话题 2 点数不足
                root.visOrGone(it != null && it > 0)
                // Both prompts block touches, set title, button text, margin and two handlers;
                // each handler dismisses first, and confirm then navigates.
                when(it){
                    1 -> {
                        // 开启话题
                        // 防止穿透点击到整个键盘
                        root.setOnTouchListener { v, event -> true }
                        tvTitle.text = context.getString(R.string.open_topic_hint)
                        btnConfirm.text = context.getString(R.string.to_input)
                        llNoRemind.updateLayoutParams<MarginLayoutParams> {
                            topMargin = 12.dp
                        }
                        llNoRemind.setOnClickListener { state.dismissKeyInformation() }
                        btnConfirm.setOnClickListener {
                            state.dismissKeyInformation()
                            startCurrentFemalePage() }
                    }
                    2 -> {
                        // 点数不足
                        root.setOnTouchListener { v, event -> true }
                        tvTitle.text = context.getString(R.string.points_not_enough)
                        btnConfirm.text = context.getString(R.string.buy_points)
                        llNoRemind.updateLayoutParams<MarginLayoutParams> {
                            topMargin = 24.dp
                        }
                        llNoRemind.setOnClickListener { state.dismissKeyInformation() }
                        btnConfirm.setOnClickListener {
                            state.dismissKeyInformation()
                            FlutterRoute.startFlutter("LyValueCenter") }
                    }
                }
            }
        }

        state.aiMode.collectScope(bridge.lifecycleScope) {
            // Mode 0 shows the normal label; any other value shows the analysis label.
            binding.tvAiMode.text = context.getString(if (it == 0) R.string.ai_mode_normal else R.string.ai_mode_analysis)
        }

        aiReplayCollect()
    }

    private fun aiReplayCollect() {
        // Shared by the normal and analysis adapters: choosing a reply inserts it through toInput
        // and reports it to state.outWrite.
        val onInteractive = object: AiGenerateAdapter.OnInteractive(){
            override fun onTextClick(text: String) {
                toInput(text)
                state.outWrite(text)
            }

            override fun onFeedbackClick(position: Int) {
                state.aiItemFeedback(position)
            }
        }
        state.aiReplyContent.collectScope(bridge.lifecycleScope) {
            // An empty analysis list counts as absent, so such content falls through to normal
            // mode.
            val analysisList = it?.analysisContent?.takeIf { it.isNotEmpty() }
            // 解析模式
            binding.aiContentAnalysisMode.root.visOrGone(analysisList != null)
            // Leaving analysis mode resets the keyboard height once, tracked by the flag.
            if (analysisList == null && isShowingAnalysisMode){
                bridge.resetKeyBordHeight()
                isShowingAnalysisMode = false
            }
            if (analysisList != null){
                isShowingAnalysisMode = true
                bridge.setKeyBordHeight(analysisViewHeight)
                binding.aiContentAnalysisMode.apply {
                    root.setOnTouchListener { v, event -> true }
                    // A fresh adapter per emission, with summary, source and the gesture inset
                    // added as extra views.
                    val analysisAdapter = AiReplayAnalysisModeAdapter(analysisList, onInteractive)
                    recycleView.adapter = analysisAdapter
                    analysisAdapter.insertAdapterView(it?.summary, it?.source, bridge.bottomGestureInset)
                    cancel.setOnClickListener { state.clearAiReplayState() }
                    again.onClick{
                        state.againGenerate()
                    }
                }
                // Returns early, so the normal panel and hint panel are not updated while analysis
                // mode is shown.
                return@collectScope
            }

            // 普通模式
            binding.aiContent.apply {
                // The normal panel shows only when hasHint is false, so null content hides it.
                binding.aiContent.root.visOrGone(it?.hasHint == false)
                root.setOnTouchListener { v, event -> true }
                cancel.onClick{
                    state.clearAiReplayState()
                }
                again.onClick{
                    state.againGenerate()
                }
                if (it?.hasHint != true) {
                    val content = it?.content
                    // The list is replaced only for non-empty content; otherwise the previous
                    // adapter stays.
                    if (!content.isNullOrEmpty()) {
                        recyclerView.adapter = AiGenerateAdapter(content.toMutableList(), onInteractive)
                    }
                    aiHint.text = it?.source
                }
            }

            // The hint panel follows hasHint, but its touch blocker and button are wired only when
            // tags are present.
            binding.aiLaonvHint.root.visOrGone(it?.hasHint == true)
            if (it?.tags != null) {
                binding.aiLaonvHint.apply {
                    root.setOnTouchListener { v, event -> true }
                    btnKnow.onClick{ state.onLaoNvClick() }
                }
            }
        }

        // 更新点赞点踩的状态
        state.feedbackItemIndex.collectScope(bridge.lifecycleScope) {
            // Forwards the liked or disliked index to whichever adapter has set the callback.
            onInteractive.setRequestFeedback?.invoke(it)
        }
    }

    private fun appUpdateCollect() {
        // 版本更新
        state.appUpdate.collectScope(bridge.lifecycleScope)  state@{
            if (it == null) {
                binding.appUpdate.root.gone()
                return@state
            }
            binding.appUpdate.apply {
                root.setOnTouchListener { v, event -> true }
                root.visible()
                tvVersion.text = it.versionName
                tvUpdateDescription.text = it.updateDescription
                btnConfirm.setOnClickListener {
                    MainActivity.mainActivity?.finish()
                    FlutterRoute.startFlutter()
                }
            }
        }
    }

    /**
     * 有待更新的版本时拦截点击并提示升级，否则执行点击逻辑
     */
    private fun btnOnclickVerify(onComplete: (() -> Unit)? = null){
        // A pending update turns every guarded click into a toast.
        if (state.appUpdate.value != null) {
            context.getString(R.string.please_click_upgrade_now).toast
            return
        }
        onComplete?.invoke()
    }

    /**
     * The arrow returns to the previous keyboard view, and login clears the stored user JSON
     * before opening the phone login route.
     */
    private fun noLoginView() = binding.apply {
        unLoginUi.root.visible()
        unLoginUi.root.setOnTouchListener { v, event -> true }
        unLoginUi.btnArrow.onClick{
            bridge.returnView()
        }
        unLoginUi.btnLogin.onClick{
            Spf.userDataJson = null
            FlutterRoute.startFlutter("LoginPhone")
        }
    }

    /**
     * isVip is captured when this runs, so the value button routes by the status at that moment;
     * UserCenter.onChange reruns it on each user change, and each run also reloads the contact
     * list.
     */
    private fun loginView() = binding.apply {
        unLoginUi.root.gone()
        val isVip = userData?.isNotDeductPoints == true
        tvValue.text = if (isVip){
            binding.tvValue.context.getString(R.string.vip)
        }else{
            userData?.userBalanceVO?.remainPoints?.toString() ?: "0"
        }
        valueIcon.load(if (isVip) R.drawable.vip else R.drawable.flame)
        vValue.onClick{ btnOnclickVerify {
            if (isVip){
                FlutterRoute.startFlutter("VipCenterPage")
            }else{
                FlutterRoute.startFlutter("LyValueCenter")
            }
        } }
        appIcon.onClick {
            btnOnclickVerify {
                state.talkContextReset(root, bridge.layoutInflater)
            }
        }
        state.refreshPersonalList()
    }

    /**
     * Kept so a running animation can be cancelled when generation stops or restarts.
     */
    private var generatingAnim: ValueAnimator? = null
    /**
     * 根据是否在生成中显示或隐藏生成进度动画
     */
    fun progressAnim(inGenerating: Boolean){
        // Stopping cancels and drops the animator, then hides the progress overlay.
        if (!inGenerating){
            generatingAnim?.cancel()
            generatingAnim = null
            binding.aiGenerating.root.gone()
            return
        }
        binding.aiGenerating.root.visible()
        // Posted so the parent has been laid out and its width is known before the animation reads
        // it.
        binding.aiGenerating.vGenerateProgressParent.post {
            binding.aiGenerating.tvLoading.text = generatingRandomText()
            val child = binding.aiGenerating.vGenerateProgress
            val parentWidth = binding.aiGenerating.vGenerateProgressParent.width
            // Cancels any earlier animator so repeated true calls never run two at once.
            generatingAnim?.cancel()
            // The bar grows from zero to full parent width each second, forever; at value 0.5 with
            // a 600 px parent it is 300 px wide.
            generatingAnim = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 1000
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
                interpolator = FastOutSlowInInterpolator()
                addUpdateListener {
                    val value = it.animatedValue as Float
                    child.updateLayoutParams {
                        width = (value * parentWidth).toInt()
                    }
                }
            }
            generatingAnim?.start()
        }
    }

    /**
     * Shows the guide tips once each, in order, using a persisted counter: count 2 returns
     * guideTips[2] and stores 3. Once the count reaches the array size, a random tip is picked
     * each time.
     */
    private fun generatingRandomText(): String {
        val generatingHintCount = Spf.aiGeneratingHintCount
        if (generatingHintCount < guideTips.size) {
            Spf.aiGeneratingHintCount = generatingHintCount + 1
            return guideTips[generatingHintCount]
        }
        return randomTips.random()
    }

    /**
     * Shown in order, one per generation, until all have been seen once.
     */
    private val guideTips = arrayOf(
        "当前为默认头像，可点击左上角的小头像，去资料卡更换心仪的TA的头像哦",
        "每个头像都是一份资料卡，它保留了你们上下文的记忆，多线聊天请不要选同一个头像哦",
        "按【开启话题】右边的按钮，可以重置话题，让我更专注于新话题",
        "初次使用，默认性别对方是女生，可点击右上角的小头像到资料卡更换性别",
        "填写你的资料卡，我会在聊天中更好的展示你",
        "填写TA的资料卡，我能帮你根据TA的偏好生成话题，轻松畅聊",
    )

    /**
     * Random pool used after every guide tip has been shown.
     */
    private val randomTips = arrayOf(
        "冷场不必恐慌,强行找话尬聊反而暴露紧张和需求感。",
        "价值不是狭隘的单指物质金钱，也包括生活品味、独到见解、兴趣爱好等等。",
        "需求感越低，主动权越强。",
        "避免过度关注或频繁联系对方，这会让人感到压力和不适。",
        "人生如戏，台词决定剧情。",
        "不要去给女生提无意义的建议，很多话不说无伤大雅，说了反而说多错多。",
        "夸奖很重要，但是要学会侧面夸奖，而不是讨好迎合。",
        "爱你的人会希望被你需要，不爱你的人只会怕被你打扰。",
        "主动并不廉价，瞻前顾后才会廉价。",
        "表白不是冲锋的号角，而是胜利的凯歌。",
        "要深度聊天，尬聊一万次不如深聊三次。",
        "不要次次秒回，适当保持神秘感。",
        "要调动起女生的情绪，而不是逻辑说服。",
        "懂得点到为止，懂得高点抽离。",
        "学会展示价值，情绪价值、生存价值、繁衍价值，三大价值必占其一。",
        "聊天不是查户口，切忌一问一答。",
        "一味的慢热只是因为不够喜欢。",
        "要培养感性思维，学会共情，学会联想和发散。",
        "追不到要及时止损，不要陷入沉没成本。",
        "不要路径依赖，关系升温需要及时变通。",
        "不要担心没有话题，聊天不会冷场，真正导致冷场的是你患得患失的心态。",
        "建立主场意识，相信主动权永远在自己手里。",
        "不要自我怀疑，越是小心翼翼越是得不偿失。",
        "成熟看待恋爱，内心的小男孩消失，真正的男人才能诞生。",
        "懂得自爱，才能被爱。",
        "女生对你分享欲越强，好感度越高。",
        "不要过分关注对方，越想得到的越得不到。",
        "切忌炫、装，你越是发出什么样的信号，就越吸引什么样的人。",
        "人以群分，对方的朋友是什么样，那么她大概也是什么样。",
        "消费观就等于价值观，消费观不合就及时放弃。",
        "聊天要有节奏，循序渐进，切忌把想法直接和盘托出。",
        "不要神化或者妖魔化对方，成功的第一步是先把对方当人。",
        "要摆脱稀缺心态，不要对女生患得患失。",
        "硬件的好坏，不是脱单的必要条件，也不是单身的必要条件。",
        "不要过分解读对方的一言一行，无论是好的还是坏的。",
        "聊天要学会用感性思维。",
        "请尽量多把对话交给我，我能更精准帮你判断关系，推进关系。",
        "女人心，海底针，多给我一些对话，避免答非所问、错会心意。",
        "不要轻易删除资料卡，我将遗忘你与 TA 的所有对话。",
        "认真填写资料卡，你会有意想不到的\"惊喜\"。",
        "每个人都有自己的闪光点，不要小瞧自己。",
        "做真实的自己，适当忽略女人，不害怕失去。",
        "允许自己犯错，允许对话不完美，放轻松。",
        "不是每个人都互相吸引，这不代表你个人失败或没有价值。",
        "尽量多认识女生，遵循大数法则，没有数量就没有结果。",
        "打造展示面不是为了讨好女生，而是为了成为更好的自己。",
        "培养爱好、提升自己，你更爱自己，也更值得被爱。",
        "最好的恋爱，是你优秀，她也优秀，你们因彼此而更棒。",
        "试试上传聊天截图回复，回复更精准。",
        "填写TA 的资料卡，我会根据TA的偏好生成话题。",
        "填写你的资料卡，我会在聊天中自然展现你的价值。",
        "每天登录签到，可免费领取灵焰值哦～",
        "多使用我，我会更精准生成适合你的回复哦～",
        "\"帮我破冰\"会结合对方资料卡的信息进行破冰。",
        "点击头像就能切换聊天对象，不要选错哦～",
        "没有框架的男人，你对女人所有的好都不会被珍惜。",
    )
}
