/*
 * Serializable holder pairing an areaid with an spid.
 */
package com.hzy.tvmao.control.bean;

import java.io.Serializable;

public class StbTestBean implements Serializable {
    public int areaid;
    public int spid;

}
