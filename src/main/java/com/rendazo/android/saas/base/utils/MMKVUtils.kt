/*
 * Builds storage keys for custom screen and sort settings by joining a prefix, business id, type,
 * and optional subtype and list with dashes.
 */
package com.rendazo.android.saas.base.utils

object MMKVUtils {

    private const val screenKeyPrefix = "BusinessScreenCustomData"
    private const val sortKeyPrefix = "BusinessSortCustomData"

    private fun toSuffix(integer:Int?):String{
        val key = integer?.toString() ?: ""
        // A null subtype adds nothing, while a null businessId or type in the templates is written
        // as "null".
        return if (key.isEmpty()) "" else  "-${integer}"
    }

    private fun listToSuffix(list:List<String>?):String{
        // Example: businessId 5, type 2, subType null and list ["a","b"] give
        // "BusinessScreenCustomData-5-2-[a, b]".
        return if (list == null || list.isEmpty()) "" else  ("-${list}")
    }

    /**
     * 生成key
     */
     fun doCreateBusinessScreenKey(businessId:Long?, type:Int?, subType:Int?, list:List<String>? = null):String =
        "${screenKeyPrefix}-$businessId-$type${toSuffix(subType)}${listToSuffix(list)}"

    /**
     * 生成key
     */
    fun doCreateBusinessSortKey(businessId:Long?, type:Int?, subType:Int?, list:List<String>? = null):String =
        "${sortKeyPrefix}-$businessId-$type${toSuffix(subType)}${listToSuffix(list)}"
}
