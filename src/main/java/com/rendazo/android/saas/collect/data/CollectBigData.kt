/*
 * Holds a task's nullable id, integer status code and string-to-string map.
 */
package com.rendazo.android.saas.collect.data

data class CollectBigData(
    val taskId: Long?,
    val taskStatus: Int?,
    val valueMap: Map<String,String>?,
) {
        /**
         * Each Status entry carries a fixed int: 0, 1 or 2.
         */
        enum class Status(val type:Int) {
            NO(0),
            ING(1),
            END(2)
        }
}
