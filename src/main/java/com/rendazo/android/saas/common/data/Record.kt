/*
 * Describes a store entry with location, audit and status fields, and adapts it for selection
 * lists, which show its name and track a mutable checked flag.
 */
package com.rendazo.android.saas.common.data

import com.rendazo.android.saas.base.entities.Link
import com.rendazo.android.saas.base.ui.listener.SelectableOption

data class Record(
    val address: String,
    val auditStatus: Int,
    val collectionTemplateId: Int,
    val door: String,
    val gmtCreate: String,
    val gmtCreateBy: String,
    val gmtCreateUid: Int,
    val lat: Double,
    val lon: Double,
    val merchantId: Int,
    val name: String,
    val shopId: Int,
    val shopLogo: String,
    val statusDesc: String,
    val status: Int,
    val storeId: Int,
    val link: Link,
    val replacePropsMap: Map<String,String>,
    @Transient
    var isChecked: Boolean = false
) : SelectableOption {
    override fun getDisplayText(): String {
        return name
    }

    override fun isCheckedOption(): Boolean {
        return isChecked
    }

    /**
     * Changes state in place; isChecked is a constructor property, so toggling it alters this
     * object's equals and hashCode results.
     */
    override fun setCheckedOption(checkedOption: Boolean) {
        this.isChecked = checkedOption
    }
}
