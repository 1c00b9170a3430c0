/*
 * Captures List<Children> so Gson keeps the element type when deserializing.
 */
package com.rendazo.android.saas.webView.ui.survey

import com.google.gson.reflect.TypeToken
import com.rendazo.android.saas.base.data.Children

internal class SelectItemListTypeToken : TypeToken<List<Children>>()
