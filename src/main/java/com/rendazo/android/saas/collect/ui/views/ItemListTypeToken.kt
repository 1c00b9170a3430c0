package com.rendazo.android.saas.collect.ui.views

import com.google.gson.reflect.TypeToken
import com.rendazo.android.saas.common.data.Item

/**
 * Gson type token for a list of Item, used to parse brand selector results.
 * Subclassing keeps the List<Item> element type for Gson despite generic erasure.
 */
class ItemListTypeToken : TypeToken<List<Item>>()
