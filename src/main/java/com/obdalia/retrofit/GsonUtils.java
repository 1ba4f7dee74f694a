/*
 * Keeps one shared Gson in which every int, long, float and double field, boxed or primitive, is
 * read by a Default0 adapter, so fromJson turns an unreadable number into 0 rather than failing
 * the whole reply.
 */
package com.obdalia.retrofit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obdalia.retrofit.JsonSerializer.DoubleDefault0Adapter;
import com.obdalia.retrofit.JsonSerializer.FloatDefault0Adapter;
import com.obdalia.retrofit.JsonSerializer.IntegerDefault0Adapter;
import com.obdalia.retrofit.JsonSerializer.LongDefault0Adapter;

import java.lang.reflect.Type;

/**
 * Parses JSON with the Default0 adapters, so an empty or malformed number reads as 0.
 */
public class GsonUtils {
    /**
     * Boxed and primitive classes are registered separately because Gson matches an adapter to the
     * exact type; with Integer.class alone, int fields would keep the built-in reader.
     */
    private static final Gson gson = new GsonBuilder()
            .registerTypeAdapter(Integer.class, new IntegerDefault0Adapter())
            .registerTypeAdapter(int.class, new IntegerDefault0Adapter())
            .registerTypeAdapter(Double.class, new DoubleDefault0Adapter())
            .registerTypeAdapter(double.class, new DoubleDefault0Adapter())
            .registerTypeAdapter(Long.class, new LongDefault0Adapter())
            .registerTypeAdapter(long.class, new LongDefault0Adapter())
            .registerTypeAdapter(Float.class, new FloatDefault0Adapter())
            .registerTypeAdapter(float.class, new FloatDefault0Adapter())
            .create();

    public static <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
