/*
 * A row that slides its content left to show a button panel at its right edge. The touch listener
 * handles the whole gesture. Down records the start, move shifts every child by the same offset
 * clamped between minus the panel width and zero, and up or cancel snaps the row open or closed.
 * onLayout puts the second child just past the right edge and takes its width as the full swipe,
 * so at least two children are required.
 */
package com.lanlazo.androidinput.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children
import com.lanlazo.androidinput.keyBord.util.dpFloat
import kotlin.math.abs

class SwipeFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private var downX = 0F
    private var currentTranslateX = 0F
    /**
     * Horizontal travel after which the parent may no longer intercept, and past which a release
     * is not a tap.
     */
    private var swipeMinValue = 15.dpFloat
    /**
     * Replaced by the panel width on every layout.
     */
    private var swipeMaxValue = 68.dpFloat
    var onDownListener: ((SwipeFrameLayout) -> Unit)? = null

    init {
        setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    onDownListener?.invoke(this)
                    downX = event.x
                    // All children share one translation, so the first child's value is the drag's
                    // starting offset.
                    currentTranslateX = this.children.first().translationX
                }

                MotionEvent.ACTION_MOVE -> {
                    val diffX = event.x - downX
                    val swipeValue = currentTranslateX + diffX
                    // Example: with a 200 px panel and a closed row, a drag of -250 clamps to -200
                    // and a drag of +30 clamps to 0.
                    val clampedX = swipeValue.coerceAtMost(0F).coerceAtLeast(-swipeMaxValue)
                    // Once past 15 dp the parent cannot take over the gesture, for example to
                    // scroll.
                    if (abs(diffX) >= swipeMinValue) {
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                    children.forEach {
                        it.translationX = clampedX
                    }
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    parent.requestDisallowInterceptTouchEvent(false)
                    // A tap on a closed row is the row's click (this listener takes every touch).
                    if (event.actionMasked == MotionEvent.ACTION_UP && currentTranslateX == 0F && abs(event.x - downX) < swipeMinValue) (parent as View).performClick()
                    // Snaps at the halfway point: with a 200 px panel, a release at -90 closes and
                    // a release at -120 opens.
                    if (abs(this.children.first().translationX) < swipeMaxValue / 2) {
                        resumeLocation()
                    } else {
                        children.forEach {
                            it.animate().translationX(-swipeMaxValue).setDuration(200).start()
                        }
                        // Marks the row as open, so the next release is not treated as a tap.
                        currentTranslateX = -swipeMaxValue
                    }
                }
            }
            // Returning true keeps this listener getting the later move and up events of the
            // gesture.
            true
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The second child is the panel. It keeps its measured size and top edge, but starts at x
        // = width, off the right edge. Translating by -bw slides it into view.
        val btns = getChildAt(1)
        val bw = btns.measuredWidth
        val bh = btns.measuredHeight
        btns.layout(
            width,
            0,
            width + bw,
            bh,
        )
        swipeMaxValue = bw.toFloat()
    }


    /**
     * Public so callers can close an open row. It animates every child back to zero over 200 ms.
     */
    fun resumeLocation() {
        children.forEach {
            it.animate().translationX(0F).setDuration(200).start()
        }
        currentTranslateX = 0F
    }

}
