/*
 * URL-encodes text in UTF-8 unless it already looks encoded; encodeString asks isEncoded first,
 * and both return a fallback instead of throwing.
 */
package com.rendazo.android.saas.base.utils

import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

object StringUtils {
    private fun isEncoded(content: String): Boolean {
        return try {
            // Text counts as encoded when decoding changes it; "+" is protected first so it is not
            // read as a space. For example, "a%20b" is kept, while "a b" gets encoded.
            content != URLDecoder.decode(content.replace("+", "%2B"), StandardCharsets.UTF_8.name())
        }catch (e:Exception){
            e.printStackTrace()
            false
        }
    }



    fun encodeString(content: String): String {
      return try {
          if (isEncoded(content))content else URLEncoder.encode(content, StandardCharsets.UTF_8.name())
      }catch (e:Exception){
            e.printStackTrace()
            content
      }
    }
}
