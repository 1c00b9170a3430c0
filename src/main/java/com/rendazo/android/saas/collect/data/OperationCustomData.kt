/*
 * Titled entry whose value and operationValue stay null until assigned; all fields are mutable.
 */
package com.rendazo.android.saas.collect.data

data class OperationCustomData(
    var title: String?,
    var value: String? = null,
    var operationValue: String? = null,
)
