/*
 * Rescales a view tree in place by one factor: the screen's shorter side in dp divided by a design
 * width. The factor is applied to fixed sizes, padding, margins and text size. An extension
 * inflates a ViewBinding by reflection and scales its root, so running it twice on one tree
 * compounds the scale.
 */
package com.lanlazo.androidinput.util

import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import kotlin.math.min
import kotlin.reflect.KClass

object AutoSizer {
  const val DESIGN_WIDTH_DP = 375f

  fun scaleViewTree(root: View, baseWidth: Float = DESIGN_WIDTH_DP) {
    val displayMetrics = Resources.getSystem().displayMetrics
    val widthPx = displayMetrics.widthPixels
    val heightPx = displayMetrics.heightPixels
    val density = displayMetrics.density
    val widthDp = widthPx / density
    val heightDp = heightPx / density
    // Example: a 1080x2400 px screen at density 3 is 360x800 dp, so dpScale = 360 / 375 = 0.96.
    val dpScale = min(widthDp, heightDp) / baseWidth

    scaleView(root, dpScale)
  }

  private fun scaleView(view: View, scale: Float) {
    val density = Resources.getSystem().displayMetrics.density

    val layoutParams = view.layoutParams
    if (layoutParams != null) {
      // 缩放宽高（保持原比例）
      if (layoutParams.width > 0) {
        // Dividing and multiplying by density cancel out, so this is px * scale; 300 px at 0.96
        // becomes 288. Only positive sizes change, so MATCH_PARENT (-1) and WRAP_CONTENT (-2)
        // stay.
        layoutParams.width = ((layoutParams.width / density) * scale * density).toInt()
      }
      if (layoutParams.height > 0) {
        layoutParams.height = ((layoutParams.height / density) * scale * density).toInt()
      }
      view.layoutParams = layoutParams
    }

    // 缩放 padding（保持原比例）
    view.setPadding(
      ((view.paddingLeft / density) * scale * density).toInt(),
      ((view.paddingTop / density) * scale * density).toInt(),
      ((view.paddingRight / density) * scale * density).toInt(),
      ((view.paddingBottom / density) * scale * density).toInt()
    )

    // 缩放 margin（需区分 LayoutParams 类型）
    (view.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
      setMargins(
        ((leftMargin / density) * scale * density).toInt(),
        ((topMargin / density) * scale * density).toInt(),
        ((rightMargin / density) * scale * density).toInt(),
        ((bottomMargin / density) * scale * density).toInt()
      )
    }

    // 缩放文字大小（保持原比例）
    if (view is TextView) {
      // textSize is in px; dividing by density gives dp, which is scaled and set back as dip.
      view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (view.textSize / density) * scale)
    }

    // 递归处理子视图
    if (view is ViewGroup) {
      for (i in 0 until view.childCount) {
        scaleView(view.getChildAt(i), scale)
      }
    }
  }
}

/*
* 适配缩放工具
* */
fun <T : ViewBinding> KClass<T>.inflateAutoSize(layoutInflater: LayoutInflater): T {
  // Calls the binding class's static inflate(LayoutInflater) with a null receiver, then scales the
  // root tree.
  return (java.getMethod(
    "inflate",
    LayoutInflater::class.java
  ).invoke(null, layoutInflater) as T)
    .apply {
      AutoSizer.scaleViewTree(root)
    }
}
