/*
 * Child entry of a feedback category, tied to its parent through categoryValue.
 */
package com.lanlazo.androidinput.netWork.response

data class Subcategory(
    val categoryValue: String,    // 父分类值
    val label: String,            // 子分类标题
    val value: String             // 子分类值
)
