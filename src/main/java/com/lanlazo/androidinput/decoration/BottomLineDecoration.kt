package com.lanlazo.androidinput.decoration

import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a line of the given colour and height (px) along the bottom of each item; adds no offsets.
 */
class BottomLineDecoration(color: Int, private val height: Int) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { this.color = color }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        parent.children.forEach {
            c.drawRect(it.left.toFloat(), (it.bottom - height).toFloat(), it.right.toFloat(), it.bottom.toFloat(), paint)
        }
    }
}
