/*
 * Holds a single process-wide IrData list that any code can change.
 */
package com.hzy.tvmao.utils;

import com.seldeno.app.data.IrData;

import java.util.ArrayList;

public class DealACIRUtil {
    public static ArrayList<IrData> allIRData = new ArrayList<IrData>();
}
