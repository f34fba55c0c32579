/*
 * Implements KKJsonProxy with one Jackson ObjectMapper, configured in the constructor and shared
 * by all conversions. Read and write methods print the stack trace and return null on IOException,
 * so callers must treat null as failure. handleIgnoreAnnotation swaps the mapper's annotation
 * introspector, which changes the members that later conversions skip.
 */
package com.hzy.tvmao.utils.json;

import com.fasterxml.jackson.core.Version;
import com.fasterxml.jackson.databind.AnnotationIntrospector;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.introspect.AnnotatedMember;
import com.fasterxml.jackson.databind.introspect.JacksonAnnotationIntrospector;

import java.io.IOException;
import java.lang.annotation.Annotation;

public class JacksonProxy implements KKJsonProxy {

    public static final String TAG = "JacksonProxy";
    private ObjectMapper mapper;

    public JacksonProxy() {
        mapper = new ObjectMapper();
        // Enums are written as their ordinal index, not their name, so reordering enum constants
        // changes the output.
        mapper.enable(SerializationFeature.WRITE_ENUMS_USING_INDEX);

        // Unknown JSON properties are ignored instead of failing, and a single value is accepted
        // where an array or collection is expected.
        mapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
        mapper.configure(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY, true);
    }

    private ObjectMapper getMapper() {
        return mapper;
    }

    @Override
    public <T> T fromJsonByClass(String json, Class<T> clazz) {

        try {
            return getMapper().readValue(json, clazz);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public <T> T fromJsonByType(String json, TypeReference<T> type) {
        try {
            // The Type captured by the custom TypeReference becomes a Jackson JavaType, which
            // keeps generic arguments such as a list's element type.
            return getMapper().readValue(json, getMapper().constructType(type.getType()));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void handleIgnoreAnnotation(final Class<? extends Annotation> clazz) {
        // Each call replaces the introspector, so only the annotation class from the latest call
        // is honored next to Jackson's own ignore markers.
        mapper.setAnnotationIntrospector(new JacksonAnnotationIntrospector() {

            @Override
            public boolean hasIgnoreMarker(AnnotatedMember param) {

                Annotation an = param.getAnnotation(clazz);
                boolean s = super.hasIgnoreMarker(param);
                return s || an != null;

            }

            @Override
            public Version version() {
                return Version.unknownVersion();
            }

        });
    }

    @Override
    public String toJson(Object obj) {
        try {
            return getMapper().writeValueAsString(obj);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

}
