package com.rendazo.android.saas.common.ui.module.industry

/**
 * Runs exactly one handler: isNotNullHandler with the non-null receiver, otherwise isNullHandler.
 */
internal inline fun <T> T?.judgeEmptyHandlers(
        isNotNullHandler: (T) -> Unit,
        isNullHandler: () -> Unit
) {
    if (this != null) {
        isNotNullHandler.invoke(this)
    } else {
        isNullHandler.invoke()
    }
}
