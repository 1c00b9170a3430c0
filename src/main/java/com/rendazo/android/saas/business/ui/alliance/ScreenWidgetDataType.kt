package com.rendazo.android.saas.business.ui.alliance

import com.google.gson.reflect.TypeToken
import com.rendazo.android.saas.common.data.ScreenModuleEntity

/**
 * Gson type of the filter widget list, for deep copies of it.
 */
internal class ScreenWidgetDataType : TypeToken<MutableList<ScreenModuleEntity>>()
