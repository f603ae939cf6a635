/*
 * Carries a user's points balance and whether points get deducted.
 */
package com.lanlazo.androidinput.netWork.response

data class PointsBalance(
    val userBalance: Int,        // 用户当前积分余额
    val deductPointsType: Int    // 扣分类型：1=不扣积分/其他=扣积分
) {
    fun isNotDeductPoints(): Boolean {
        // Only type 1 means no deduction; any other value, including 0, counts as deducting.
        return deductPointsType == 1
    }
}
