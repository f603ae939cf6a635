/*
 * Draws centred text on a pill-shaped horizontal gradient with a blurred glow of the same shape
 * behind it. onSizeChanged works out the inset rectangle, the corner radius and the gradient.
 * onDraw then paints the glow, the fill over it, and the text last through super. The software
 * layer set in init is needed because BlurMaskFilter is not drawn on hardware-accelerated layers.
 */
package com.lanlazo.androidinput.view

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

class GlowingTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private val glowColor = Color.parseColor("#F78241")
    /**
     * Blur radius in pixels. It is also the inset on every side, so the blur stays inside the
     * view.
     */
    private val glowRadius = 25f

    private val glowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val viewRect = RectF()
    private var cornerRadius = 0f

    init {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        glowPaint.color = glowColor
        glowPaint.maskFilter = BlurMaskFilter(glowRadius, BlurMaskFilter.Blur.NORMAL)
        gravity = Gravity.CENTER
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A 200 by 80 view gives a rectangle from 25 to 175 across and 25 to 55 down. Views
        // smaller than 50 px in either direction give an inverted rectangle.
        viewRect.set(glowRadius, glowRadius, w - glowRadius, h - glowRadius)
        // Half the height makes the ends fully round: a height of 30 gives a radius of 15.
        cornerRadius = viewRect.height() / 2f

        // The gradient runs along a horizontal line, so the colour changes only from left to
        // right. CLAMP keeps the end colours past the edges.
        val shader = LinearGradient(
            viewRect.left, viewRect.top, viewRect.right, viewRect.top,
            Color.parseColor("#F9C879"), Color.parseColor("#F78241"), Shader.TileMode.CLAMP
        )
        backgroundPaint.shader = shader
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRoundRect(viewRect, cornerRadius, cornerRadius, glowPaint)
        canvas.drawRoundRect(viewRect, cornerRadius, cornerRadius, backgroundPaint)
        super.onDraw(canvas)
    }

}
