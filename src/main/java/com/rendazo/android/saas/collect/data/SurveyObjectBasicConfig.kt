/*
 * Holds basic survey-object settings: integer flags and distances, plus two nullable relation
 * ranges.
 */
package com.rendazo.android.saas.collect.data

data class SurveyObjectBasicConfig(
    val fieldClock: Int,
    val pointPunchingDistance: Int,
    val relationEnableStatus: Int,
    val relationRange: Double?,
    val regionRelationRange: Double?,
    val regionRelationType: Int
)
