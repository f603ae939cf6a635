/*
 * Base for dock panels: subclasses build their view once, refresh in switchMe, and commit text
 * through the bridge's input connection.
 */
package com.lanlazo.androidinput.keyBord.dockView

import android.view.View

import androidx.annotation.CallSuper
import androidx.annotation.MainThread

import com.lanlazo.androidinput.keyBord.keyboardView.base.KeyBordViewBridge

@MainThread
abstract class BaseDock(
    val bridge: KeyBordViewBridge,
) {
    private var contentView: View? = null

    /**
     * The first call runs onCreateView and caches its result, and later calls return that same
     * view.
     */
    open fun child(): View = contentView
        ?: onCreateView().also {
            contentView = it
        }

    abstract fun onCreateView(): View

    open fun switchMe() {

    }

    fun toInput(text: String) {
        bridge.inputConnection.commitText(text, 1)
    }

    @CallSuper
    open fun onDestroy() {

    }
}
