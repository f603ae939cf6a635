package com.lanlazo.androidinput.aiReply.user

/**
 * 用户信息
 * @property userId Long 用户ID
 * @property nickName String 用户昵称
 * @property phone String 用户手机号
 * @property isVip Int 是否是vip 1是 0否
 * @property vipEndTime Long vip到期时间
 * @property unlockGirlCardint Int 解锁女友卡数量
 * @property token Token 用户token
 */
data class UserData(
    val userId: Long?,
    val nickName: String?,
    val phone: String?,
    val userBalanceVO: UserBalanceVo?,
    val isVip: Int?,//1是vip 0不是
    val vipEndTime: Long?,
    val unlockGirlCardint: Int?,
    var token:Token?,
    val deductPointsType: Int?// 积分扣除方式  1：不扣除

){
    /**
     * 不需要扣除积分
     */
    val isNotDeductPoints:Boolean get() = deductPointsType == 1

    /**
     * 是vip
     */
    val checkVip:Boolean get() = isVip == 1
}
