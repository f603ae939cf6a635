/*
 * Shows a key-preview bubble, a text label that pops up above a pressed key and fades away.
 * showBubble moves this view into the given container and sizes it from its content, or from the
 * key when the content measures zero. positionBubble then turns the key's position into left/top
 * margins in that container, clamped to stay inside it, and a short scale-and-fade animation
 * follows. hideBubble reverses the animation and sets GONE when it ends, and cleanup detaches the
 * view, so the next showBubble attaches it again.
 */
package com.lanlazo.androidinput.keyBord.view

import android.animation.AnimatorSet
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import android.widget.TextView
import com.lanlazo.androidinput.R
import com.lanlazo.androidinput.keyBord.util.dp
import kotlin.math.max
import kotlin.math.min

class KeyBubbleView(context: Context) : FrameLayout(context) {

    private val bubbleView: View
    private val bubbleText: TextView
    private var currentAnimator: AnimatorSet? = null

    /**
     * The layout is inflated unattached so that it keeps its own root layout params, then added as
     * the only child; the view starts GONE, so nothing shows before the first showBubble, which
     * resets scale and alpha before animating.
     */
    init {
        // 加载气泡布局
        bubbleView = LayoutInflater.from(context).inflate(R.layout.key_bubble_view, this, false)
        bubbleText = bubbleView.findViewById<TextView>(R.id.bubbleText)!!
        addView(bubbleView)

        // 初始状态
        visibility = GONE
        alpha = 0f
        scaleX = 0.5f
        scaleY = 0.5f
    }

    /**
     * 显示气泡
     */
    fun showBubble(text: String, anchorView: View, parentView: ViewGroup) {
        // Any exception while sizing or positioning is logged and swallowed, leaving the bubble in
        // whatever state it had reached.
        try {
            Log.d("BubbleDebug", "=== 开始显示气泡: $text ===")

            // 取消之前的动画
            currentAnimator?.cancel()
            // This also stops a running hide, whose end action would otherwise set GONE after this
            // bubble is shown; withEndAction does not run when the animation is cancelled.
            animate().cancel()

            // 设置文字
            bubbleText.text = text
            Log.d("BubbleDebug", "设置气泡文字: $text")

            // 将气泡添加到父容器（如果还没添加）
            if (parent != parentView) {
                (parent as? ViewGroup)?.removeView(this)
                parentView.addView(this)
                Log.d("BubbleDebug", "气泡添加到父容器: ${parentView.javaClass.simpleName}")
            }

            // 调试：显示父容器状态
            Log.d("BubbleDebug", "父容器子View数量: ${parentView.childCount}")

            // 设置气泡背景
            setBackgroundResource(R.drawable.key_bubble_bg)

            // 按内容测量气泡尺寸
            measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            // measure and layout are called directly only to learn the content size now; the
            // container's own layout pass later places the view from its layout params.
            layout(0, 0, measuredWidth, measuredHeight)

            Log.d("BubbleDebug", "初始测量结果: ${measuredWidth}x${measuredHeight}")

            // 如果测量结果为0，使用按键尺寸
            if (measuredWidth == 0 || measuredHeight == 0) {
                Log.d("BubbleDebug", "测量结果为0，使用按键尺寸")
                // 使用按键的尺寸
                val keyWidth = anchorView.width
                val keyHeight = anchorView.height
                // FrameLayout.LayoutParams is a MarginLayoutParams, so positionBubble keeps this
                // key-sized width and height and only adds margins.
                layoutParams = FrameLayout.LayoutParams(keyWidth, keyHeight)
                measure(MeasureSpec.makeMeasureSpec(keyWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(keyHeight, MeasureSpec.EXACTLY))
                layout(0, 0, measuredWidth, measuredHeight)
                Log.d("BubbleDebug", "使用按键尺寸: ${measuredWidth}x${measuredHeight}")
            }

            // 计算气泡位置
            positionBubble(anchorView, parentView)

            // 开始动画（设为可见）
            visibility = VISIBLE
            scaleX = 0.8f
            scaleY = 0.8f
            alpha = 0.8f

            animate()
                .scaleX(1f)
                .scaleY(1f)
                .alpha(1f)
                .setDuration(100)
                .start()

            Log.d("BubbleDebug", "气泡设置为可见")
            Log.d("BubbleDebug", "气泡最终位置: left=$left, top=$top, right=$right, bottom=$bottom")
            Log.d("BubbleDebug", "气泡在父容器中的位置: x=$x, y=$y")
            Log.d("BubbleDebug", "气泡可见性: ${visibility}")
            Log.d("BubbleDebug", "气泡透明度: $alpha")
            Log.d("BubbleDebug", "=== 气泡显示完成 ===")

        } catch (e: Exception) {
            Log.e("BubbleDebug", "气泡显示异常", e)
        }
    }

    /**
     * 隐藏气泡
     */
    fun hideBubble() {
        // An already hidden bubble is left alone; during a running fade the call restarts it from
        // the current scale and alpha.
        if (visibility == GONE) return

        currentAnimator?.cancel()
        animate().cancel()

        animate()
            .scaleX(0.8f)
            .scaleY(0.8f)
            .alpha(0f)
            .setDuration(80)
            .withEndAction {
                visibility = GONE
            }
            .start()
    }

    /**
     * 定位气泡：避免超出父容器边界
     */
    private fun positionBubble(anchorView: View, parentView: ViewGroup) {
        try {
            // 获取气泡尺寸
            val bubbleWidth = measuredWidth
            val bubbleHeight = measuredHeight

            Log.d("BubbleDebug", "--- 开始位置计算 ---")
            Log.d("BubbleDebug", "气泡尺寸: ${bubbleWidth}x${bubbleHeight}")
            Log.d("BubbleDebug", "按键尺寸: ${anchorView.width}x${anchorView.height}")
            Log.d("BubbleDebug", "父容器尺寸: ${parentView.width}x${parentView.height}")

            // 计算按键在父容器中的位置
            var anchorX = anchorView.left
            var anchorY = anchorView.top

            Log.d("BubbleDebug", "按键位置: left=$anchorX, top=$anchorY")

            // 如果有中间层级，递归累加
            var currentView: View = anchorView
            var currentParentViewGroup: ViewParent? = currentView.parent

            // anchorView.left/top are relative to its direct parent, so each ancestor's left/top
            // is added until parentView is reached, which gives the key's offset in parentView
            // coordinates; if parentView is not an ancestor, the walk stops at the first parent
            // that is not a ViewGroup.
            while (currentParentViewGroup != parentView && currentParentViewGroup is ViewGroup) {
                anchorX += currentParentViewGroup.left
                anchorY += currentParentViewGroup.top
                currentView = currentView.parent as View
                currentParentViewGroup = currentView.parent
            }

            Log.d("BubbleDebug", "按键实际位置: x=$anchorX, y=$anchorY")

            // 气泡居中按键上方
            val bubbleX = anchorX + (anchorView.width - bubbleWidth) / 2
            val bubbleY = anchorY - bubbleHeight - 10.dp // 10dp 为按键与气泡距离

            Log.d("BubbleDebug", "计算气泡位置: x=$bubbleX, y=$bubbleY")

            // 确保气泡不超出父容器边界
            val finalX = max(0, min(bubbleX, parentView.width - bubbleWidth))
            // Only the top edge is clamped: a bubble that would start above 10.dp is pushed down
            // to 10.dp and can then overlap the key.
            val finalY = max(10.dp, bubbleY) // 确保顶部不被截断

            Log.d("BubbleDebug", "最终气泡位置: x=$finalX, y=$finalY")

            // 设置位置: the margins below place the bubble, so no translation is added on top.
            translationX = 0f
            translationY = 0f

            // 确保layoutParams设置
            layoutParams = if (layoutParams is ViewGroup.MarginLayoutParams) {
                (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    leftMargin = finalX
                    topMargin = finalY
                }
            } else {
                // 创建新的LayoutParams
                ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    leftMargin = finalX
                    topMargin = finalY
                }
            }

            Log.d("BubbleDebug", "layoutParams设置完成: leftMargin=$finalX, topMargin=$finalY")
            Log.d("BubbleDebug", "--- 位置计算完成 ---")

        } catch (e: Exception) {
            Log.e("BubbleDebug", "位置计算异常", e)
        }
    }

    /**
     * 清理资源
     */
    fun cleanup() {
        // This only detaches the view; it neither hides it nor cancels animate(), so a running
        // fade can still finish on the detached view.
        currentAnimator?.cancel()
        currentAnimator = null

        // 从父容器移除自己（如果非空且存在父容器）
        (parent as? ViewGroup)?.removeView(this)
    }
}
