// Working replacement for rosuh AndroidFilePicker's dp helper: 8.dp is 8 dp in pixels (Int) at the
// screen's density.
@file:JvmName("DpUtils")

package me.rosuh.filepicker.utils

import android.content.res.Resources

val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
