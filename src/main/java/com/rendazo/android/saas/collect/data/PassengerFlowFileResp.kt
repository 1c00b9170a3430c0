/*
 * Links a passengerFlowId to a merchant and a user by their ids, plus the userName.
 */
package com.rendazo.android.saas.collect.data

data class PassengerFlowFileResp(
    val id: Int,
    val merchantId: Int,
    val passengerFlowId: Int,
    val userId: Int,
    val userName: String
)
