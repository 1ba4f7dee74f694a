/*
 * Gives Retrofit a converter only when a method's response type is exactly String; returning null
 * for any other type makes Retrofit try the next registered factory.
 */
package com.obdalia.retrofit.converter.string;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Hands every String reply body to the caller as it is.
 */
public final class StringConverterFactory extends Converter.Factory {

    public static StringConverterFactory create() {
        return new StringConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return type == String.class ? new StringResponseBodyConverter() : null;
    }
}
