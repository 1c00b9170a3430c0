/*
 * Gson type token capturing a nullable list of nullable strings.
 */
package com.rendazo.android.saas.collect.ui.views

import com.google.gson.reflect.TypeToken

class TextGroupListTypeToken : TypeToken<List<String?>?>() {
}
