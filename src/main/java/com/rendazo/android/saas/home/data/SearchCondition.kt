/*
 * Carries one selected search condition as a Parcelable value, with mutable selection and click
 * flags.
 */
package com.rendazo.android.saas.home.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * paramList may be null, and isItemClickStatus starts false.
 */
@Parcelize
data class SearchCondition(//被选中的条件
    var checkSelectFlag: Boolean,//是否有勾选
    val code: String,
    val dataGroupText: String,
    val groupCode: String,
    val logo: String,
    val paramList: List<Param>?,
    val selectChildTitle: String,
    @Transient
    var isItemClickStatus: Boolean =false
) : Parcelable
