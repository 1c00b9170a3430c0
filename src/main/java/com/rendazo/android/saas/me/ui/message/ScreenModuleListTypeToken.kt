/*
 * Captures the generic type MutableList<ScreenModuleEntity> so Gson can deserialize JSON into that
 * list type.
 */
package com.rendazo.android.saas.me.ui.message

import com.google.gson.reflect.TypeToken
import com.rendazo.android.saas.common.data.ScreenModuleEntity

class ScreenModuleListTypeToken : TypeToken<MutableList<ScreenModuleEntity>>()
