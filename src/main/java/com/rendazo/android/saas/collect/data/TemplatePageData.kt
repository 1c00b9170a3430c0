/*
 * Holds the nullable title, three buttons and id-name list for a template page.
 */
package com.rendazo.android.saas.collect.data

data class TemplatePageData(
    val addBtn: ButtonData?,
    val title: String?,
    val updateBtn: ButtonData?,
    val userBtn: ButtonData?,
    val templateRespAppResult: List<IdName>?,
)
