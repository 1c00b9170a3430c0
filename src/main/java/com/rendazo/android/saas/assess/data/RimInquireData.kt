/*
 * Bundles nullable assessment content, content list and next button with a non-null analysis list.
 */
package com.rendazo.android.saas.assess.data

data class RimInquireData(
    val assessContent: AppComponentBean?,
    val contentList: List<AppComponentBean>?,
    val analysisList: List<AppComponentBean>,
    val nextButton: NextButton?
)
