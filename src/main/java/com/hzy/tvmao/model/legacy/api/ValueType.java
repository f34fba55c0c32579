package com.hzy.tvmao.model.legacy.api;

import com.hzy.tvmao.SeldenoSDK;
import com.hzy.tvmao.utils.json.TypeReference;

import org.json.JSONObject;

public class ValueType<T> {

	private TypeReference<T> tpref;
	private Class<T> clazz;
	
	
	public ValueType(Class<T> clazz) {
		this.clazz = clazz;
	}
	
	public ValueType(TypeReference<T> tpref) {
		this.tpref = tpref;
	}
	
	public static <T> ValueType<T> from(Class<T> c){
		return new ValueType<T>(c);
	}
	
	public static<T>ValueType<T> from(TypeReference<T> tpref) {
		return new ValueType<T>(tpref);
	}
	
	
	@SuppressWarnings("unchecked")
	public T get(String json) throws Exception {
		
		// A type reference wins over a class, since only one of the two is ever set by the
		// constructors.
		if (tpref != null) {
			
			return SeldenoSDK.getJsonProxy().fromJsonByType(json, tpref);
			
		} else if (clazz != null && clazz != JSONObject.class){
			
			// String targets return the raw text without parsing.
			if (clazz == String.class) return (T) json;
			
			return SeldenoSDK.getJsonProxy().fromJsonByClass(json, clazz);
		} else {
			
			// With no class, or JSONObject, non-empty text is parsed as a JSONObject; empty text
			// returns an empty JSONObject for JSONObject, otherwise "" cast to T.
			if (json.length() > 0) {
				return (T) new JSONObject(json);
			} else if (clazz == JSONObject.class) {
				return (T) new JSONObject();
			} else {
				return (T) "";
			}
			
		}
	}
}
