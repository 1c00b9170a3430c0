package com.rendazo.android.saas.business.ui.search

import com.google.gson.reflect.TypeToken

/**
 * 历史搜索记录的 Gson 类型（字符串列表）
 */
class SaveSearchDataTypeToken : TypeToken<List<String>>()
