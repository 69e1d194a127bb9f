/*
 * Adapts fastjson to jolyglot's JolyglotGenerics interface. String and file parsing and
 * serialization go to fastjson's JSON class, while array and parameterized Type construction goes
 * to jolyglot's Types helper.
 */
package com.jess.arms.http.fastJson;

import com.alibaba.fastjson.JSON;

import io.victoralbertos.jolyglot.JolyglotGenerics;
import io.victoralbertos.jolyglot.Types;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class FastJsonSpeaker implements JolyglotGenerics {

    @Override
    public GenericArrayType arrayOf(Type type) {
        return Types.arrayOf(type);
    }

    @Override
    public <T> T fromJson(String string, Class<T> tClass) throws RuntimeException {
        return JSON.parseObject(string, tClass);
    }

    @Override
    public ParameterizedType newParameterizedType(Type type, Type... types) {
        return Types.newParameterizedType(type, types);
    }

    @Override
    public String toJson(Object o) {
        return JSON.toJSONString(o);
    }

    @Override
    public <T> T fromJson(String string, Type type) throws RuntimeException {
        return JSON.parseObject(string, type);
    }

    @Override
    public String toJson(Object o, Type type) {
        // The type argument is not used, so the output matches toJson(Object).
        return JSON.toJSONString(o);
    }

    @Override
    public <T> T fromJson(File file, Class<T> tClass) throws RuntimeException {
        // Opens the file and parses straight from the stream. Any failure, including a missing
        // file, is wrapped in a RuntimeException with the cause kept.
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
            return JSON.parseObject(inputStream, tClass);

        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            // Closing runs after success and failure alike. An IOException on close is ignored, so
            // it cannot replace the parse result or the thrown exception.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {

                }
            }
        }
    }

    @Override
    public <T> T fromJson(File file, Type type) throws RuntimeException {
        // Works like the Class overload but parses into a generic Type, so type arguments such as
        // List<String> are kept.
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
            return JSON.parseObject(inputStream, type);

        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {

                }
            }
        }
    }
}
