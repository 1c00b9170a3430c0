/*
 * Pairs a nullable word with a nullable list of Children.
 */
package com.rendazo.android.saas.common.data

data class PersonalWithWordData(
    val word: String?,
    val list: List<Children>?
)
