/*
 * Menu panel for key sound and vibration strength, each backed by a progress control whose changes
 * are written to Spf. onCreateView registers the listeners and styles the backgrounds. show()
 * reloads both values from Spf each time the panel appears, so changes stored elsewhere show up.
 */
package com.lanlazo.androidinput.keyBord.dockView.menuView

import android.annotation.SuppressLint
import android.view.View
import com.lanlazo.androidinput.databinding.YhKeyboardMenuKeyFeedbackBinding
import com.lanlazo.androidinput.keyBord.keyboardView.base.KeyBordViewBridge
import com.lanlazo.androidinput.keyBord.util.Spf
import com.lanlazo.androidinput.keyBord.util.dpFloat
import com.lanlazo.androidinput.keyBord.util.gone
import com.lanlazo.androidinput.keyBord.util.visible
import com.lanlazo.androidinput.util.inflateAutoSize
import com.lanlazo.androidinput.util.setRadiusBackground

@SuppressLint("ClickableViewAccessibility")
class KeyFeedbackView(menuViewBridge: MenuViewBridge, bridge: KeyBordViewBridge) :
    BaseMenView(menuViewBridge, bridge) {
    override val binding by lazy {
        YhKeyboardMenuKeyFeedbackBinding::class.inflateAutoSize(
            bridge.layoutInflater
        ).also {
            // Returning true swallows touches so they do not reach the keyboard below the panel.
            it.root.setOnTouchListener { v, event -> true }
        }
    }
    override val returnView: View
        get() = binding.btnReturn
    override fun onCreateView(): View {
        initListener()
        initUi()
        return binding.root
    }

    private fun initUi() {
        arrayOf(binding.soundProgressBg, binding.vibrateProgressBg).forEach {
            it.setRadiusBackground("#FFFFFF", 10.dpFloat)
        }
    }

    private fun initListener() {
        // This listener only hides this panel's root; it does not call the menu bridge itself.
        binding.btnReturn.setOnClickListener {
            binding.root.gone()
        }
        binding.vibrateProgress.setOnProgressChanged {
            Spf.vibrateValue = it
        }
        binding.soundProgress.setOnProgressChanged {
            Spf.soundValue = it
        }
        // Forwarding background touches to the progress control makes the whole rounded block
        // draggable, not only the bar.
        binding.soundProgressBg.setOnTouchListener { v, event ->
            binding.soundProgress.onTouchEvent(event)
            true
        }
        binding.vibrateProgressBg.setOnTouchListener { v, event ->
            binding.vibrateProgress.onTouchEvent(event)
            true
        }
    }

    /**
     * Reads the stored values back into both controls. It is called from show, so the panel
     * reflects Spf rather than whatever the controls last held.
     */
    private fun refreshProgressValue() {
        binding.vibrateProgress.setProgress(Spf.vibrateValue)
        binding.soundProgress.setProgress(Spf.soundValue)
    }

    override fun show() {
        super.show()
        binding.root.visible()
        refreshProgressValue()
    }

}
