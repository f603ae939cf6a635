/*
 * Relays clipboard changes to registered callbacks. startListener adds a system clipboard listener
 * tied to a lifecycle, and each change passes the first clip item's text to every callback in
 * order.
 */
package com.lanlazo.androidinput.keyBord.util

import android.content.ClipboardManager
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.lanlazo.androidinput.context

object ClipboardListenerManner {
    private val clipChangeList = ArrayList<(String) -> Unit>()

    /**
     * 添加监听：每次收到回调都会调用
     */
    fun addListener(listener: (String) -> Unit) {
        clipChangeList.add(listener)
    }

    /**
     * 清除所有监听
     */
    fun clearListener() {
        // Only empties the callback list; the system listener stays registered until its lifecycle
        // is destroyed.
        clipChangeList.clear()
    }

    private fun notifyListener(text: String) {
        clipChangeList.forEach { it(text) }
    }

    /**
     * 开启剪切板监听
     */
    fun startListener(lifecycle: Lifecycle) {
        val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val primaryClipChangedListener =
            ClipboardManager.OnPrimaryClipChangedListener {
                val clip = clipboardManager.primaryClip
                val item = clip?.getItemAt(0)
                // No callback runs when there is no clip or its first item has no text.
                item?.text?.toString()?.also { notifyListener(it) }
            }
        "剪切板ClipboardListenerManner-addPrimaryClipChangedListener".log()
        // Each call adds its own system listener, so two calls deliver every change twice.
        clipboardManager.addPrimaryClipChangedListener(primaryClipChangedListener)
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                clipboardManager.removePrimaryClipChangedListener(primaryClipChangedListener)
            }
        })
    }
}
