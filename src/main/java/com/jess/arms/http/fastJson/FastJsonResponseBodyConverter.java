/*
 * Retrofit converter that reads a whole response body as a string and parses it with fastjson into
 * the type fixed at construction, using the given ParserConfig and feature flags.
 */
package com.jess.arms.http.fastJson;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.parser.ParserConfig;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class FastJsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private static final Feature[] EMPTY_SERIALIZER_FEATURES = new Feature[0];
    private Type mType;
    private ParserConfig config;
    private int featureValues;
    private Feature[] features;

    FastJsonResponseBodyConverter(Type type, ParserConfig config, int featureValues, Feature... features) {

        this.mType = type;
        this.config = config;
        this.featureValues = featureValues;
        this.features = features;
    }


    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            // A null features array is replaced by the shared empty array. The finally block
            // closes the body whether parsing succeeds or throws.
            String jsonStr = value.string();
            return JSON.parseObject(jsonStr, mType, config, featureValues,
                    features != null ? features : EMPTY_SERIALIZER_FEATURES);
        } finally {
            value.close();
        }
    }
}
