/*
 * Pairs a title with a message for a video hint.
 */
package com.rendazo.android.saas.collect.data

data class VideoHintData(
    val title: String,
    val msg: String,
)
