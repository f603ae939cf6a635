/*
 * Base class for menu sub-panels in the keyboard dock: a subclass supplies a view binding and,
 * optionally, a return view, and show() makes the binding root visible.
 */
package com.lanlazo.androidinput.keyBord.dockView.menuView

import android.view.View
import androidx.viewbinding.ViewBinding
import com.lanlazo.androidinput.keyBord.dockView.BaseDock
import com.lanlazo.androidinput.keyBord.keyboardView.base.KeyBordViewBridge
import com.lanlazo.androidinput.keyBord.util.gone
import com.lanlazo.androidinput.keyBord.util.onClick
import com.lanlazo.androidinput.keyBord.util.visible

abstract class BaseMenView(
    private val menuViewBridge: MenuViewBridge,
    bridge: KeyBordViewBridge
) : BaseDock(bridge) {
    abstract val binding: ViewBinding
    open val returnView : View? = null
    /**
     * After the base dock builds the child view, this wires the return view. Tapping it hides this
     * panel's root and calls menuViewBridge.show(), which hands control back to the main menu.
     */
    override fun child(): View {
        return super.child().apply {
            returnView?.onClick {
                binding.root.gone()
                menuViewBridge.show()
            }
        }
    }
    open fun show() {
        binding.root.visible()
    }
}
