package com.rendazo.android.saas.home.data

import com.rendazo.android.saas.base.ui.listener.PoiSelectableOption

/**
 * Copies with equal fields compare equal and hash equally, so HashSet or HashMap lookups find
 * them.
 */
data class PoiResult(
    val address: String,
    val businessType: Int,
    val geoPointList: List<GeoPoint>,
    val lat: Double,
    val logoCode: String,
    val lon: Double,
    val name: String,
    val poiType: Int,
    val radius: Double,
    val status: Int,
    val lineColor: String?,
    val fillColor: String?,
    val ownerId: Long,
    val statusDesc: String?,
    val sourceType : Int,
    val tags : List<String>?,
    val buttonCodeList : List<String>,
    val detailRespList: List<HeatingData>?
): PoiSelectableOption {
    override fun getItemName(): String =
        name
    override fun getItemTypeKey(): Int =
        poiType
    /**
     * A null statusDesc becomes an empty string, so itemTypeValue is never null.
     */
    override fun getItemTypeValue(): String =
        statusDesc ?: ""

    // Field-based hash, matching the generated field-based equals
    override fun hashCode(): Int {
        return listOf(address, businessType, geoPointList, lat, logoCode, lon, name, poiType, radius, status, lineColor, fillColor, ownerId, statusDesc, sourceType, tags, buttonCodeList, detailRespList).hashCode()
    }
}
