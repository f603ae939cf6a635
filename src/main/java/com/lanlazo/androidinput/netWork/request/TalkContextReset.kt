/*
 * Holds a single non-null Long girlId value and nothing else.
 */
package com.lanlazo.androidinput.netWork.request

data class TalkContextReset(
    val girlId: Long,
)
