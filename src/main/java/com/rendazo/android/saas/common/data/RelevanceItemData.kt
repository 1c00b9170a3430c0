/*
 * Holds one relevance record, with display values, their title labels, a location and a link, and
 * lets it act as a selectable option. The list shows leagueName as the text and reads and writes
 * the selection through isChecked. The isChecked field is marked transient, so serializers that
 * honour that modifier leave it out.
 */
package com.rendazo.android.saas.common.data

import com.rendazo.android.saas.base.entities.Link
import com.rendazo.android.saas.base.ui.listener.SelectableOption

/**
 * Because isChecked is a constructor property, equals and hashCode include it, so toggling
 * selection changes both.
 */
data class RelevanceItemData(
    val address: String?, val chargePersonId: Int, val chargePersonName: String,
    val chargePersonNameTitle: String, val deptName: String,
    val deptNameTitle: String, val distance: String, val distancePre: String,
    val distanceTitle: String, val gmtCreate: String, val gmtCreateStr: String,
    val gmtCreateTimeTitle: String, val id: Long, val intentionArea: String?,
    val intentionAreaTitle: String, val lat: Double, val leagueName: String,
    val leagueSource: Int, val leagueSourceText: String, val link: Link,
    val lon: Double, val merchantId: Int, val phone: String, val phoneTitle: String,
    val userId: Int, val userName: String, @Transient var isChecked: Boolean = false):SelectableOption {
    override fun getDisplayText(): String =
        leagueName

    // Selection state shared with the option list, backed by isChecked
    override fun isCheckedOption(): Boolean =
        isChecked
    override fun setCheckedOption(value: Boolean) {
            isChecked = value
        }
}
