/*
 * Has the same fields and EditTextLimitedOption role as MaxUnitPrice. The one difference is that
 * maxLength is a non-null Int, so every instance must carry a length cap.
 */
package com.rendazo.android.saas.assess.data

import com.rendazo.android.saas.base.entities.Link
import com.rendazo.android.saas.base.ui.listener.EditTextLimitedOption

data class MinUnitPrice(
    val buttonText: String,
    val data: String,
    val dataType: String,
    val hint: String,
    val iconTitle: String,
    val id: Long,
    val inputType: String,
    val link: Link,
    val maxLength: Int,
    val require: Boolean,
    val title: String,
    val unit: String,
    var value: String?
) : EditTextLimitedOption {
    override fun getEditTextInputType(): String
        = inputType
    /**
     * The non-null maxLength widens to Int?, so this never returns null.
     */
    override fun getEditTextLengths(): Int?
        = maxLength
}
