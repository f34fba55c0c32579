/*
 * Holds a shared SpRemoteMapDao2 in a public static field, by default an SpRemoteMapDao;
 * reassigning the field changes what getSpRemoteMapDao returns.
 */
package com.seldeno.sdk.ir;

public class SpRemoteMapDaoProvider {

    public static SpRemoteMapDao2 spRemoteMapDao = new SpRemoteMapDao();

    public static SpRemoteMapDao2 getSpRemoteMapDao() {
        return spRemoteMapDao;
    }
}
