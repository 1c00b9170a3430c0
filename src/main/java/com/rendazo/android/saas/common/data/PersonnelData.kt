/*
 * Wraps an integer display flag and a nullable list of word-grouped Children lists.
 */
package com.rendazo.android.saas.common.data

data class PersonnelData(
    val isDisplay: Int,
    val personnelList: List<PersonalWithWordData>?
)
