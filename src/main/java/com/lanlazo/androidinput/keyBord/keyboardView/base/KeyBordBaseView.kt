/*
 * Base class for keyboard panels. Each subclass supplies a view binding and lifecycle hooks, and
 * shares helpers that delete, commit text and send key codes. Returning and switching panels are
 * handed to the bridge, and edits go through the bridge's InputConnection.
 */
package com.lanlazo.androidinput.keyBord.keyboardView.base

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputConnection
import androidx.viewbinding.ViewBinding
import com.lanlazo.androidinput.keyBord.keyBordType.KeyBordEnum
import com.lanlazo.androidinput.keyBord.util.clickFeedback
import com.lanlazo.androidinput.keyBord.util.onClick
import com.lanlazo.androidinput.keyBord.util.timerMsLoop
import com.valmetia.inputmethod.core.Kernel
import kotlinx.coroutines.Job

abstract class KeyBordBaseView(val bridge: KeyBordViewBridge) {

    abstract val binding: ViewBinding
    open val keyBordEnum: KeyBordEnum? = null
    open fun onCreate() {
    }

    fun setReturnView(view: View) {
        view.onClick {
            bridge.returnView()
        }
    }

    fun switchView(target: KeyBordEnum) {
        bridge.switchKeyBordListener(target)
    }

    open fun onDestroy() {
    }

    open fun setVisibility(visibility: Int) {
        binding.root.visibility = visibility
    }

    /**
     * Re-read from the bridge on every access instead of cached, so each edit uses the connection
     * the bridge holds at that moment.
     */
    private val input: InputConnection
        get() = bridge.inputConnection

    /**
     * 是否能够继续删除
     */
    fun externalCanDelete(): Boolean {
        // Asks for just one character before the cursor; a null or empty result both mean nothing
        // is left to delete.
        val beforeCursorText = input.getTextBeforeCursor(1, 0)
        return beforeCursorText != null && beforeCursorText.isNotEmpty()
    }

    /**
     * 外部删除按键
     */
    fun externalDelete() {
        // Sends DEL as a down event followed by an up event so the editor sees one complete key
        // press.
        val eventTime = System.currentTimeMillis()
        val downEvent = KeyEvent(
            eventTime, eventTime + 1, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0
        )
        input.sendKeyEvent(downEvent)
        val upEvent = KeyEvent(
            eventTime + 2, eventTime + 3, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL, 0
        )
        input.sendKeyEvent(upEvent)
    }

    fun loopDeleteEditText(): Job = bridge.lifecycleScope.timerMsLoop(
        50, true
    ) {
        // Deletes only while text remains; the block's final value says whether text is still
        // there after this tick.
        if (externalCanDelete()) {
            clickFeedback()
            externalDelete()
        }
        externalCanDelete()
    }

    // 输入文字
    fun toInput(text: String) {
        input.commitText(text, 1)
    }

    /** 往输入框输入键码值 */
    fun inputKeyCode(keyCode: Int) {
        // Only an ACTION_UP event is built, with no matching down, and it goes to Kernel rather
        // than to the InputConnection.
        Kernel.inputKeyCode(
            KeyEvent(
                System.currentTimeMillis(),
                System.currentTimeMillis() + 1,
                KeyEvent.ACTION_UP,
                keyCode,
                0
            )
        )
    }

    open fun onBottomHeight(height: Int) {
        // Only the bottom padding changes; the other three sides keep their current values.
        binding.root.setPadding(
            binding.root.paddingLeft,
            binding.root.paddingTop,
            binding.root.paddingRight, height
        )
    }

}
