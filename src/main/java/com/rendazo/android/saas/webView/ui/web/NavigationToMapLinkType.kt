package com.rendazo.android.saas.webView.ui.web

import com.google.gson.reflect.TypeToken
import com.rendazo.android.saas.base.entities.Link

/**
 * Subclassing TypeToken keeps Link as the runtime type for Gson.
 */
class NavigationToMapLinkType : TypeToken<Link>()
