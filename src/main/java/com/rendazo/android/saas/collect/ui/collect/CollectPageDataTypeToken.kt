/*
 * Subclassing Gson's TypeToken captures CollectPageData as a runtime Type that Gson can
 * deserialize into.
 */
package com.rendazo.android.saas.collect.ui.collect

import com.google.gson.reflect.TypeToken
import com.rendazo.android.saas.collect.data.CollectPageData

class CollectPageDataTypeToken : TypeToken<CollectPageData>()
