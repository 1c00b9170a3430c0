/*
 * Pairs a text value with content data; editTextValue copies value once, at construction, so later
 * assignments to value do not change it.
 */
package com.rendazo.android.saas.collect.data

data class CollectTextGroupItemData(
    var value: String? = null,
    var data:CollectModuleContentData? = null
){
    var editTextValue:String? = value
        private set
}
