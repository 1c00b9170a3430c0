// Working replacement for the dp helper in the form the app also calls it: 8.getDp() is 8.dp.
@file:JvmName("GetDpExtension")

package me.rosuh.filepicker.utils

fun Int.getDp(): Int = dp
