package com.lanlazo.androidinput.keyBord.keyboardView.base

/**
 * Each read of this property shows a toast. It is null when no bridge instance exists.
 */
val String.toast: Unit?
    get() = KeyBordViewBridge.instance?.toast(this)
