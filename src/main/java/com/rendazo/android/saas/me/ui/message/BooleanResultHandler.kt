/*
 * Handles a Boolean result on the message screen, always hiding the loading dialog first.
 */
package com.rendazo.android.saas.me.ui.message

internal class BooleanResultHandler(
    private val activity: MyMessageActivity
) : Function1<Boolean?, Unit> {

    override fun invoke(it: Boolean?) {
        activity.dismissLoadingDialog()
        // Only true calls onCreateSuccess; false and null do nothing further.
        when (it) {
            true -> {
                activity.onCreateSuccess()
            }
            else -> {}
        }
    }
}
