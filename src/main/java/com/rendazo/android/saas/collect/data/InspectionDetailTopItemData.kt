/*
 * Holds a title with a finished count and an optional total.
 */
package com.rendazo.android.saas.collect.data

data class InspectionDetailTopItemData(val finish: Int, val title: String?, val total: Int?)
