/*
 * Wraps a nullable list of Item entries, and a null list is allowed.
 */
package com.rendazo.android.saas.business.data

data class BusinessData(val itemList: List<Item>?)
