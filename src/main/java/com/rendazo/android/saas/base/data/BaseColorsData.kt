@file:JvmName("BaseColorsData")

package com.rendazo.android.saas.base.data

/**
 * Kotlin names of the color maps in BaseColorsDataKt (same shared map instances).
 */
val mMapBusinessTaskColors: MutableMap<Int, MapStatusColorData> get() = BaseColorsDataKt.getMMapBusinessTaskColors()
val mMapBusinessBasalColors: MutableMap<Int, MapStatusColorData> get() = BaseColorsDataKt.getMMapBusinessBasalColors()
val mMapBusinessBunkTColors: MutableMap<Int, MapStatusColorData> get() = BaseColorsDataKt.getMMapBusinessBunkTColors()
val mMapBusinessShopColors: MutableMap<Int, MapStatusColorData> get() = BaseColorsDataKt.getMMapBusinessShopColors()
val mMapBusinessGatherTColors: MutableMap<Int, MapStatusColorData> get() = BaseColorsDataKt.getMMapBusinessGatherTColors()
val mMapApproveColors: MutableMap<Int, MapStatusColorData> get() = BaseColorsDataKt.getMMapApproveColors()
val mMapChangeAuditColors: MutableMap<Int, MapStatusColorData> get() = BaseColorsDataKt.getMMapChangeAuditColors()
val mBusinessAuditStatusColors: MutableMap<Int, MapStatusColorIconData> get() = BaseColorsDataKt.getMBusinessAuditStatusColors()
val mBusinessAuditStatusColor: MutableMap<Int, MapStatusColorData> get() = BaseColorsDataKt.getMBusinessAuditStatusColor()
val mBusinessAuditStatusDrawable: MutableMap<Int, Int> get() = BaseColorsDataKt.getMBusinessAuditStatusDrawable()
val mStoreTypeColors: MutableMap<Int, MapStatusColorData> get() = BaseColorsDataKt.getMStoreTypeColors()
val mGatherTypeColors: MutableMap<String, MapStatusColorData> get() = BaseColorsDataKt.getMGatherTypeColors()
val mContractStatusColors: MutableMap<Int, MapStatusColorData> get() = BaseColorsDataKt.getMContractStatusColors()
val mFlowAnalyseStatusColors: MutableMap<Int, MapStatusColorData> get() = BaseColorsDataKt.getMFlowAnalyseStatusColors()
val mDemandStatusColors: MutableMap<Int, MapStatusColorData> get() = BaseColorsDataKt.getMDemandStatusColors()

val MMapChangeAuditColors: MutableMap<Int, MapStatusColorData> get() = mMapChangeAuditColors
val MBusinessAuditStatusDrawable: MutableMap<Int, Int> get() = mBusinessAuditStatusDrawable
