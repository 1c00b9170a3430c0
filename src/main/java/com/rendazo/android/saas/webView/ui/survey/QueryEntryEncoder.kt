/*
 * Example: the entry q to a&b becomes q=a%26b, so an & or = inside a key or value cannot split the
 * pair.
 */
package com.rendazo.android.saas.webView.ui.survey

import android.net.Uri

/**
 * 把 query 参数对编码成 `key=value`（key 与 value 均已编码）形式的函数类型。
 */
private object QueryEntryEncoder : (Map.Entry<String, String>) -> CharSequence {
    override fun invoke(entry: Map.Entry<String, String>): CharSequence {
        val encodedKey = Uri.encode(entry.key)
        val encodedValue = Uri.encode(entry.value)
        return "$encodedKey=$encodedValue"
    }
}
