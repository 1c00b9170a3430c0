/*
 * A single stateless function; each call gets its own MessageDigest, so concurrent calls share
 * nothing.
 */
package com.rendazo.android.saas.base.utils

import java.security.MessageDigest

/**
 * 描述：MD5 摘要（请求签名 sign 用）
 */
object MD5Tools {

    /**
     * The MD5 of the text's UTF-8 bytes, as 32 lower-case hex digits.
     */
    fun encode(text: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
        val builder = StringBuilder(digest.size * 2)
        for (b in digest) {
            // Masking with 0xff makes bytes unsigned, so -1 prints as "ff" and 5 as "05".
            builder.append(String.format("%02x", b.toInt() and 0xff))
        }
        return builder.toString()
    }
}
