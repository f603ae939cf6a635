/*
 * Profile record keyed by a required Long id; every other field is nullable and may be missing.
 */
package com.lanlazo.androidinput.netWork.response

data class Female(
    val age: Int?,
    val avatar: String?,
    val constellation: String?,
    val favoritePet: String?,
    val hobbies: String?,
    val id: Long,
    val isShow: Int?,
    val nickname: String?,
    val occupation: String?,
    val tagContent: String?
)
