package com.lanlazo.androidinput.util

import android.view.LayoutInflater

import androidx.viewbinding.ViewBinding

import kotlin.reflect.KClass

/*
* 适配缩放工具
* */
fun <T : ViewBinding> KClass<T>.inflateAutoSize(layoutInflater: LayoutInflater): T {
  // Calls the binding class's static inflate(LayoutInflater) by reflection, then scales the whole
  // inflated tree.
  return (java.getMethod(
    "inflate",
    LayoutInflater::class.java
  ).invoke(null, layoutInflater) as T)
    .apply {
      AutoSizer.scaleViewTree(root)
    }
}
