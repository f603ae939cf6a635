/*
 * Maps the list refresh state onto the listRefresh bar in the keyboard view. REFRESHING shows the
 * bar with a spinning icon and ignores taps. FAILED shows a failure message, and a tap retries
 * through refreshPersonalList. COMPLETE hides the bar.
 */
package com.lanlazo.androidinput.aiReply

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.lanlazo.androidinput.R
import com.lanlazo.androidinput.context
import com.lanlazo.androidinput.keyBord.util.gone
import com.lanlazo.androidinput.keyBord.util.onClick
import com.lanlazo.androidinput.keyBord.util.visible
import com.lanlazo.androidinput.netWork.HttpState
import kotlinx.coroutines.flow.FlowCollector

class ListRefreshCollector(
    private val view: AiKeyBordView,
) : FlowCollector<HttpState> {
    override suspend fun emit(value: HttpState) {
        // Stops any rotation left over from an earlier emission before the new state is applied.
        view.binding.listRefresh.icon.animate().cancel()
        when (value) {
            HttpState.REFRESHING -> {
                view.binding.listRefresh.run {
                    root.visible()
                    des.text = context.getString(R.string.refreshing)

                    // Swallow clicks while a refresh is running
                    root.onClick {
                    }
                    // One 360° turn over 1000 ms with an ease-in-out curve.
                    icon.animate().rotationBy(360f).setDuration(1000)
                        .setInterpolator(FastOutSlowInInterpolator())
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                // The view's animator keeps this listener, so every further turn
                                // also ends here. The spin therefore loops one turn at a time
                                // until refreshState is no longer REFRESHING.
                                if (view.state.refreshState.value == HttpState.REFRESHING) icon.animate()
                                    .rotationBy(360f)
                                    .setDuration(1000)
                                    .start()
                            }
                        }).start()
                }
            }

            HttpState.FAILED -> {
                view.binding.listRefresh.run {
                    root.visible()
                    des.text = context.getString(R.string.request_fail)
                    // Replaces the click-swallowing handler set during REFRESHING, so a tap now
                    // retries the request.
                    root.onClick {
                        view.state.refreshPersonalList()
                    }
                }
            }

            HttpState.COMPLETE -> {
                // Only hides the bar, and the last click handler stays attached.
                view.binding.listRefresh.root.gone()
            }
        }
    }
}
