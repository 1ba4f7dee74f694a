/*
 * Retrofit converter that reads a whole response body into one String.
 */
package com.obdalia.retrofit.converter.string;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class StringResponseBodyConverter implements Converter<ResponseBody, String> {

    @Override
    public String convert(ResponseBody value) throws IOException {
        try {
            return value.string();
        } finally {
            // Closing in finally releases the body even when reading throws.
            value.close();
        }
    }
}
