/*
 * Gson type token that keeps List<String> as the parse target.
 */
package com.rendazo.android.saas.collect.ui.views

import com.google.gson.reflect.TypeToken

class SelectListsTypeToken : TypeToken<List<String>>()
