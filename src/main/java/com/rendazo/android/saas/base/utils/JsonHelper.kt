/*
 * Rejects blank or trivially empty JSON text before parsing with Gson, and turns both rejected
 * input and parse errors into null.
 */
package com.rendazo.android.saas.base.utils

import com.blankj.utilcode.util.GsonUtils

object JsonHelper {

    private fun isValidJson(str: String?): Boolean {
        // Matches are exact, so "{ }" or text with surrounding whitespace still counts as valid.
        return str?.isNotEmpty() == true &&
            str != "{}" &&
            str != "[]" &&
            str != "null" &&
            str != "{null}" &&
            str != "[null]"
    }

    fun getCorrectJson(str: String?): String? {
        return if (isValidJson(str)) str else null
    }

    fun <T> parseObjectSafely(str: String?, clazz: Class<T>): T? {
        return runCatching {
            GsonUtils.fromJson(getCorrectJson(str), clazz)
        }.getOrNull()
    }
}
