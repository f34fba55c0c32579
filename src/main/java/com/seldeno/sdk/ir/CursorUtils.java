/*
 * Closes a cursor, printing the stack trace of any exception from close instead of propagating it.
 */
package com.seldeno.sdk.ir;

import android.database.Cursor;

public class CursorUtils {

    public static void closeQuietly(Cursor c) {
        try {
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
