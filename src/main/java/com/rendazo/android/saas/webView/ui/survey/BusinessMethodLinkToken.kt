package com.rendazo.android.saas.webView.ui.survey

import com.google.gson.reflect.TypeToken
import com.rendazo.android.saas.base.entities.Link

//假定义，用于获取link的完整类信息
private class BusinessMethodLinkToken : TypeToken<Link>()
