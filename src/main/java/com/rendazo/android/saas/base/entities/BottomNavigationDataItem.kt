/*
 * One bottom-navigation entry made of non-null icon, key, title and value strings plus a Link.
 */
package com.rendazo.android.saas.base.entities

data class BottomNavigationDataItem(
    val icon: String,
    val key: String,
    val link: Link,
    val title: String,
    val value: String
)
