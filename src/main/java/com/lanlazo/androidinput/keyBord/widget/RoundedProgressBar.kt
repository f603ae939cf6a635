/*
 * Draws a horizontal pill-shaped slider whose value runs from 0 to 1 and can be set by touch. init
 * reads the two colors and a starting value from styled attributes. setProgress clamps the value
 * and requests a redraw. onDraw paints the full track, then the filled part on top. onTouchEvent
 * maps the finger's x to a fraction of the width and reports the clamped value to the listener.
 */
package com.lanlazo.androidinput.keyBord.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.graphics.toColorInt
import com.lanlazo.androidinput.R
import kotlin.math.max

/**
 * Rounded slider with a value in 0..1.
 */
class RoundedProgressBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var progress = 0f
    private var onProgressChanged: ((Float) -> Unit)? = null

    init {
        context.obtainStyledAttributes(attrs, R.styleable.RoundedProgressBar).apply {
            trackPaint.color = getColor(R.styleable.RoundedProgressBar_backgroundColor, "#E6E7EB".toColorInt())
            progressPaint.color = getColor(R.styleable.RoundedProgressBar_progressColor, "#F7712B".toColorInt())
            setProgress(getFloat(R.styleable.RoundedProgressBar_initialProgress, 0f))
            recycle()
        }
    }

    fun setProgress(progress: Float) {
        // Clamping keeps touches outside the bar in range: an x of -20 gives 0, and any x past the
        // width gives 1.
        this.progress = progress.coerceIn(0f, 1f)
        invalidate()
    }

    fun setOnProgressChanged(listener: (Float) -> Unit) {
        onProgressChanged = listener
    }

    override fun onDraw(canvas: Canvas) {
        val h = height.toFloat()
        canvas.drawRoundRect(0f, 0f, width.toFloat(), h, h / 2, h / 2, trackPaint)
        // The fill is never narrower than the height, so a small value still shows a fully rounded
        // cap. With width 300, height 20 and progress 0.02, the fill width 6 is raised to 20. At
        // exactly 0 nothing is drawn over the track.
        if (progress > 0f) canvas.drawRoundRect(0f, 0f, max(width * progress, h), h, h / 2, h / 2, progressPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Every touch action, whether down, move or up, sets the value and calls the listener.
        // Returning true keeps the rest of the gesture coming to this view.
        setProgress(event.x / width)
        onProgressChanged?.invoke(progress)
        return true
    }
}
