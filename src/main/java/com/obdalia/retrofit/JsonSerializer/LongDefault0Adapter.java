/*
 * Lets Gson read a long from any JSON value that getAsLong can handle and substitutes 0 for the
 * rest; writing emits the value as a JSON number.
 */
package com.obdalia.retrofit.JsonSerializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Reads "", null or a malformed number as 0.
 */
public class LongDefault0Adapter implements JsonSerializer<Long>, JsonDeserializer<Long> {
    @Override
    public Long deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        try {
            // A string goes through Long.parseLong, so "12" gives 12, but "", "abc" and "1.5" give
            // 0. An object throws UnsupportedOperationException and also gives 0.
            return json.getAsLong();
        } catch (NumberFormatException | UnsupportedOperationException e) {
            return (long) 0;
        }
    }

    @Override
    public JsonElement serialize(Long src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src);
    }
}
