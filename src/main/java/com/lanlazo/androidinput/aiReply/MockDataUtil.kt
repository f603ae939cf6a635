/*
 * Looks up canned reply lists in a JSON text file in the app cache directory. Reading mockFileInit
 * creates the file if it is missing. mockList parses the file as a list of MockReplayItem and
 * returns the replayList of the first entry whose sentence equals the argument.
 */
package com.lanlazo.androidinput.aiReply

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lanlazo.androidinput.context
import com.lanlazo.androidinput.keyBord.keyboardView.base.toast
import java.io.File

object MockDataUtil {
    private val mockFolder: String
        get() = context.cacheDir.absolutePath

    private val mockFile by lazy {
        File("$mockFolder/mockText.txt")
    }

    /**
     * Reading this property has a side effect: it creates an empty file when none exists.
     */
    val mockFileInit: Unit
        get() = run {
            if (!mockFile.exists()) {
                mockFile.createNewFile()
            }
        }

    fun mockList(str: String): List<String>? {
        return try {
            val jsonStr = mockFile.readText()
            // An empty file yields null without any parsing.
            if (jsonStr.isEmpty()) {
                null
            } else {
                val type = object : TypeToken<List<MockReplayItem>>() {}.type
                Gson().fromJson<List<MockReplayItem>>(jsonStr, type)
                    .firstOrNull { it.sentence == str }?.replayList
            }
        } catch (e: Exception) {
            (e.message ?: return null).toast
            // Any read or parse error is shown as a toast and yields null. An exception without a
            // message returns null directly.
            null
        }
    }
}
