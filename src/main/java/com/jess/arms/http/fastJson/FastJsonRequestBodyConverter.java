/*
 * Retrofit converter that serializes a request object to JSON bytes with fastjson and wraps them
 * in a RequestBody typed application/json; charset=UTF-8.
 */
package com.jess.arms.http.fastJson;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

final class FastJsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    private SerializeConfig serializeConfig;
    private SerializerFeature[] serializerFeatures;


    FastJsonRequestBodyConverter(SerializeConfig serializeConfig, SerializerFeature... serializerFeatures) {

        this.serializeConfig = serializeConfig;
        this.serializerFeatures = serializerFeatures;


    }

    @Override
    public RequestBody convert(T value) throws IOException {
        byte[] bytes;
        // Picks one of four toJSONBytes overloads depending on which settings are non-null. When
        // the constructor is called with no feature arguments, the varargs parameter gets an empty
        // array, not null, so the feature branch still runs with zero features.
        if (serializeConfig != null) {
            if (serializerFeatures != null) {
                bytes = JSON.toJSONBytes(value, serializeConfig, serializerFeatures);
            } else {
                bytes = JSON.toJSONBytes(value, serializeConfig);
            }
        } else if (serializerFeatures != null) {
            bytes = JSON.toJSONBytes(value, serializerFeatures);
        } else {
            bytes = JSON.toJSONBytes(value);
        }

        return RequestBody.create(MEDIA_TYPE, bytes);
    }
}
