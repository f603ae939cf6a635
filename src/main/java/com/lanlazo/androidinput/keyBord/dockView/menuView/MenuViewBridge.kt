/*
 * Callback a sub-panel uses to bring the main menu back into view.
 */
package com.lanlazo.androidinput.keyBord.dockView.menuView

interface MenuViewBridge{
    fun show()
}
