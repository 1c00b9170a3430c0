/*
 * Exposes CollectPageDataKt's lookup maps as top-level read-only properties.
 */
package com.rendazo.android.saas.collect.data

import com.rendazo.android.saas.base.data.MapStatusColorTextData

/*
 * The collect page's lookup maps (held by CollectPageDataKt) as the Kotlin callers import them.
 */
val mMapTrackerType: Map<Int, String> get() = CollectPageDataKt.getMMapTrackerType()
/**
 * These properties are getters, so every read calls through to CollectPageDataKt instead of
 * keeping a copy.
 */
val mMapDraftStatusColors: Map<Int, MapStatusColorTextData> get() = CollectPageDataKt.getMMapDraftStatusColors()
val mMapAddressDataKeyValue: Map<Int, String> get() = CollectPageDataKt.getMMapAddressDataKeyValue()
val mMapNameDataKeyValue: Map<Int, String> get() = CollectPageDataKt.getMMapNameDataKeyValue()
