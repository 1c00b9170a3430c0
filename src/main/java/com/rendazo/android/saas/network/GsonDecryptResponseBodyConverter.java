/*
 * Turns an HTTP response body into a typed object by getting the decrypted body text from
 * HttpHandler and then parsing that text with the Gson adapter for the target type.
 */
package com.rendazo.android.saas.network;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class GsonDecryptResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;
    private final Type type;

    GsonDecryptResponseBodyConverter(Gson gson, TypeAdapter<T> adapter, Type type) {
        this.gson = gson;
        this.adapter = adapter;
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        String text = HttpHandler.decryptResponseBodyString(value,  "GsonDecryptResponseBodyConverter", null);

        try {
            JsonReader jsonReader = gson.newJsonReader(new StringReader(text));
            T result = adapter.read(jsonReader);
            // Rejects trailing content after the first JSON value; for example, a body of "{}{}"
            // reads one object and then fails here.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        } catch (Throwable e) {
            throw new IOException(new Throwable("http gson convert failed with type=" + type, e));
        } finally {
            value.close();
        }
    }
}
