/*
 * Holds one required task id string, with no optional or defaulted fields.
 */
package com.lanlazo.androidinput.netWork.request

data class PointsReimburse(
    val taskId: String,
)
