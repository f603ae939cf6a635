/*
 * Shows an enlarged copy of a key's text in a bubble drawn over the key inside a container, and
 * removes it shortly after release. show() attaches the lazily inflated bubble once, then after
 * layout sizes and places it from the key's offset within the container and hides the key's own
 * text. hide() removes the bubble 200 ms later on the main thread and restores the key. Each call
 * cancels any pending hide, so quick re-presses reuse the same bubble.
 */
package com.lanlazo.androidinput.view

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lanlazo.androidinput.databinding.BtnBubbleBinding
import com.lanlazo.androidinput.keyBord.util.visible
import com.lanlazo.androidinput.util.inflateAutoSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.max

/**
 *显示按钮的气泡提示
 */
class BtnBubble(
    private val layoutInflater: LayoutInflater,
    private val container: ViewGroup,
    private val child: TextView
) {
    private val binding by lazy {
        BtnBubbleBinding::class.inflateAutoSize(layoutInflater)
    }
    private val coroutineScope = CoroutineScope(Dispatchers.Main)
    private var hideJob: Job? = null

    fun show() {
        // Cancels a pending hide so a quick re-press does not remove the bubble that is about to
        // show.
        hideJob?.cancel()
        // Adding a view that already has a parent throws, so the bubble is attached only once.
        if (binding.root.parent == null) {
            container.addView(binding.root)
        }
        // Posting waits until the key has been laid out, so its size and position are set.
        child.post {
            val offset = getRelativeLocation(child, container)
            // Example: a 40 by 50 px key gives an 80 px wide bubble that is 117 px tall (50 *
            // 2.357 = 117.85, truncated).
            val bubbleWidth = child.width * 2
            val bubbleHeight = (child.height * 2.357).toInt()
            binding.root.apply {
                layoutParams = this.layoutParams.apply {
                    width = bubbleWidth
                    height = bubbleHeight
                }
                // 117 - 80 = 37 px of bottom padding leaves a square text area above the part that
                // overlaps the key.
                setPadding(0, 0, 0, max(0, bubbleHeight - bubbleWidth))
                // Centres the bubble on the key: an x offset of 100 gives 100 + (40 - 80) / 2 =
                // 80.
                translationX = offset.first + (child.width - bubbleWidth) / 2f
                // Lines up the bubble's bottom with the key's bottom so it grows upward: 200 + 50
                // - 117 = 133.
                translationY = (offset.second + child.height).toFloat() - bubbleHeight
                text = child.text
                setTextSize(TypedValue.COMPLEX_UNIT_PX, child.textSize * 1.5F)
            }.visible()
            child.alpha = 0F
        }

    }

    fun hide() {
        hideJob?.cancel()
        // The job is kept so a later show or hide can cancel it before it runs.
        hideJob = coroutineScope.launch {
            delay(200)
            if (binding.root.parent != null) {
                container.removeView(binding.root)
            }
            child.alpha = 1F
        }

    }

    /**
     * Adds up each view's left and top, minus its scroll, while walking up the parents until the
     * ancestor is reached. Translations are ignored. If the ancestor is never found, the walk ends
     * at the root.
     */
    private fun getRelativeLocation(
        view: View?,
        ancestor: ViewGroup
    ): Pair<Int, Int> {
        var offset = Pair(0, 0)
        var currentView: View? = view
        while (currentView != null && currentView != ancestor) {
            offset = offset.run {
                Pair(
                    first + currentView.left - currentView.scrollX,
                    second + currentView.top - currentView.scrollY
                )
            }
            currentView = currentView.parent as? View
        }
        return offset
    }
}
