/*
 * Instances are built only through create, which defaults to a plain Gson and rejects null, so
 * both converters always hold a usable Gson.
 */
package com.lorbedor.data.net.converter;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gives every response type the GsonResponseBodyConverter, which unwraps the server's envelope,
 * and every request body its JSON (a RequestBody goes out as it is).
 */
public final class GsonConverterFactory extends Converter.Factory {

    private static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");

    private final Gson gson;

    private GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static GsonConverterFactory create() {
        return create(new Gson());
    }

    public static GsonConverterFactory create(Gson gson) {
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        return new GsonConverterFactory(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Returns a converter for any type without looking at annotations. Retrofit uses the first
        // factory that does not return null, so it never asks a response factory added after this
        // one.
        return new GsonResponseBodyConverter<>(gson, type);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations, Retrofit retrofit) {
        if (type == RequestBody.class) {
            // Passed through untouched, so a body the caller built keeps its own content type.
            return value -> (RequestBody) value;
        }
        // Serialises using the declared parameter type rather than the runtime class. Form values
        // from Field parameters go through Retrofit's string conversion, not through here.
        return value -> RequestBody.create(JSON, gson.toJson(value, type));
    }
}
