/*
 * Holds one clue record as shown in the business search list. It carries names, codes and display
 * strings for the clue's source, tag, type and location. It extends BaseBusinessSearchData so it
 * can sit in the mixed search list.
 */
package com.rendazo.android.saas.business.data

import com.rendazo.android.saas.base.entities.Link

data class ClueItemData(
    val chargePersonId: Int,
    val chargePersonName: String,
    val city: String,
    val cityCode: Int,
    val clueName: String?,
    val clueSource: Int,
    val clueSourceStr: String,
    val clueTag: String,
    val clueTagStr: String,
    val clueType: Int,
    val clueTypeStr: String?,
    val deptName: String,
    val followUpTime: String,
    val gmtCreate: String?,
    val id: Long,
    val link: Link,
    val owningRegion: String?,
    val phone: String,
    val province: String,
    val provinceCode: Int,
    val region: String,
    val regionCode: Int
) : BaseBusinessSearchData()
