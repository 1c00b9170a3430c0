/*
 * Captures List<String> as a Gson TypeToken so the full generic type is available at runtime for
 * deserializing.
 */
package com.rendazo.android.saas.collect.ui.views

import com.google.gson.reflect.TypeToken

class CollectModuleViewImageListType : TypeToken<List<String>>()
