// Working replacement for the dp helper in the form the app also calls it: getDp(8) is 8.dp.
@file:JvmName("GetDpFunction")

package me.rosuh.filepicker.utils

fun getDp(value: Int): Int = value.dp
