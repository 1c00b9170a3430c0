/*
 * Pairs an id, kept as a String, with a name, and either may be null.
 */
package com.rendazo.android.saas.collect.data

data class IdName(val id: String?, val name: String?)
