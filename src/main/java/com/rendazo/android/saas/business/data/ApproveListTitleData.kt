/*
 * Groups the title-row columns of an approval list under one heading title.
 */
package com.rendazo.android.saas.business.data

class ApproveListTitleData(val columnList: List<ApproveListTitleColumn>, val title: String)
