package com.lanlazo.androidinput.netWork.response

// 反馈原因标签数据类（父分类 -> 子分类）
data class AiFeedbackFlag(
    val label: String,            // 显示标题
    val subcategories: List<Subcategory>, // 子分类列表
    val value: String             // 分类值
)
