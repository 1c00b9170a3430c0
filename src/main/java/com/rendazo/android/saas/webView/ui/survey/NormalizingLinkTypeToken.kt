/*
 * Also captures the Link type for Gson deserialization of Link objects.
 */
package com.rendazo.android.saas.webView.ui.survey

import com.google.gson.reflect.TypeToken
import com.rendazo.android.saas.base.entities.Link

internal class NormalizingLinkTypeToken : TypeToken<Link>()
