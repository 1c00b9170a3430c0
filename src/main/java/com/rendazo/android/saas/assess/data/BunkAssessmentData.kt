/*
 * Bundles a title component, a component list, a link and three button objects into one data class
 * compared by value.
 */
package com.rendazo.android.saas.assess.data

import com.rendazo.android.saas.base.entities.Link

data class BunkAssessmentData(
    val title: AppComponentBean,
    val appComponentBeanList: List<AppComponentBean>,
    val link: Link,
    val nextButton: NextButton,
    val previousButton: PreviousButton,
    val startAssessment: StartAssessment
)
