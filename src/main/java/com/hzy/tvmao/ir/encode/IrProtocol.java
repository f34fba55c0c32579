/*
 * Holds a format number and its value string, defaulting to 0 and null.
 */
package com.hzy.tvmao.ir.encode;

public class IrProtocol {
    public int format = 0;
    public String value = null;
}
