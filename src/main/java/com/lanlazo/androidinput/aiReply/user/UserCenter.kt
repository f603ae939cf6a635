/*
 * Holds the current user in a shared singleton: onUserDataJson parses JSON, or clears the user on
 * null, then runs every registered observer.
 */
package com.lanlazo.androidinput.aiReply.user

import com.google.gson.Gson

object UserCenter {
    var userData: UserData? = null

    fun onUserDataJson(json: String? = null) {
        userData = json?.let { Gson().fromJson(it, UserData::class.java) }
        notifyChange()
    }

    private val observerList = mutableListOf<() -> Unit>()

    /**
     * isNowGet also runs the new observer at once, before any later change.
     */
    fun onChange(isNowGet: Boolean = false, observer: () -> Unit) {
        observerList += observer
        if (isNowGet) {
            observer()
        }
    }

    private fun notifyChange() {
        observerList.forEach { it() }
    }
}

val userData: UserData? get() = UserCenter.userData
