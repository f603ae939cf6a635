/*
 * Shows a two-row menu below an anchor view inside a ConstraintLayout, and reports whether the
 * user picked the analysis row or the normal row. The content view is put once, at construction,
 * into a transparent overlay that fills the container. A tap on the overlay outside the content
 * closes the menu. show() highlights the current choice, measures and places the content, then
 * attaches the overlay. The menu counts as showing exactly while the overlay has a parent.
 */
package com.lanlazo.androidinput.floatingWindow

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanlazo.androidinput.databinding.AiModePickBinding
import com.lanlazo.androidinput.keyBord.util.dpFloat
import com.lanlazo.androidinput.keyBord.util.setRoundedCorners
import com.lanlazo.androidinput.keyBord.util.setShadowColor
import com.lanlazo.androidinput.util.inflateAutoSize

/**
 * The listener gets true for the analysis row and false for the normal row; when it is null, a
 * choice only closes the menu.
 */
class AiModePick(private val context: Context, private var listener: ((Boolean) -> Unit)? = null) {
    private val binding: AiModePickBinding by lazy { AiModePickBinding::class.inflateAutoSize(LayoutInflater.from(context) )}
    /**
     * The overlay covers the whole container, so any tap that the clickable content does not
     * consume lands here and closes the menu.
     */
    private val overlayView: FrameLayout by lazy { FrameLayout(context).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        setOnClickListener { dismiss() }
    } }

    init {
        initView()
    }

    private fun initView() {
        binding.root.isClickable = true // 挡掉点击事件
        binding.contentView.setRoundedCorners(8.dpFloat)
        binding.contentView.elevation = 10.dpFloat
        binding.contentView.setShadowColor(Color.parseColor("#33000000"))

        binding.llAnalysis.setOnClickListener {
            listener?.invoke(true)
            dismiss()
        }
        binding.llNormal.setOnClickListener {
            listener?.invoke(false)
            dismiss()
        }

        // addView throws if the child already has a parent, so the content is attached only when
        // it is detached.
        if (binding.root.parent == null) {
            overlayView.addView(
                binding.root,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
            )
        }
    }

    fun show(anchor: View, viewGroup: ConstraintLayout, isSelectedAnalysisMode: Boolean) {
        // Removing any earlier overlay first keeps a repeated show() from adding the same overlay
        // to a parent twice.
        dismiss()

        updateSelectionState(isSelectedAnalysisMode)

        // The content is not yet laid out, so an UNSPECIFIED measure gives its natural width for
        // centring.
        binding.root.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val popupWidth = binding.root.measuredWidth

        val anchorLocation = IntArray(2)
        anchor.getLocationOnScreen(anchorLocation)
        val containerLocation = IntArray(2)
        viewGroup.getLocationOnScreen(containerLocation)

        // The overlay fills the container, so positions relative to the container can be used
        // directly as the content's x and y.
        val anchorX = anchorLocation[0] - containerLocation[0]
        val anchorY = anchorLocation[1] - containerLocation[1]

        // Centres the menu under the anchor: an anchor 100px wide with a popup 160px wide gives an
        // offset of -30, so the menu overhangs 30px on each side.
        val offsetX = (anchor.width - popupWidth) / 2f
        val targetX = anchorX + offsetX
        val targetY = anchorY + anchor.height + 5.dpFloat

        binding.root.x = targetX
        binding.root.y = targetY

        viewGroup.addView(
            overlayView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
    }
    /**
     * Exactly one row is highlighted. The other row's icon is INVISIBLE rather than GONE, so it
     * keeps its space.
     */
    private fun updateSelectionState(isAnalysis: Boolean) {
        val selectedColor = Color.parseColor("#F55618")
        val selectedBg = Color.parseColor("#FEF7ED")

        if (isAnalysis) {
            binding.tvAnalysis.setTextColor(selectedColor)
            binding.tvAnalysisIcon.visibility = View.VISIBLE
            binding.llAnalysis.setBackgroundColor(selectedBg)
            binding.tvNormal.setTextColor(Color.BLACK)
            binding.tvNormalIcon.visibility = View.INVISIBLE
            binding.llNormal.setBackgroundColor(Color.WHITE)
        } else {
            binding.tvAnalysis.setTextColor(Color.BLACK)
            binding.tvAnalysisIcon.visibility = View.INVISIBLE
            binding.llAnalysis.setBackgroundColor(Color.WHITE)
            binding.tvNormal.setTextColor(selectedColor)
            binding.tvNormalIcon.visibility = View.VISIBLE
            binding.llNormal.setBackgroundColor(selectedBg)
        }
    }

    /**
     * Does nothing when the overlay is not attached.
     */
    fun dismiss() {
        (overlayView.parent as? ViewGroup)?.removeView(overlayView)
    }

    fun isShowing(): Boolean {
        return overlayView.parent != null
    }
}
