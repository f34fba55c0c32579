package com.hzy.tvmao.utils.http;

import com.hzy.tvmao.model.legacy.api.ValueType;

import java.util.Map;

/**
 * Holds a request's url and parameter map, plus the ValueType used to decode its response into T.
 */
public class HttpParams<T> {
	public final String url;

	public final Map<String, String> params;

	public final ValueType<T> valueType;

	public HttpParams(String url, Map<String, String> params, ValueType<T> valueType) {
		this.url = url;
		this.params = params;
		this.valueType = valueType;
	}
}
