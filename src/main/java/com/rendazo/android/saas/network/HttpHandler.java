/*
 * Turns an OkHttp response body into a String, either decoded by OkHttp from the Content-Type
 * charset or forced to the given one; both paths read the whole body, which can be read only once.
 */
package com.rendazo.android.saas.network;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.ResponseBody;

/**
 * 描述：读出响应体的文本
 *
 * The server answers plain JSON, so the text is handed on as it came; nothing is decrypted here.
 */
public final class HttpHandler {

    private HttpHandler() {
    }

    /**
     * @param tag     who reads the body (for logs)
     * @param charset the body's charset; null reads it from the Content-Type (UTF-8 by default)
     */
    public static String decryptResponseBodyString(ResponseBody body, String tag, @Nullable Charset charset) throws IOException {
        if (charset == null) {
            return body.string();
        }
        return new String(body.bytes(), charset);
    }
}
