/*
 * Menu panel that adjusts the keyboard font size through a progress control, with its return
 * button wired by BaseMenView. The binding is inflated lazily. It starts from Spf.keyUiFontSize
 * and writes every change straight back to it.
 */
package com.lanlazo.androidinput.keyBord.dockView.menuView

import android.annotation.SuppressLint
import android.view.View
import com.lanlazo.androidinput.databinding.YhKeyboardMenuCandidateAdjustBinding
import com.lanlazo.androidinput.keyBord.keyboardView.base.KeyBordViewBridge
import com.lanlazo.androidinput.keyBord.util.Spf
import com.lanlazo.androidinput.keyBord.util.dpFloat
import com.lanlazo.androidinput.util.inflateAutoSize
import com.lanlazo.androidinput.util.setRadiusBackground

@SuppressLint("ClickableViewAccessibility")
class CandidateAdjustView(menuViewBridge: MenuViewBridge, bridge: KeyBordViewBridge) :
    BaseMenView(menuViewBridge, bridge) {
    override val binding by lazy {
        YhKeyboardMenuCandidateAdjustBinding::class.inflateAutoSize(
            bridge.layoutInflater
        ).also {
            // Returning true consumes every touch on the root, so taps do not fall through to
            // views beneath the panel.
            it.root.setOnTouchListener { v, event -> true }
            it.pCandidate.setProgress(Spf.keyUiFontSize)
            it.pCandidate.setOnProgressChanged {
                Spf.keyUiFontSize = it
            }
        }
    }
    override val returnView: View
        get() = binding.btnReturn
    override fun onCreateView(): View {
        // Touches anywhere on the rounded background are forwarded to the progress control, so the
        // whole block works as its track.
        binding.blockBg.setOnTouchListener { v, event ->
            binding.pCandidate.onTouchEvent(event)
            true
        }
        initUi()
        return binding.root
    }

    private fun initUi() {
        binding.blockBg.setRadiusBackground("#FFFFFF", 10.dpFloat)
    }
}
