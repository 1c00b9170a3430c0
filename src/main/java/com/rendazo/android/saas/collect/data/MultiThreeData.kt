/*
 * Tree node for a multi-level pick: each node carries its code, its name, optional child nodes of
 * the same type and its parent's code.
 */
package com.rendazo.android.saas.collect.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MultiThreeData(
    val code: String?,
    val name: String?,
    val children: MutableList<MultiThreeData>?,
    @Transient var parentCode: String?,
    @Transient var selectType: Int = SelectStatus.UN_SELECT.type
) : Parcelable {

    companion object{
        /**
         * Int codes kept in selectType; a node starts at UN_SELECT (0) unless one is given.
         */
        enum class SelectStatus(val type:Int) {
            UN_SELECT(0),SOME_SELECT(1),ALL_SELECT(2)
        }
    }
}
