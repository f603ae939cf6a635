/*
 * Keeps a list of callbacks for login expiry and gives out the current user's token. Calling
 * onOverLoginExpire clears the stored user JSON and lets UserCenter refresh from it. It then runs
 * every registered listener in the order they were added. Listeners are added through
 * addOverLoginListener and removed when their lifecycle is destroyed.
 */
package com.lanlazo.androidinput.netWork

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.lanlazo.androidinput.aiReply.user.UserCenter
import com.lanlazo.androidinput.keyBord.util.Spf

object NetBusiness {
    // ===================== 监听
    private val onOverLoginExpireList = mutableListOf<() -> Unit>()
    /**
     * This is a lambda property, so it can be passed around as a callback. Stored data is cleared
     * before any listener runs.
     */
    val onOverLoginExpire = {
        Spf.userDataJson = null
        UserCenter.onUserDataJson()

        onOverLoginExpireList.forEach { it() }
    }

    fun addOverLoginListener(lifecycle: Lifecycle, listener: () -> Unit) {
        onOverLoginExpireList.add(listener)
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // 不需要监听
            }

            override fun onPause(owner: LifecycleOwner) {
                // 不需要监听
            }

            override fun onResume(owner: LifecycleOwner) {
                // 不需要监听
            }

            override fun onStart(owner: LifecycleOwner) {
                // 不需要监听
            }

            override fun onStop(owner: LifecycleOwner) {
                // 不需要监听
            }

            override fun onDestroy(owner: LifecycleOwner) {
                // 在销毁时移除
                onOverLoginExpireList.remove(listener)
            }
        })
    }

    // ===================== 数据处理

    fun getToken(): String? {
        return UserCenter.userData?.token?.token
    }

}
