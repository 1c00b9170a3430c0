/*
 * Gson type token capturing a nullable mutable String-to-String map.
 */
package com.rendazo.android.saas.collect.ui.views

import com.google.gson.reflect.TypeToken

class MapDataMapTypeToken : TypeToken<MutableMap<String, String>?>()
