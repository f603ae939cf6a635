package com.lanlazo.androidinput.aiReply.user

/**
 * 用户Token
 * @property token String Token
 * @property refreshToken String 刷新Token
 * @property tokenCreateTime Long Token创建时间
 */
data class Token(
    val token:String,
    val refreshToken:String,//刷新Token
    val tokenCreateTime:Long,//Token创建时间
)
