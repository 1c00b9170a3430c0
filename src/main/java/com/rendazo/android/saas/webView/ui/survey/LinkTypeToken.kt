/*
 * Gives Gson the Link type for deserializing JSON into Link.
 */
package com.rendazo.android.saas.webView.ui.survey

import com.google.gson.reflect.TypeToken
import com.rendazo.android.saas.base.entities.Link

internal class LinkTypeToken : TypeToken<Link>()
