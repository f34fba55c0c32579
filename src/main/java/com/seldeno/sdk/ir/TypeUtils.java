package com.seldeno.sdk.ir;

import com.google.gson.internal.$Gson$Types;
import java.lang.reflect.Type;

/**
 * Type helpers for TypeReference, delegating to Gson's own.
 */
public class TypeUtils {

    public static Type canonicalize(Type type) {
        return $Gson$Types.canonicalize(type);
    }

    public static Class<?> getRawClass(Type type) {
        return $Gson$Types.getRawType(type);
    }

    public static boolean equals(Type a, Type b) {
        return $Gson$Types.equals(a, b);
    }

    public static String toString(Type type) {
        return $Gson$Types.typeToString(type);
    }
}
