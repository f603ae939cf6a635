/*
 * Extension helpers shared by the keyboard UI: dp sizes scaled to a design width, click and touch
 * listeners that give clickFeedback, visibility toggles, Glide image loading, main-thread
 * coroutine timers, activity launching through the app-wide context, a slide-in animation, outline
 * styling, and Gson or map conversion. Every dp helper goes through getDesignScale, and every
 * click helper goes through clickFeedback, so a change to either affects all callers at once.
 */
package com.lanlazo.androidinput.keyBord.util

import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewOutlineProvider
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.lifecycle.LifecycleCoroutineScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.lanlazo.androidinput.context
import com.lanlazo.androidinput.util.AutoSizer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Converts dp to pixels, multiplied by the design scale and truncated toward zero; with density
 * 2.75 and scale 1, 10.dp is 27.5, which gives 27.
 */
val Int.dp: Int
    get() {
        val metrics = Resources.getSystem().displayMetrics
        return (this * metrics.density * getDesignScale()).toInt()
    }

/**
 * Same product as dp but kept as a Float, so there is no truncation.
 */
val Int.dpFloat: Float
    get() = this * Resources.getSystem().displayMetrics.density * getDesignScale()

val Float.dpFloat: Float
    get() = this * Resources.getSystem().displayMetrics.density * getDesignScale()

/**
 * Ratio of the screen's short edge in dp to AutoSizer.DESIGN_WIDTH_DP; using the shorter side
 * keeps the value the same in portrait and landscape. A short edge equal to the design width gives
 * 1, and a wider one scales every size up.
 */
private fun getDesignScale(): Float {
    val metrics = Resources.getSystem().displayMetrics
    val shortEdge = minOf(metrics.widthPixels, metrics.heightPixels)
    return (shortEdge / metrics.density) / AutoSizer.DESIGN_WIDTH_DP
}

fun <V : View> V.onClick(block: (V) -> Unit) {
    // The system click sound is turned off because clickFeedback plays its own sound; feedback
    // runs before the caller's block.
    isSoundEffectsEnabled = false
    setOnClickListener {
        clickFeedback()
        block(this)
    }
}

fun <V : View> V.onUpDown(block: (MotionEvent) -> Unit) {
    isSoundEffectsEnabled = false
    // Returning true consumes every touch event, so a click listener on the same view will not
    // fire; feedback is given only on ACTION_UP, but block sees every event.
    setOnTouchListener { _: View, event: MotionEvent ->
        if (event.action == MotionEvent.ACTION_UP) {
            clickFeedback()

        }
        block(event)
        return@setOnTouchListener true
    }
}

fun View.visOrGone(vis: Boolean) {
    visibility = if (vis) View.VISIBLE else View.GONE
}

fun View.visOrInVis(vis: Boolean) {
    visibility = if (vis) View.VISIBLE else View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun ImageView.loadOss(url: String?, radius: Int? = null) {
    // A null url returns without touching the view, so any earlier image stays; otherwise the url
    // gets a Referer header and is passed to load.
    if (url == null) {
        return
    }
    val glideUrl = GlideUrl(
        url, LazyHeaders.Builder().apply {
            mapOf("Referer" to "https://app.example").forEach { (key, value) ->
                addHeader(key, value)
            }
        }.build()
    )
    this.load(glideUrl, radius)
}

fun ImageView.load(img: Any?, radius: Int? = null) {
    // A null img does nothing; radius, when given, is applied as a RoundedCorners transform in
    // pixels, and any exception thrown while building or starting the request is caught and
    // ignored.
    if (img != null) {
        try {
            val glideRequest = Glide.with(context).load(img)
            radius?.let {
                glideRequest.apply(RequestOptions().transform(RoundedCorners(radius)))
            }
            glideRequest.into(this)
        } catch (e: Exception) {

        }
    }
}

fun ImageView.clear() {
    try {
        // Cancels any pending Glide load on this view; exceptions are ignored.
        Glide.with(context).clear(this)
    } catch (e: Exception) {

    }
}

fun <T> BaseQuickAdapter<T, BaseViewHolder>.onItemClick(block: (Int) -> Unit) {
    setOnItemClickListener { _, _, position ->
        block(position)
        // Unlike onClick, feedback here runs after the caller's block.
        clickFeedback()
    }
}

/**
 * Runs block once on the main thread after ms; cancelling the returned Job before then means block
 * never runs.
 */
fun LifecycleCoroutineScope.timerMs(ms: Long, block: () -> Unit): Job =
    launch(Dispatchers.Main) {
        delay(ms)
        block()
    }

/** 延迟可取消 循环需要定时长执行的东西 例如循环获取异步数据  block 看真假来决定是否继续循环 */
fun LifecycleCoroutineScope.timerMsLoop(
    ms: Long,
    rightAway: Boolean = false,
    block: () -> Boolean
): Job =
    launch(Dispatchers.Main) {
        // With rightAway false the first call waits ms; with true block runs at once, and a false
        // result ends the job with no delay. Example: ms 1000, rightAway false, block returns true
        // twice then false, so calls happen at about 1s, 2s and 3s and then the loop stops.
        when (rightAway) {
            false -> delay(ms)
            true -> if (block()) delay(ms) else return@launch
        }
        while (block()) {
            delay(ms)
        }
    }

fun String.log() {
    Log.d("com.example.log", this)
}

/**
 * Shared by every click helper here: a vibration, then the standard keypress sound, which Sound
 * skips when its sound setting is zero or below.
 */
fun clickFeedback(){
    Vibrator.vibrate()
    Sound.soundEffect(SoundEffect.Standard)
}

fun Intent.launch() = context.startActivity(this)

fun <T> Class<T>.launch(
    block: (Intent.() -> Unit)? = null
) {
    val intent = Intent(context, this)
    // FLAG_ACTIVITY_NEW_TASK is added only when no block is passed, because block?.invoke yields
    // Unit and the run branch is reached only for null.
    block?.invoke(intent) ?: run {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    context.startActivity(intent)
}

fun <T> Flow<T>.collectScope(
    lifecycleCoroutineScope: LifecycleCoroutineScope,
    collector: (T) -> Unit
) {
    // Collection runs in the given scope and stops when that scope is cancelled.
    lifecycleCoroutineScope.launch {
        collect {
            collector(it)
        }
    }
}

fun View.slideInFromBottom(duration: Long = 300L, delay: Long = 0L) {
    // The view starts 100 px below its place and fully transparent, then eases to its layout
    // position and full opacity; visibility is set first so that the animation can be seen.
    translationY = 100f
    alpha = 0f
    visibility = View.VISIBLE

    animate()
        .translationY(0f)
        .alpha(1f)
        .setDuration(duration)
        .setStartDelay(delay)
        .setInterpolator(DecelerateInterpolator())
        .start()
}

/** 设置View的圆角 */
fun View.setRoundedCorners(radiusPx: Float) {
    clipToOutline = true
    // The outline is rebuilt from the view's current width and height each time it is requested,
    // so the corners follow size changes; clipToOutline makes the content clip to it.
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: android.graphics.Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, radiusPx)
        }
    }
}

/** 给View设置阴影颜色 */
fun View.setShadowColor(@ColorInt color: Int) {
    // Below Android P these colour setters do not exist, so the call does nothing there.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        outlineAmbientShadowColor = color  // 环境阴影颜色
        outlineSpotShadowColor = color     // 焦点阴影颜色
    }
}

/**
 * A new Gson instance serializes the receiver on each access.
 */
val Any.jsonString: String
    get() = Gson().toJson(this)

/** 不是 Map 时返回空 Map，否则把键和值都转成字符串。 */
val Any?.asStringMap: Map<String, String>
    get() {
        // A null or non-map receiver yields an empty map. Null keys or values become the string
        // "null", and keys with the same string form keep the last value.
        val m = this as? Map<*, *> ?: return emptyMap()
        val out = LinkedHashMap<String, String>(m.size.coerceAtLeast(16))
        for ((k, v) in m) {
            out[k.toString()] = v.toString()
        }
        return out
    }
