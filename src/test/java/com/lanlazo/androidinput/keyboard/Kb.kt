package com.lanlazo.androidinput.keyboard

import android.content.SharedPreferences
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.lanlazo.androidinput.ImeHost
import com.lanlazo.androidinput.keyBord.util.ClipboardListenerManner
import com.lanlazo.androidinput.keyBord.util.Spf
import com.valmetia.imemodule.application.CustomConstant
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** The SharedPreferences Spf opened (read it after a host has started). */
val spfPrefs: SharedPreferences
    get() = (Spf.javaClass.getDeclaredField("spf\$delegate").apply { isAccessible = true }.get(Spf) as Lazy<*>).value as SharedPreferences

/** A host on a fresh install, also without the engine flags and clipboard listeners of earlier tests. */
fun freshHost(inputType: Int = InputType.TYPE_CLASS_TEXT, imeOptions: Int = EditorInfo.IME_NULL): ImeHost {
    CustomConstant.isEnglishUpperCase = false
    CustomConstant.isEnglishUpperLockCase = false
    ClipboardListenerManner.clearListener()
    return ImeHost(inputType, imeOptions)
}

fun textsIn(v: View): List<TextView> = when (v) {
    is TextView -> listOf(v)
    is ViewGroup -> v.children.flatMap { textsIn(it) }.toList()
    else -> emptyList()
}

fun ImeHost.tap(id: Int) = tap(find<View>(id))
fun ImeHost.showing(id: Int) = shown(inputView).any { it.id == id }

/** The shown key or label with this text. */
fun ImeHost.key(label: String): View = shown(inputView).first { it is TextView && it.text.toString() == label }

/** The texts of the rows a shown list has laid out, in order. */
fun ImeHost.list(id: Int): List<String> =
    find<RecyclerView>(id).children.map { textsIn(it).first().text.toString() }.toList()

/** The row (item view) of a shown list whose first text is [text]. */
fun ImeHost.row(id: Int, text: String): View =
    find<RecyclerView>(id).children.first { textsIn(it).first().text.toString() == text }

fun ImeHost.row(id: Int, index: Int): View = find<RecyclerView>(id).getChildAt(index)
