/*
 * JSON conversion contract: parse by Class or by generic TypeReference, serialize to a string, and
 * register an annotation whose members are skipped.
 */
package com.hzy.tvmao.utils.json;

import java.lang.annotation.Annotation;

public interface KKJsonProxy {
	
	public enum Framework{
		Jackson, Gson
	}

	public <T> T fromJsonByClass(String json, Class<T> clazz);

	public <T> T fromJsonByType(String json, TypeReference<T> typeToken);

	public void handleIgnoreAnnotation(final Class<? extends Annotation> clazz);

	public String toJson(Object obj);
}
