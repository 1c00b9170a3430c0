package com.rendazo.android.saas.collect.ui.views

import com.google.gson.reflect.TypeToken
import com.rendazo.android.saas.common.data.Item

/**
 * Subclassing keeps the List<Item> element type for Gson despite generic erasure.
 */
class ItemListTypeToken : TypeToken<List<Item>>()
