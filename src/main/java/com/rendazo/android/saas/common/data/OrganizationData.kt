/*
 * Parcelable holder for a title, a merchant name, a nullable string-keyed map of Long lists and a
 * nullable Children list, plus two read-only tables that map a ChildrenType type value to tracker
 * page data.
 */
package com.rendazo.android.saas.common.data

import android.os.Parcelable
import com.rendazo.android.saas.base.utils.BasePageTracker
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OrganizationData(
    val deptAllUserMap: HashMap<String, List<Long>>?,
    val orgStructureList: List<Children>?,
    val title: String,
    val merchantName: String,
): Parcelable

val mMapChildrenTypeTrack: Map<Int, BasePageTracker.PageData> = mutableMapOf(ChildrenType.TYPE_PER.type to BasePageTracker.PageData("D_GG", "S_XZTS"),
        ChildrenType.TYPE_DEP.type to BasePageTracker.PageData("D_GG", "S_XZBM"),
        ChildrenType.TYPE_ROLE.type to BasePageTracker.PageData("D_GG", "S_XZJS"))

/**
 * This table has no TYPE_ROLE entry, so looking up that type here returns null.
 */
val mMapOrganiTypeTrack: Map<Int, BasePageTracker.PageData> = mutableMapOf(ChildrenType.TYPE_PER.type to BasePageTracker.PageData("D_GG", "S_TSZZJG"),
        ChildrenType.TYPE_DEP.type to BasePageTracker.PageData("D_GG", "S_BMZZJG"))
