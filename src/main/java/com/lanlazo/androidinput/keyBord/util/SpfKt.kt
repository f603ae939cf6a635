@file:JvmName("SpfKt")

package com.lanlazo.androidinput.keyBord.util

import android.content.SharedPreferences
import com.google.gson.Gson

/**
 * Null removes the key, which getDataClass then reads back as null. Any other value is stored as
 * Gson JSON.
 */
fun SharedPreferences.Editor.putDataClass(key: String, dataClass: Any? = null) {
    if (dataClass == null) {
        remove(key)
        return
    }
    val jsonString = Gson().toJson(dataClass)
    putString(key, jsonString)
}

/**
 * reified is needed for T::class.java. Generic arguments of T are erased, and malformed JSON makes
 * Gson throw.
 */
inline fun <reified T> SharedPreferences.getDataClass(key: String): T? {
    val jsonString = getString(key, null)
    return if (jsonString != null) {
        val gson = Gson()
        gson.fromJson(jsonString, T::class.java)
    } else {
        null
    }
}
