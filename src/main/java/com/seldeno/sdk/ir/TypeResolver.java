package com.seldeno.sdk.ir;

import com.google.gson.internal.$Gson$Types;
import java.lang.reflect.Type;

public class TypeResolver {

    /**
     * Gives the canonical form of type, which TypeReference compares and hashes.
     */
    public static Type resolve(Type type) {
        return $Gson$Types.canonicalize(type);
    }
}
