/*
 * Holds a single Long id value with no other fields or defaults.
 */
package com.lanlazo.androidinput.netWork.request

data class FemaleKeyInformation(
    val id: Long,
)
