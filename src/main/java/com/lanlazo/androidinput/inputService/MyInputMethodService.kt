/*
 * Runs the keyboard as an input method service that is also its own LifecycleOwner. The keyboard
 * views talk to it only through a bridge, which reads the service's coroutine scope, current input
 * connection and inflater on each access, and which forwards Enter and fold requests back to the
 * service. The lifecycle is raised to STARTED in onCreate and set to DESTROYED in onDestroy. That
 * span bounds the clipboard listener and the lifecycleScope coroutines. For each editor,
 * onStartInput and onStartInputView match the bridge's keyboard type and Enter key to the field's
 * EditorInfo.
 */
package com.lanlazo.androidinput.inputService

import android.inputmethodservice.InputMethodService
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import com.lanlazo.androidinput.aiReply.user.UserCenter
import com.lanlazo.androidinput.keyBord.keyboardView.base.KeyBordViewBridge
import com.lanlazo.androidinput.keyBord.util.ClipboardListenerManner
import com.lanlazo.androidinput.keyBord.util.Spf
import com.lanlazo.androidinput.statistics.StatisticsUtil

/**
 * 描述:输入法服务
 */
class MyInputMethodService : InputMethodService(), LifecycleOwner {

    /**
     * The state is only changed in onCreate and onDestroy, and it never reaches RESUMED.
     */
    private val lifecycleRegistry: LifecycleRegistry by lazy { LifecycleRegistry(this) }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry


    /**
     * The getters do not cache values, so inputConnection always names the editor bound at the
     * moment of the call.
     */
    private val bridge: KeyBordViewBridge by lazy {
        object : KeyBordViewBridge() {
            override val lifecycleScope: LifecycleCoroutineScope get() {
                 return this@MyInputMethodService.lifecycleScope
            }

            override val inputConnection: InputConnection get() {
                return  this@MyInputMethodService.currentInputConnection
            }

            override val layoutInflater: LayoutInflater get() {
                return this@MyInputMethodService.layoutInflater
            }

            override fun onEnterInput() {
                this@MyInputMethodService.onEnterKeyPressed()
            }

            override fun foldKeyBorder() {
                this@MyInputMethodService.foldKeyBorder()
            }

        }
    }
    override fun onCreate() {
        super.onCreate()
        // User data saved in preferences is loaded into UserCenter before any input view is
        // created.
        UserCenter.onUserDataJson(Spf.userDataJson)
        window?.window?.run {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        }
        // This static hook is invoked on every service creation, and nothing happens when it is
        // null.
        inputMethodSelectSelfListener?.invoke()

        // The clipboard listener is registered with this lifecycle only after the lifecycle has
        // reached STARTED.
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
        ClipboardListenerManner.startListener(lifecycle)
    }

    override fun onStartInput( attribute: EditorInfo?, restarting: Boolean) {
        super.onStartInput(attribute, restarting)
        // Runs for every new editor and on restarts: the keyboard type, and the Enter key once the
        // input view exists, match the current field (onStartInputView matches Enter again, for
        // the first field, whose onStartInput comes before the view is built).
        bridge.mateEnter(attribute)
        bridge.mateInputType(attribute)
    }

    /**
     * Multi-line fields always get a newline, even when they declare an action. For example, a
     * textMultiLine field with IME_ACTION_SEND inserts a newline. Missing EditorInfo values
     * default to 0, which matches no listed action, so Enter falls through to a newline. Without a
     * connection, Enter is ignored.
     */
    private fun onEnterKeyPressed() {
        val ic = currentInputConnection ?: return
        val imeOptions = currentInputEditorInfo?.imeOptions ?: 0
        val inputType = currentInputEditorInfo?.inputType ?: 0
        // The mask keeps only the action bits, so flags such as IME_FLAG_NO_ENTER_ACTION do not
        // stop an action from matching.
        val action = imeOptions and EditorInfo.IME_MASK_ACTION
        //  多行编辑框（textMultiLine），输入换行符
        if ((inputType and InputType.TYPE_TEXT_FLAG_MULTI_LINE) != 0) {
            ic.commitText("\n",1)
            return
        }
        if (action == EditorInfo.IME_ACTION_GO || // { Enter }->{ GO }
            action == EditorInfo.IME_ACTION_SEARCH || // 搜索键  { Enter }->{ search }
            action == EditorInfo.IME_ACTION_SEND|| // 发送键  { Enter }->{ send }
            action == EditorInfo.IME_ACTION_NEXT|| // { Enter }->{ Next }
            action == EditorInfo.IME_ACTION_DONE // { Enter }->{ Done }
        ) {
            ic.performEditorAction(action)
            return
        }
        // 默认， { Enter }->换行
        ic.commitText("\n",1)
        return
    }


    override fun onWindowShown() {
        super.onWindowShown()
        // This flag is added every time the window is shown.
        window.window?.addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
    }
    override fun onCreateInputView(): View {
        return  bridge.onCreateInputView()
    }

    override fun onStartInputView(editorInfo: EditorInfo?, restarting: Boolean) {
        super.onStartInputView(editorInfo, restarting)
        // Daily activity is recorded each time an input view starts, including on restarts.
        StatisticsUtil.todayActive()
        bridge.mateEnter(editorInfo)
        // Each field starts with the dock menu closed.
        bridge.closeDockMenu()
    }

    override fun onDestroy() {
        // The input view is torn down first. Setting DESTROYED then cancels the lifecycleScope
        // coroutines, and the clipboard listener is cleared before super.onDestroy.
        bridge.onDestroyInputView()
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        ClipboardListenerManner.clearListener()
        super.onDestroy()
    }
    companion object{
        /**
         * This is a static callback that outside code sets; it stays referenced until it is reset
         * to null.
         */
        var inputMethodSelectSelfListener: (() -> Unit)? = null
    }

    private  fun foldKeyBorder(){
        // With HIDE_NOT_ALWAYS the platform does not hide a keyboard that was shown with
        // SHOW_FORCED.
        requestHideSelf(InputMethodManager.HIDE_NOT_ALWAYS)
    }
}
