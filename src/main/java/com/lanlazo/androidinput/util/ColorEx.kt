/*
 * Extension functions that build drawables and shaders for view backgrounds and text: gradients,
 * rounded solid fills, and StateListDrawable backgrounds that show a separate drawable while
 * pressed. The key backgrounds stack two rounded rectangles so a strip of the lower one shows
 * along the bottom. Colour strings go through Color.parseColor, which throws
 * IllegalArgumentException on text it cannot parse.
 */
package com.lanlazo.androidinput.util

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.view.View
import android.widget.TextView

import com.lanlazo.androidinput.keyBord.util.dpFloat

// 给View设置渐变背景的扩展方法
/**
 * 参数说明：
 * colorList: 渐变色列表，每项为（颜色，位置）
 */
fun View.setGradientColor(colorList: Array<Pair<Int, Float>>) {
  // Colours and stops are taken pairwise. Stops take effect only on API 29 (Q) and later; earlier
  // versions spread the colours evenly.
  val colors = colorList.map { it.first }.toIntArray()
  val stops = colorList.map { it.second }.toFloatArray()
  val gradientDrawable = GradientDrawable().apply {
    orientation = GradientDrawable.Orientation.TOP_BOTTOM
    gradientType = GradientDrawable.LINEAR_GRADIENT
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      setColors(colors, stops)
    } else {
      setColors(colors)
    }
  }
  background = gradientDrawable
}

// 核心扩展方法：为View动态设置按下态/默认态背景
fun View.setCustomKeyBackground(
  colorList: Array<String>,
  radius: Float // 圆角半径（px）
) {
  fun dp2px(dp: Float): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()

  // 1. 按下态
  val pressedDrawable = GradientDrawable().apply {
    shape = GradientDrawable.RECTANGLE
    // colorList needs at least three entries: index 0 is the pressed fill, 1 the lower layer and 2
    // the upper layer. Fewer entries throw ArrayIndexOutOfBoundsException.
    setColor(Color.parseColor(colorList[0]))
    cornerRadius = radius
  }

  // 边距
  val bottomSpace = 1.5f
  // 2. 底层BG
  val lowerDrawable = GradientDrawable().apply {
    shape = GradientDrawable.RECTANGLE
    setColor(Color.parseColor(colorList[1]))
    cornerRadius = radius
  }
  // 2. 底色BG
  val upperDrawable = GradientDrawable().apply {
    shape = GradientDrawable.RECTANGLE
    setColor(Color.parseColor(colorList[2]))
    cornerRadius = radius
  }
  val bgLayerDrawable = LayerDrawable(arrayOf(lowerDrawable, upperDrawable))
  // Insets the upper layer (index 1) from the bottom only. At density 3, dp2px(1.5) is (4.5 +
  // 0.5).toInt() = 5, so a 5 px strip of the lower colour shows at the bottom edge.
  bgLayerDrawable.setLayerInset(1, 0, 0, 0, dp2px(bottomSpace))

  // 3. 用Drawable组合StateListDrawable
  val stateDrawable = StateListDrawable().apply {
    // StateListDrawable uses the first entry whose states match. The pressed entry must therefore
    // come before the empty catch-all; otherwise the default would always win.
    addState(intArrayOf(android.R.attr.state_pressed), pressedDrawable)
    addState(intArrayOf(), bgLayerDrawable) // 默认状态（未选中）
  }

  // 4. 给View动态设置背景
  background = stateDrawable
}

// 键盘按键暗色/亮色背景
fun View.keyBoardDark(radius: Float = 8.dpFloat) {
  // Array order is pressed, lower layer, upper layer, as setCustomKeyBackground reads it.
  setCustomKeyBackground(arrayOf("#B9BCC7", "#8C90A0", "#BFC3CE"), radius)
}
fun View.keyBoardLight(radius: Float = 8.dpFloat) {
  setCustomKeyBackground(arrayOf("#DBDDE5", "#C3C3D1", "#FFFFFF"), radius)
}

// 自定义背景
fun View.setDownBackground(color: String, radius: Float) {
  // 1. 按下态
  val pressedDrawable = GradientDrawable().apply {
    shape = GradientDrawable.RECTANGLE
    setColor(Color.parseColor(color))
    cornerRadius = radius
  }
  // 2. 默认透明背景
  val bgDrawable = GradientDrawable().apply {
    shape = GradientDrawable.RECTANGLE
    // Transparent default leaves the view unpainted until pressed, with the same corner radius as
    // the pressed fill.
    setColor(Color.TRANSPARENT)
    cornerRadius = radius
  }
  // 3. 用Drawable组合StateListDrawable
  val stateDrawable = StateListDrawable().apply {
    addState(intArrayOf(android.R.attr.state_pressed), pressedDrawable)
    addState(intArrayOf(), bgDrawable) // 默认状态（未选中）
  }
  // 4. 给View动态设置背景
  background = stateDrawable
}
// 单色布局工具（即在View里面放入一个实色背景）
fun View.setRadiusBackground(color: String, radius: Float) {
  // 1. 纯色圆角背景
  val roundedDrawable = GradientDrawable().apply {
    shape = GradientDrawable.RECTANGLE
    setColor(Color.parseColor(color))
    cornerRadius = radius
  }
  // 2. 用Drawable组合StateListDrawable
  val stateDrawable = StateListDrawable().apply {
    // A single empty-state entry matches every state, so the rounded fill shows whether or not the
    // view is pressed.
    addState(intArrayOf(), roundedDrawable)
  }
  // 3. 给View动态设置背景
  background = stateDrawable
}

/**
 * @param startColor 渐变起始色（十六进制字符串，如 "#FF0000"）
 * @param endColor 渐变结束色（十六进制字符串，如 "#0000FF"）
 * @param isVertical 是否垂直渐变（true=上到下，false=左到右，默认true）
 */
fun TextView.setTextGradient(
  startColor: String,
  endColor: String,
  isVertical: Boolean = true
) {
  // 确保控件已完成布局（避免宽高为0导致渐变失效）
  this.post {
    // post defers the work until queued layout has run. If the view is still zero-sized, nothing
    // is applied and no retry happens.
    if (this.width == 0 || this.height == 0) return@post
    // 解析颜色值（简化参数，仅保留起始色和结束色）
    val start = Color.parseColor(startColor)
    val end = Color.parseColor(endColor)
    // 计算渐变方向（垂直/水平）
    val x1 = if (isVertical) 0f else this.width.toFloat()
    // Vertical ends the gradient at (0, height), horizontal at (width, 0). The gradient spans the
    // whole view bounds, not just the glyphs.
    val y1 = if (isVertical) this.height.toFloat() else 0f
    // 创建 LinearGradient（简化颜色数组为两色，分布自动均分）
    val shader = LinearGradient(
      0f, 0f,                // 渐变起点（文字左上角）
      x1, y1,                // 渐变终点（垂直/水平方向）
      start, end,            // 起始色和结束色
      Shader.TileMode.CLAMP  // 超出渐变范围时，延伸首尾颜色
    )
    // 设置文字画笔着色器
    this.paint.shader = shader
    // 刷新文字（触发重绘）
    this.invalidate()
  }
}

/**
 * 给指定View设置线性渐变色背景
 * @param colors 渐变色数组
 * @param orientation 渐变方向（默认水平渐变）
 * @param radius 圆角大小（px，可选）
 * @param strokeWidth 边框宽度（px，可选）
 * @param strokeColor 边框颜色（可选）
 */
fun View.setGradientBackground(
  colors: IntArray,
  orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT,
  radius: Float = 0f,
  strokeWidth: Int = 0,
  strokeColor: Int = Color.TRANSPARENT
) {
  // 1. 创建GradientDrawable
  val gradientDrawable = GradientDrawable().apply {
    this.colors = colors
    this.orientation = orientation
    shape = GradientDrawable.RECTANGLE
    this.cornerRadius = radius
    // A stroke is drawn only for positive widths; otherwise strokeColor is ignored.
    if (strokeWidth > 0) {
      setStroke(strokeWidth, strokeColor)
    }
  }
  // 2. 设置为View的背景
  background = gradientDrawable
}
