/*
 * Retrofit converter factory that writes request bodies as JSON and reads response bodies through
 * a decrypting converter. A single Gson instance held by the factory supplies the type adapter for
 * each declared body type. Request values are serialized straight to JSON, while responses go to
 * GsonDecryptResponseBodyConverter, which decrypts the raw body before Gson parses it.
 */
package com.rendazo.android.saas.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class GsonDecryptConverterFactory extends Converter.Factory {
    /**
     * Uses a default Gson, so no custom type adapters or naming policies apply.
     */
    public static GsonDecryptConverterFactory create() {
        return create(new Gson());
    }

    public static GsonDecryptConverterFactory create(Gson gson) {
        Objects.requireNonNull(gson, "gson == null");
        return new GsonDecryptConverterFactory(gson);
    }

    private final Gson gson;

    private GsonDecryptConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations,
                                                          Retrofit retrofit) {
        // Raw-typed so the lambda can hand any value to toJson without a cast to the declared
        // type.
        TypeAdapter adapter = gson.getAdapter(TypeToken.get(type));
        // Bodies are JSON: a String body is already JSON text, anything else is written by Gson.
        return value -> RequestBody.create(value instanceof String ? (String) value : adapter.toJson(value), MediaType.get("application/json; charset=UTF-8"));
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                      Annotation[] annotations,
                                                      Retrofit retrofit) {
        // The type goes along only so that parse errors can name it.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonDecryptResponseBodyConverter<>(gson, adapter, type);
    }
}
