/*
 * Holds a button's text, input settings, link and value; buttonText, data, id and link are untyped
 * Any.
 */
package com.rendazo.android.saas.assess.data

data class NextButton(
    val buttonText: Any,
    val `data`: Any,
    val hint: String,
    val iconTitle: String,
    val id: Any,
    val inputType: String,
    val link: Any,
    val require: Boolean,
    val title: String,
    val unit: String,
    val value: String
)
