/*
 * Shows a modal hint as a view added on top of a container rather than as a window. The layout is
 * inflated and scaled once, and init fills in the title and content. show attaches the view full
 * size and wires its three controls. The "don't remind" flag is a local of show, so it starts
 * false on each call. Confirm removes the view and passes that flag to the listener set earlier;
 * cancel only removes the view.
 */
package com.lanlazo.androidinput.keyBorderDialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.lanlazo.androidinput.R
import com.lanlazo.androidinput.keyBord.util.load
import com.lanlazo.androidinput.util.AutoSizer

/**
 * Full-size overlay with a "don't remind" choice, which the confirm listener receives.
 */
class HintDialog(layoutInflater: LayoutInflater, title: String, content: String) {
    /**
     * The layout is inflated with no parent, which is why show sets its layout params.
     * scaleViewTree runs once here, over the whole tree.
     */
    private val view: View = layoutInflater.inflate(R.layout.hint_dialog_view, null).apply {
        AutoSizer.scaleViewTree(this)
    }
    private var onConfirm: ((Boolean) -> Unit)? = null

    init {
        find<TextView>(R.id.tvTitle).text = title
        find<TextView>(R.id.tvDes).text = content
    }

    /**
     * requireViewById throws when the id is not in the layout, instead of returning null.
     */
    private fun <T : View> find(id: Int): T = ViewCompat.requireViewById(view, id)

    fun setOnConfirmListener(listener: (Boolean) -> Unit) {
        onConfirm = listener
    }

    fun show(container: ViewGroup) {
        // 是否不再提示
        var noRemind = false
        // MATCH_PARENT in both directions makes the overlay cover the whole container.
        view.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        // 拦截按压事件 防止穿透
        view.setOnTouchListener { _, _ -> true }
        // show must not be called again while the view is still attached, because a view that
        // already has a parent cannot be added again.
        container.addView(view)
        find<View>(R.id.llNoRemind).setOnClickListener {
            noRemind = !noRemind
            find<ImageView>(R.id.cbNoRemind).load(
                if (noRemind) R.drawable.check_icon_ else R.drawable.check_icon
            )
        }
        // The view is removed before the listener runs, so the container no longer holds the
        // overlay when the listener is called.
        find<View>(R.id.btnConfirm).setOnClickListener {
            container.removeView(view)
            onConfirm?.invoke(noRemind)
        }
        find<View>(R.id.btnCancel).setOnClickListener {
            container.removeView(view)
        }
    }
}
