/*
 * Holds a list of girl ids, kept in the order the caller gives them.
 */
package com.lanlazo.androidinput.netWork.request

data class SortFemale(
    val girlIdLst: List<Long>
)
