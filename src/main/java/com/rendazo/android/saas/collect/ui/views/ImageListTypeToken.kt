package com.rendazo.android.saas.collect.ui.views

import com.google.gson.reflect.TypeToken

/**
 * Gson type token for a nullable list of nullable strings.
 * Captures List<String?>? as a runtime type so Gson can deserialize the generic list.
 */
class ImageListTypeToken : TypeToken<List<String?>?>() {
}
