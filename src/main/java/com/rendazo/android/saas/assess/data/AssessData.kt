@file:JvmName("AssessData")

package com.rendazo.android.saas.assess.data

/**
 * Kotlin name of the view-type map in AssessDataKt (the same shared map instance).
 */
val assessModuleViewMap: Map<String, Int> get() = AssessDataKt.getAssessModuleViewMap()
