/*
 * Chooses a converter per response type: a JSONObject result reads the whole body and parses it
 * with org.json, and any other type uses a Gson TypeAdapter that reads the body as a character
 * stream.
 */
package com.elvitro.tennews.http.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 返回类型为 JSONObject 时直接解析，其它类型用 Gson 解析
 */
public class JsonConverterFactory extends Converter.Factory {

    /**
     * One Gson instance serves every converter this factory returns, and Gson caches the adapter
     * for each type.
     */
    private final Gson gson = new Gson();

    public static JsonConverterFactory create() {
        return new JsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // An identity check is enough here, because a generic or subclass type never equals
        // JSONObject.class.
        if (type == JSONObject.class) {
            return new Converter<ResponseBody, JSONObject>() {
                @Override
                public JSONObject convert(ResponseBody value) throws IOException {
                    try {
                        return new JSONObject(value.string());
                    } catch (JSONException e) {
                        // Wrapping keeps the Converter contract of throwing IOException, so a body
                        // such as "[]" or "ok" reaches the caller's error path in the same way a
                        // network failure does.
                        throw new IOException(e);
                    }
                }
            };
        }
        final TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                try {
                    return adapter.fromJson(value.charStream());
                } finally {
                    // Closes the body even when parsing throws; the JSONObject branch relies on
                    // value.string(), which closes the body itself.
                    value.close();
                }
            }
        };
    }
}
