/*
 * Holds the state behind the AI reply keyboard panel as StateFlows and fills it from network calls
 * run through serviceCall on the given lifecycle scope. The selected profile is stored in Spf and
 * restored after each list refresh. A reply request built from pasted text, an icebreaker or an
 * image is kept as a replayable lambda for regeneration. Each such request updates aiReplyState
 * through REFRESHING and then COMPLETE or FAILED, and refreshes the points balance on success. A
 * failed first request either raises a guide through keyInformation or asks for a refund keyed by
 * a per-request UUID. Feedback, sorting, chat reset and update checks are separate calls that
 * share the current profile and reply record.
 */
package com.lanlazo.androidinput.aiReply

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleCoroutineScope
import com.google.gson.Gson
import com.lanlazo.androidinput.AppConfigManager
import com.lanlazo.androidinput.MainActivity
import com.lanlazo.androidinput.R
import com.lanlazo.androidinput.context
import com.lanlazo.androidinput.databinding.TalkContextDialogViewBinding
import com.lanlazo.androidinput.keyBord.keyboardView.base.toast
import com.lanlazo.androidinput.keyBord.modelData.AppUpdateLocalRecord
import com.lanlazo.androidinput.keyBord.util.Spf
import com.lanlazo.androidinput.keyBord.util.load
import com.lanlazo.androidinput.netWork.HttpState
import com.lanlazo.androidinput.netWork.NetBaseResponse
import com.lanlazo.androidinput.netWork.RetrofitClient
import com.lanlazo.androidinput.netWork.request.AiFeedbackSubmit
import com.lanlazo.androidinput.netWork.request.FemaleKeyInformation
import com.lanlazo.androidinput.netWork.request.HelpReply
import com.lanlazo.androidinput.netWork.request.PointsReimburse
import com.lanlazo.androidinput.netWork.request.SortFemale
import com.lanlazo.androidinput.netWork.request.TalkContextReset
import com.lanlazo.androidinput.netWork.response.AiReply
import com.lanlazo.androidinput.netWork.response.AppUpdateModel
import com.lanlazo.androidinput.netWork.response.Female
import com.lanlazo.androidinput.netWork.response.PointsBalance
import com.lanlazo.androidinput.netWork.serviceCall
import com.lanlazo.androidinput.util.inflateAutoSize
import java.io.File
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Every flow is exposed read-only, and all calls are launched in lifecycleScope, so their
 * callbacks can arrive after the caller has returned.
 */
class AiKeyBorderViewState(private val lifecycleScope: LifecycleCoroutineScope) {

    /**
     * Stays null until the first successful list load, so null means not loaded yet and an empty
     * list means loaded with no profiles.
     */
    private val _femaleList = MutableStateFlow<List<Female>?>(null)
    val femaleList: StateFlow<List<Female>?> = _femaleList

    // 是否正在刷新
    private val _refreshState = MutableStateFlow<HttpState?>(HttpState.COMPLETE)
    val refreshState: StateFlow<HttpState?> = _refreshState

    // 当前女生
    private val _currentFemale = MutableStateFlow<Female?>(null)
    val currentFemale: StateFlow<Female?> = _currentFemale

    // ai回复状态
    private val _aiReplyState = MutableStateFlow<HttpState?>(HttpState.COMPLETE)
    val aiReplyState: StateFlow<HttpState?> = _aiReplyState

    // ai回复内容
    private val _aiReplyContent = MutableStateFlow<AiReply?>(null)
    val aiReplyContent: StateFlow<AiReply?> = _aiReplyContent

    // 积分
    private val _pointsState = MutableStateFlow<PointsBalance?>(null)
    val pointsState: StateFlow<PointsBalance?> = _pointsState

    // 反馈数据/ 记录id
    private val _feedbackData = MutableStateFlow<SubmitFeedbackState?>(null)
    val feedbackData: StateFlow<SubmitFeedbackState?> = _feedbackData

    // 输入的文本
    private val _inputText = MutableStateFlow<String?>(null)
    val inputText: StateFlow<String?> = _inputText

    // 反馈数据
    private val _feedbackList = MutableStateFlow<List<String>?>(null)
    val feedbackList: StateFlow<List<String>?> = _feedbackList

    // 对号
    private val _feedbackItemIndex = MutableStateFlow<Int?>(null)
    /**
     * Set as soon as an item is tapped, and cleared again by either of the last two callbacks of
     * the flag request.
     */
    val feedbackItemIndex: StateFlow<Int?> = _feedbackItemIndex

    // 替换为默认女生的url列表
    private val _femaleReplaceList = MutableStateFlow<List<String>?>(null)
    val femaleReplaceList: StateFlow<List<String>?> = _femaleReplaceList

    // app更新
    private val _appUpdate = MutableStateFlow<AppUpdateModel?>(null)
    val appUpdate: StateFlow<AppUpdateModel?> = _appUpdate

    // 新人引导
    private val _keyInformation = MutableStateFlow<Int?>(null)
    /**
     * Set to 1 when the profile key-information check does not return 1, and to 2 when a reply
     * fails with code 9001; dismissKeyInformation resets it to null.
     */
    val keyInformation: StateFlow<Int?> = _keyInformation

    // 0:聊天/ 1:分析
    private val _aiMode = MutableStateFlow(0)
    val aiMode: StateFlow<Int> = _aiMode

    // 上一页文字
    var lastContent: String? = null

    // 再次生成
    var againGenerate: (suspend () -> NetBaseResponse<AiReply>)? = null

    /**
     * 是否在看ai图库
     */
    var aiOpenGalleryIsInResume: Boolean = false

    /**
     * Returns early for the same id so collectors don't see a redundant emission; the JSON kept in
     * Spf is what refreshPersonalList reads back to restore the choice.
     */
    fun switchFemale(female: Female) {
        if (_currentFemale.value?.id == female.id) return
        Spf.currentFemale = Gson().toJson(female)
        _currentFemale.value = female
    }

    /**
     * 刷新角色列表
     */
    fun refreshPersonalList() {
        // The second callback always moves the state to COMPLETE and the last one to FAILED, so
        // REFRESHING only lasts while the call runs.
        _refreshState.value = HttpState.REFRESHING
        serviceCall(lifecycleScope, {
            RetrofitClient.instance.femaleList()
        }, {
            _femaleList.value = it

            // The stored profile is decoded only for its id; a null Spf value gives a null id, and
            // no item in a list of real profiles matches it.
            val localFemaleData =
                Spf.currentFemale?.let { Gson().fromJson(it, Female::class.java) }

            // For example, with a stored id 7 and a loaded list [3, 7], profile 7 is selected; if
            // 7 is gone, profile 3 is used, and an empty list leaves the selection null.
            val selectFemale = it.find {
                it.id == localFemaleData?.id
            }
            _currentFemale.value = selectFemale ?: femaleList.value?.firstOrNull()
            // The replacement URL list is fetched only after a successful profile list load.
            femaleReplaceList()
        }, {
            // 刷新处理结束
            _refreshState.value = HttpState.COMPLETE
        }, {
            // 刷新失败
            _refreshState.value = HttpState.FAILED

        })
    }

    /**
     * 获取替换为默认女生的url列表
     */
    private fun femaleReplaceList() {
        serviceCall(lifecycleScope, {
            RetrofitClient.instance.getEmptyGirlCardAvatar()
        }, {
            _femaleReplaceList.value = it
        })
    }

    fun setInputText(text: String) {
        _inputText.value = text
    }

    /**
     * 帮你回复
     * 破冰
     * @param isIcebreaker 是否是破冰消息
     */
    fun helpReply(
        isIcebreaker: Boolean,
        replyContent: String? = inputText.value,
        laonvView: View
    ) {
        // While the laonvView hint is on screen, no request is made until the user dismisses it.
        if (laonvView.isVisible) {
            "请先点击-知道了".toast
            return
        }
        // 防止重复点击
        if (_aiReplyState.value == HttpState.REFRESHING) return
        if (femaleList.value.isNullOrEmpty()) {
            context.getString(R.string.please_create_female).toast
            return
        }
        val currentFemaleId = currentFemale.value?.id
        if (currentFemaleId == null) {
            context.getString(R.string.please_select_female).toast
            return
        }
        // Icebreakers first ask the server whether the profile has its key information, and only a
        // result of exactly 1 lets the request go ahead.
        if (!isIcebreaker) {
            helpYouRequest(currentFemaleId, false, replyContent)
        } else {
            serviceCall(lifecycleScope, {
                RetrofitClient.instance.checkGirlInfo(
                    FemaleKeyInformation(currentFemaleId)
                )
            }, {
                if (it != 1) {
                    // 引导提交关键信息
                    _keyInformation.value = 1
                } else {
                    helpYouRequest(currentFemaleId, isIcebreaker, replyContent)
                }
            })
        }
    }

    fun dismissKeyInformation() {
        _keyInformation.value = null
    }

    /**
     * 帮你回复请求
     */
    private fun helpYouRequest(
        currentFemaleId: Long, isIcebreaker: Boolean, replyContent: String? = inputText.value
    ) {
        // Pasted-text replies need non-empty text, while icebreakers send no text and skip this
        // check.
        if (!isIcebreaker && (replyContent == null || replyContent.length <= 0)) {
            context.getString(R.string.please_paste_str).toast
            return
        }
        _aiReplyState.value = HttpState.REFRESHING
        _aiReplyContent.value = null
        // This UUID is sent with the request and reused for the refund, so the server can match
        // the refund to this call; a replay through againGenerate sends the same UUID again.
        val uuid = UUID.randomUUID().toString()
        // replyContent and the profile id are captured now, but lastContent and aiMode are read
        // each time the lambda runs, so a later replay uses their values at that moment.
        val request: suspend () -> NetBaseResponse<AiReply> = {
            if (!isIcebreaker) {
                RetrofitClient.instance.helpReply(
                    HelpReply(
                        currentFemaleId,
                        replyContent,
                        lastContent,
                        aiMode.value,
                        uuid
                    )
                )
            } else {
                RetrofitClient.instance.icebreaker(
                    HelpReply(
                        currentFemaleId,
                        null,
                        null,
                        aiMode.value,
                        uuid
                    )
                )
            }
        }
        // Stored before the call starts, so regenerating is possible even if this first attempt
        // fails.
        againGenerate = request
        serviceCall(lifecycleScope, request, {
            // When the app config allows it and text is present, the server reply is replaced by a
            // list built locally from that text; otherwise the server's AiReply is used as is.
            val mockReplies = if (AppConfigManager.currentAppConfig.isSupportSetAppConfig)
                replyContent?.let { content ->
                    MockDataUtil.mockList(content)
                } else null
            _aiReplyContent.value = mockReplies?.let { replies -> AiReply(replies) } ?: it
            refreshUserPoints()
        }, {
            _aiReplyState.value = HttpState.COMPLETE
        }, {
            _aiReplyState.value = HttpState.FAILED
            // Code 9001 reloads the balance and shows guide 2 instead of asking for a refund; any
            // other failure asks for a refund under this request's UUID.
            if (it.code == 9001) {
                refreshUserPoints()
                _keyInformation.value = 2
            } else {
                pointReimburse(uuid)
            }
        })
    }

    /**
     * 积分退款
     */
    private fun pointReimburse(uuid: String) {
        serviceCall(lifecycleScope, {
            RetrofitClient.instance.reimburse(PointsReimburse(uuid))
        })
    }

    /**
     * 点击我是老女
     * 有提示时改为无提示的内容
     */
    fun onLaoNvClick() {
        // Only a reply with hasHint is copied with its tags set to null; a reply without a hint,
        // or null, is left unchanged.
        _aiReplyContent.update { old ->
            old?.takeIf { it.hasHint }?.copyWith(tags = null) ?: old
        }
    }

    /**
     * 刷新用户积分
     */
    private fun refreshUserPoints() {
        serviceCall(lifecycleScope, {
            RetrofitClient.instance.pointsBalance()
        }, {
            _pointsState.value = it
        })
    }

    /**
     * 自已写
     */
    fun outWrite(content: String) {
        // The text kept here is sent as the previous-page content in the next pasted-text reply
        // request, and the current reply is cleared.
        lastContent = content
        _aiReplyContent.value = null
    }

    /**
     * ai切换反馈对号
     */
    fun aiItemFeedback(index: Int) {
        // The record id is read before the call, so the feedback stays tied to the reply shown at
        // the moment of the tap.
        val recordId = aiReplyContent.value?.id
        _feedbackItemIndex.value = index
        serviceCall(lifecycleScope, {
            RetrofitClient.instance.aiFeedbackFlag()
        }, {
            // Starts a fresh, empty selection for the flag list that came back.
            _feedbackData.value = SubmitFeedbackState(recordId, index, it)
            _feedbackList.value = arrayListOf()
        }, {
            _feedbackItemIndex.value = null
        }, {
            _feedbackItemIndex.value = null
        })
    }

    /**
     * 关闭反馈列表
     */
    fun closeAiFeedback() {
        _feedbackData.value = null
        _feedbackList.value = null
    }

    /**
     * 选择图片
     */
    fun selectedImage(map: Map<String, String>) {
        // The app task is sent to the background unless the gallery is marked as in resume; this
        // happens before the path check, so it runs even when no path is given.
        if (!aiOpenGalleryIsInResume) {
            MainActivity.mainActivity?.moveTaskToBack(true)
        }
        val path = map["path"] ?: return
        // 防止重复点击
        if (_aiReplyState.value == HttpState.REFRESHING) return
        if (femaleList.value.isNullOrEmpty()) {
            context.getString(R.string.please_create_female).toast
            return
        }
        val currentFemaleId = currentFemale.value?.id
        if (currentFemaleId == null) {
            context.getString(R.string.please_select_female).toast
            return
        }
        _aiReplyState.value = HttpState.REFRESHING
        _aiReplyContent.value = null
        val uuid = UUID.randomUUID().toString()
        // The image goes out as the multipart part "file", and the profile id and mode are sent as
        // plain-text parts.
        val request: suspend () -> NetBaseResponse<AiReply> = {
            val file = File(path)
            val requestFile =
                file.asRequestBody("image/*".toMediaTypeOrNull())

            // 创建文件分部
            val imageFile =
                MultipartBody.Part.createFormData("file", file.name, requestFile)
            RetrofitClient.instance.imgAiChat(
                imageFile,
                currentFemaleId.toString().toRequestBody("text/plain".toMediaTypeOrNull()),
                aiMode.value.toString().toRequestBody("text/plain".toMediaTypeOrNull()),
                aiMode.value.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            )
        }
        // Kept for regeneration, so replaying it uploads the same file path again.
        againGenerate = request
        serviceCall(lifecycleScope, request, {
            _aiReplyContent.value = it
            refreshUserPoints()
        }, {
            _aiReplyState.value = HttpState.COMPLETE
        }, {
            _aiReplyState.value = HttpState.FAILED
            if (it.code == 9001) {
                refreshUserPoints()
                _keyInformation.value = 2
            } else {
                pointReimburse(uuid)
            }
        })
    }

    /**
     * 再次生成
     */
    fun againGenerate() {
        // Does nothing when no request has been stored yet or after clearAiReplayState has cleared
        // it.
        val request = againGenerate ?: return
        // 防止重复点击
        if (_aiReplyState.value == HttpState.REFRESHING) return
        _aiReplyState.value = HttpState.REFRESHING
        _aiReplyContent.value = null
        serviceCall(lifecycleScope, request, {
            _aiReplyContent.value = it
            refreshUserPoints()
        }, {
            _aiReplyState.value = HttpState.COMPLETE
        }, {
            // Only code 9001 is handled here, by reloading the balance and showing guide 2.
            _aiReplyState.value = HttpState.FAILED
            if (it.code == 9001) {
                refreshUserPoints()
                _keyInformation.value = 2
            }
        })
    }

    /**
     * ai反馈
     */
    fun onFeedbackList(content: String) {
        // Toggles one flag: for example, ["a"] with "a" gives [], and ["a"] with "b" gives ["a",
        // "b"]; a new list is emitted so the StateFlow sees a change.
        val newList = (_feedbackList.value ?: arrayListOf()).toMutableList()
        if (newList.contains(content)) {
            newList.remove(content)
        } else {
            newList.add(content)
        }
        _feedbackList.value = newList
    }

    /**
     * ai提交反馈
     */
    fun submitFeedback() {
        // Clearing feedbackData closes the panel before sending; if no selection list exists,
        // nothing is sent.
        val feedbackState = feedbackData.value ?: return
        _feedbackData.value = null

        // 将内容上传到服务器
        val selectedFlags = feedbackList.value ?: return
        serviceCall(lifecycleScope, {
            RetrofitClient.instance.aiFeedbackSubmit(
                AiFeedbackSubmit(
                    feedbackState.recordId,
                    feedbackState.itemIndex,
                    selectedFlags
                )
            )
        }, {}, {
            context.getString(R.string.submitted_feedback).toast
        })
    }

    /**
     * 角色排序
     */
    fun sortFemale(data: List<Female>) {
        // The ids are sent in the order of the given list, which carries the new order.
        val ids = data.map {
            it.id
        }
        serviceCall(lifecycleScope, {
            RetrofitClient.instance.sortFemale(SortFemale(ids))
        })
    }

    /**
     * 重置聊天记录
     */
    fun talkContextReset(container: ViewGroup, layoutInflater: LayoutInflater) {
        // The profile id is captured before the dialog opens, so confirming resets the profile
        // that was selected when the dialog was shown.
        val currentFemaleId = currentFemale.value?.id
        if (currentFemaleId == null) {
            context.getString(R.string.please_select_female).toast
            return
        }
        showResetView(container, layoutInflater) {
            serviceCall(lifecycleScope, {
                RetrofitClient.instance.talkContextReset(TalkContextReset(currentFemaleId))
            }, {}, {
                context.getString(R.string.ofReset).toast
            })
        }
    }

    private fun showResetView(
        container: ViewGroup,
        layoutInflater: LayoutInflater,
        onConfirm: (() -> Unit)? = null
    ) {
        // When the user has turned the prompt off, the reset runs at once without showing the
        // dialog.
        if (!Spf.isShowResetTalkContext) {
            onConfirm?.invoke()
            return
        }
        // 是否不再提示
        var noRemind = false
        val talkContextDialogViewBinding =
            TalkContextDialogViewBinding::class.inflateAutoSize(layoutInflater)
        // Fills the container so the overlay covers the whole keyboard area.
        talkContextDialogViewBinding.root.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        // Returning true consumes every touch, so taps don't reach the views under the overlay.
        talkContextDialogViewBinding.root.setOnTouchListener { _, _ ->
            // 拦截按压事件 防止穿透
            true
        }
        container.addView(talkContextDialogViewBinding.root)
        // Each tap flips the flag and switches the checkbox icon to match.
        talkContextDialogViewBinding.llNoRemind.setOnClickListener {
            noRemind = !noRemind
            talkContextDialogViewBinding.cbNoRemind.load(
                if (noRemind) R.drawable.check_icon_ else R.drawable.check_icon
            )
        }
        talkContextDialogViewBinding.btnConfirm.setOnClickListener {
            container.removeView(talkContextDialogViewBinding.root)
            // Ticking "no remind" stores false, so later resets skip the dialog through the check
            // above.
            Spf.isShowResetTalkContext = !noRemind
            onConfirm?.invoke()
        }
        // Cancel only removes the overlay; no request is sent and the setting is unchanged.
        talkContextDialogViewBinding.btnCancel.setOnClickListener {
            container.removeView(talkContextDialogViewBinding.root)
        }
    }

    /**
     * 验证应用更新
     */
    fun verifyAppUpdate() {
        // With no stored record the time falls back to 0, so the difference is the current time
        // and a check is due.
        val timeDifference =
            System.currentTimeMillis() - (Spf.appUpdateLocalRecord?.interfaceResponseTime ?: 0L)
        // 或者上次版本为强制更新 则不限制两小时的检测间隔
        val isCheckDue = (Math.abs(timeDifference) > 1000 * 3600 * 2)
                || (Spf.appUpdateLocalRecord?.isForceUpdate == true)
        if (!isCheckDue) {
            return
        }
        serviceCall(lifecycleScope, {
            RetrofitClient.instance.appUpdate()
        }, {
            // The response time is recorded on every successful check, which restarts the two-hour
            // window.
            Spf.appUpdateLocalRecord = AppUpdateLocalRecord(
                System.currentTimeMillis(),
                it.isForceUpdate
            )
            // Only forced updates are published to collectors; optional ones are only recorded.
            if (it.isForceUpdate) {
                _appUpdate.value = it
            }
        })
    }

    /**
     * 状态切换
     */
    fun aiModeSwitch(isAnalysis: Boolean) {
        // The mode can't change during a request, but it can change between requests, and a later
        // regeneration then uses the new mode.
        if (aiReplyState.value == HttpState.REFRESHING) return
        _aiMode.value = if (isAnalysis) 1 else 0
    }

    /**
     * 清空ai聊天状态
     */
    fun clearAiReplayState() {
        // Clearing the stored request makes againGenerate() do nothing until a new request is
        // made.
        againGenerate = null
        _aiReplyContent.value = null
    }
}
