@file:JvmName("SimplifyUtilsColor")

package com.rendazo.android.saas.utils

/**
 * Kotlin name of SimplifyUtilsKt.colorInt: i is a color resource id.
 */
fun colorInt(i: Int): Int = SimplifyUtilsKt.colorInt(i)
