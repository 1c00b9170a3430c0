/*
 * Calls the first handler with the receiver when it is non-null; otherwise calls the second
 * handler.
 */
package com.rendazo.android.saas.common.ui.module.industry

/**
 * @desc: 成功或者失败的扩展函数
 */
internal fun <T> T?.getProvinceCityData(
    isNotNullHandler: (data: T) -> Unit,
    isNullHandler: () -> Unit
) {
    if (this != null) {
        isNotNullHandler(this)
    } else {
        isNullHandler()
    }
}
