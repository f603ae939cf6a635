/*
 * Keeps keyboard settings and small bits of app state in one private SharedPreferences file. Each
 * entry is a property on the Spf singleton: its getter reads with a default, and its setter writes
 * through an editor and apply(). Lists are stored as JSON array strings, and objects as Gson JSON
 * through the putDataClass/getDataClass extensions at the end of the file. Setting a nullable
 * string or object property to null deletes its key, and the two string ones also delete it for an
 * empty string.
 */
package com.lanlazo.androidinput.keyBord.util

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.lanlazo.androidinput.AppConfig
import com.lanlazo.androidinput.context
import com.lanlazo.androidinput.keyBord.keyBordType.KeyBordEnum
import com.lanlazo.androidinput.keyBord.modelData.AppUpdateLocalRecord
import com.lanlazo.androidinput.statistics.StatisticsUtil
import org.json.JSONArray

object Spf {
    /**
     * Opened on the first use of any property rather than when the object loads, so the shared
     * context must be ready by then; MODE_PRIVATE limits the file to this app.
     */
    private val spf : SharedPreferences by lazy {
        context.getSharedPreferences("ly_values", Context.MODE_PRIVATE)
    }


    /**
     * 按键字号大小
     */
    var keyUiFontSize
        get() = spf.getFloat("spf_keyUiFontSize", 0.4f)
        set(value) {
            // Every setter ends in apply(), which updates the in-memory values at once, so the
            // next getter already sees the new value, and writes to disk in the background without
            // reporting failure.
            val ed = spf.edit()
            ed.putFloat("spf_keyUiFontSize", value)
            ed.apply()
        }

    /**
     * newUser：用户是否完成最新版欢迎引导
     */
    var isNewUserGuideComplete
        get() = spf.getBoolean("spf_isNewUserGuideComplete", false)
        set(value) {
            val ed = spf.edit()
            ed.putBoolean("spf_isNewUserGuideComplete", value)
            ed.apply()
        }

    /**
     * 按键音volume
     */
    var soundValue
        get() = spf.getFloat("spf_key_feedback_sound_value", 0f)
        set(value) {
            val ed = spf.edit()
            ed.putFloat("spf_key_feedback_sound_value", value)
            ed.apply()
        }

    /**
     * 震动lv
     */
    var vibrateValue
        get() = spf.getFloat("spf_feedback_vibrate_value", 0f)
        set(value) {
            val ed = spf.edit()
            ed.putFloat("spf_feedback_vibrate_value", value)
            ed.apply()
        }

    /**
     * 剪切板
     */
    var clipBorderList: MutableList<String>
        get() {
            // A missing key reads as an empty JSON array, so the result is an empty list, never
            // null; each read builds a new list, so changes to it persist only when the whole list
            // is assigned back.
            val json = spf.getString("spf_clipBorderContent", null) ?: "[]"

            try {
                val jsonArray = JSONArray(json)
                val list = ArrayList<String>(jsonArray.length())
                for (i in 0 until jsonArray.length()) {
                    list.add(jsonArray.getString(i))
                }
                return list
            } catch (e: Exception) {
                // Stored text that fails to parse is logged and read as empty, but it stays stored
                // until the next assignment overwrites it.
                e.printStackTrace()
                return ArrayList()
            }
        }
        set(value) {
            val jsonArray = JSONArray()
            val ed = spf.edit()
            for (text in value){
                jsonArray.put(text)
            }
            ed.putString("spf_clipBorderContent", jsonArray.toString())
            ed.apply()
        }

    /**
     * 用户基本信息
     */
    var userDataJson
        get() = spf.getString("spf_userData", null)
        set(value) {
            val ed = spf.edit()
            // Null and "" both delete the key, so the getter then returns null rather than an
            // empty string; only the clearing branch calls StatisticsUtil.todayActiveStateReset.
            if (value != null && value.isNotEmpty()) {
                ed.putString("spf_userData", value)
            } else {
                ed.remove("spf_userData")
                StatisticsUtil.todayActiveStateReset()
            }
            ed.apply()
        }

    /**
     * 当前female
     */
    var currentFemale
        get() = spf.getString("spf_currentFemale", null)
        set(value) {
            val ed = spf.edit()
            if (value != null && value.isNotEmpty()) {
                ed.putString("spf_currentFemale", value)
            } else {
                ed.remove("spf_currentFemale")
            }
            ed.apply()
        }

    /**
     * 当前键盘类型
     */
    var keyBordType
        get() = KeyBordEnum.valueOf(spf.getString("spf_keyBordType", null) ?: KeyBordEnum.Py.name)
        set(value) {
            // The getter falls back to KeyBordEnum.Py when nothing is stored, and valueOf throws
            // IllegalArgumentException for a stored name that matches no constant, so only
            // value.name is written.
            val ed = spf.edit()
            ed.putString("spf_keyBordType", value.name)
            ed.apply()
        }

    /**
     * 是否展示重置对话上下文
     */
    var isShowResetTalkContext
        get() = spf.getBoolean("spf_isShowResetTalkContext", true)
        set(value) {
            val ed = spf.edit()
            ed.putBoolean("spf_isShowResetTalkContext", value)
            ed.apply()
        }

    /**
     * APP最新版本记录
     */
    var appUpdateLocalRecord
        get() = spf.getDataClass<AppUpdateLocalRecord>("spf_appUpdateLocalRecord")
        set(value) {
            val ed = spf.edit()
            ed.putDataClass("spf_appUpdateLocalRecord", value)
            ed.apply()
        }

    /**
     * 聊天回复弹窗不再提示
     */
    var aiImageReplayIsNotHint
        get() = spf.getBoolean("spf_aiImageReplayIsNotHint", false)
        set(value) {
            val ed = spf.edit()
            ed.putBoolean("spf_aiImageReplayIsNotHint", value)
            ed.apply()
        }

    /**
     * 繁体中文输入开关（持久化）
     */
    var isFanTiMode
        get() = spf.getBoolean("spf_isFanTiMode", false)
        set(value) {
            spf.edit().putBoolean("spf_isFanTiMode", value).apply()
        }

    /**
     * AI正在生成提示UI的展示次数
     */
    var aiGeneratingHintCount
        get() = spf.getInt("spf_aiGeneratingHintCount", 0)
        set(value) {
            val ed = spf.edit()
            ed.putInt("spf_aiGeneratingHintCount", value)
            ed.apply()
        }

    /**
     * app配置
     */
    var appConfig
        get() = spf.getDataClass<AppConfig>("spf_appConfig")
        set(value) {
            val ed = spf.edit()
            ed.putDataClass("spf_appConfig", value)
            ed.apply()
        }
}

/**
 * Null removes the key instead of storing the JSON text null, so getDataClass then returns null.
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
 * Returns null when the key is absent; otherwise Gson builds a T from the stored JSON through
 * T::class.java, which needs T reified, and malformed JSON makes fromJson throw.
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
