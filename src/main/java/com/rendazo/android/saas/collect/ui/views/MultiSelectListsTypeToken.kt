/*
 * Gson type token capturing a nullable list of nullable Any values.
 */
package com.rendazo.android.saas.collect.ui.views

import com.google.gson.reflect.TypeToken

class MultiSelectListsTypeToken : TypeToken<List<Any?>?>() {
}
