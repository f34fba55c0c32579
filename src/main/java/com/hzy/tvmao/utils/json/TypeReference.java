/*
 * Captures a full generic type, either from the type argument of an anonymous subclass or from an
 * explicit Type, and keeps it canonicalized together with its raw class and a cached hash.
 * Equality compares the captured types through TypeUtils, so two references to the same generic
 * type are equal.
 */
package com.hzy.tvmao.utils.json;

import com.seldeno.sdk.ir.TypeUtils;
import com.seldeno.sdk.ir.TypeResolver;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TypeReference<T> {


    public final Type type;
    public final Class<? super T> rawType;
    public final int hashCode;

    /**
     * Must be called through a subclass that supplies the argument, as in new
     * TypeReference<List<String>>() {}; otherwise getSuperclassTypeParameter throws.
     */
    public TypeReference() {
        this.type = getSuperclassTypeParameter(getClass());
        this.rawType = (Class<? super T>) TypeUtils.getRawClass(type);
        this.hashCode = type.hashCode();
    }
    
    public TypeReference(Type type) {
        this.type = TypeUtils.canonicalize(TypeResolver.resolve(type));
        this.rawType = (Class<? super T>) TypeUtils.getRawClass(this.type);
        this.hashCode =  this.type.hashCode();
    }

    public static Type getSuperclassTypeParameter(Class<?> subclass) {
      Type superclass = subclass.getGenericSuperclass();
      // A plain Class as superclass means the subclass gave no type argument, so there is nothing
      // to capture.
      if (superclass instanceof Class) {
        throw new RuntimeException("Missing type parameter.");
      }
      ParameterizedType parameterized = (ParameterizedType) superclass;
      return TypeUtils.canonicalize(parameterized.getActualTypeArguments()[0]);
    }


    public final Class<? super T> getRawType() {
        return rawType;
    }

    public final Type getType() {
        return type;
    }


    @Override
    public final boolean equals(Object o) {
        return o instanceof TypeReference
                && TypeUtils.equals(type, ((TypeReference<?>) o).type);
    }

    @Override
    public final int hashCode() {
        return hashCode;
    }

    @Override
    public final String toString() {
        return TypeUtils.toString(type);
    }
}
