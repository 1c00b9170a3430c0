package com.rendazo.android.saas.collect.ui.views

import com.google.gson.reflect.TypeToken

/**
 * Captures List<String?>? as a runtime type so Gson can deserialize the generic list.
 */
class ImageListTypeToken : TypeToken<List<String?>?>() {}
