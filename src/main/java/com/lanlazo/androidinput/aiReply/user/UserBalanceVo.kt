/*
 * Holds a user's recharge total and point balances, split by source; every field is nullable.
 */
package com.lanlazo.androidinput.aiReply.user

data class UserBalanceVo (
    val userId: Long?,
     /** 充值总额 */
    val totalRecharge:Int?,
     /** 所有积分 */
    val totalPoints:Int?,
     /** 剩余积分 */
    val remainPoints:Int?,
     /** 免费积分 */
    val freePoints:Int?,
     /** 会员积分 */
    val vipPoints:Int?,
     /** 付费积分 */
    val buyPoints:Int?,
)
