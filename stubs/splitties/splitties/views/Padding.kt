// Stand-in for splitties-views: relative padding given in dp.
package splitties.views

import android.view.View

fun View.setPaddingDp(start: Int = 0, top: Int = 0, end: Int = 0, bottom: Int = 0) {
    val density = resources.displayMetrics.density
    setPaddingRelative((start * density).toInt(), (top * density).toInt(), (end * density).toInt(), (bottom * density).toInt())
}
