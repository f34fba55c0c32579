/*
 * Holds the key-name lists for each device category as public static mutable ArrayLists, filled by
 * static initializers when the class loads. Most lists share a core of power, ok, the four
 * navigate keys, "-/--" and the ten digits, and some add category keys such as channel or zoom.
 * Entries keep their insertion order, so the order below is the order any reader iterating a list
 * sees. The lists are shared and not final, so any add or remove by a caller changes them for
 * every other reader.
 */
package com.hzy.tvmao.ir;

import java.util.ArrayList;
import java.util.List;

/**
 * 基础类型的按键
 */
public class IRBaseKey {
    /****************** 机顶盒 */
    public static List<String> STBBASEKEY = new ArrayList<>();

    static {
        // The set-top-box list is the largest with 21 entries, because it is the only one that
        // also carries channel_up and channel_down.
        STBBASEKEY.add("power");// 电源
        STBBASEKEY.add("ok");// 确定
        STBBASEKEY.add("navigate_up");// 上
        STBBASEKEY.add("navigate_down");// 下
        STBBASEKEY.add("navigate_left");// 左
        STBBASEKEY.add("navigate_right");// 右
        STBBASEKEY.add("channel_up");// 频道增加
        STBBASEKEY.add("channel_down"); // 频道减少
        STBBASEKEY.add("volume_up");// 音量增加
        STBBASEKEY.add("volume_down");// 音量减少
        STBBASEKEY.add("-/--");// -
        STBBASEKEY.add("1");
        STBBASEKEY.add("2");
        STBBASEKEY.add("3");
        STBBASEKEY.add("4");
        STBBASEKEY.add("5");
        STBBASEKEY.add("6");
        STBBASEKEY.add("7");
        STBBASEKEY.add("8");
        STBBASEKEY.add("9");
        STBBASEKEY.add("0");
    }

    /**
     * Same entries and order as the set-top-box list minus the two channel keys, 19 entries in
     * all.
     */
    public static List<String> TVBASEKEY = new ArrayList<>();

    static {
        TVBASEKEY.add("power");// 电源
        TVBASEKEY.add("ok");// 确定
        TVBASEKEY.add("navigate_up");// 上
        TVBASEKEY.add("navigate_down");// 下
        TVBASEKEY.add("navigate_left");// 左
        TVBASEKEY.add("navigate_right");// 右
        TVBASEKEY.add("volume_up");// 音量增加
        TVBASEKEY.add("volume_down");// 音量减少
        TVBASEKEY.add("-/--");// -
        TVBASEKEY.add("1");
        TVBASEKEY.add("2");
        TVBASEKEY.add("3");
        TVBASEKEY.add("4");
        TVBASEKEY.add("5");
        TVBASEKEY.add("6");
        TVBASEKEY.add("7");
        TVBASEKEY.add("8");
        TVBASEKEY.add("9");
        TVBASEKEY.add("0");
    }

    /**
     * The TV set plus zoom_up and zoom_down, inserted after the volume keys, giving 21 entries.
     */
    public static List<String> PROJECTORBASEKEY = new ArrayList<>();

    static {
        PROJECTORBASEKEY.add("power");// 电源
        PROJECTORBASEKEY.add("ok");// 确定
        PROJECTORBASEKEY.add("navigate_up");// 上
        PROJECTORBASEKEY.add("navigate_down");// 下
        PROJECTORBASEKEY.add("navigate_left");// 左
        PROJECTORBASEKEY.add("navigate_right");// 右
        PROJECTORBASEKEY.add("volume_up");// 音量增加
        PROJECTORBASEKEY.add("volume_down");// 音量减少
        PROJECTORBASEKEY.add("zoom_up"); // 缩放增加
        PROJECTORBASEKEY.add("zoom_down"); // 缩放缩小
        PROJECTORBASEKEY.add("-/--");// -
        PROJECTORBASEKEY.add("1");
        PROJECTORBASEKEY.add("2");
        PROJECTORBASEKEY.add("3");
        PROJECTORBASEKEY.add("4");
        PROJECTORBASEKEY.add("5");
        PROJECTORBASEKEY.add("6");
        PROJECTORBASEKEY.add("7");
        PROJECTORBASEKEY.add("8");
        PROJECTORBASEKEY.add("9");
        PROJECTORBASEKEY.add("0");
    }

    /**
     * Identical in content and order to the TV list, 19 entries.
     */
    public static List<String> AVBASEKEY = new ArrayList<>();

    static {
        AVBASEKEY.add("power");// 电源
        AVBASEKEY.add("ok");// 确定
        AVBASEKEY.add("navigate_up");// 上
        AVBASEKEY.add("navigate_down");// 下
        AVBASEKEY.add("navigate_left");// 左
        AVBASEKEY.add("navigate_right");// 右
        AVBASEKEY.add("volume_up");// 音量增加
        AVBASEKEY.add("volume_down");// 音量减少
        AVBASEKEY.add("-/--");// -
        AVBASEKEY.add("1");
        AVBASEKEY.add("2");
        AVBASEKEY.add("3");
        AVBASEKEY.add("4");
        AVBASEKEY.add("5");
        AVBASEKEY.add("6");
        AVBASEKEY.add("7");
        AVBASEKEY.add("8");
        AVBASEKEY.add("9");
        AVBASEKEY.add("0");
    }

    /**
     * The only multi-key list without volume keys: 6 power/ok/navigate entries, "-/--" and 10
     * digits, 17 in all.
     */
    public static List<String> DVDBASEKEY = new ArrayList<>();

    static {
        DVDBASEKEY.add("power");// 电源
        DVDBASEKEY.add("ok");// 确定
        DVDBASEKEY.add("navigate_up");// 上
        DVDBASEKEY.add("navigate_down");// 下
        DVDBASEKEY.add("navigate_left");// 左
        DVDBASEKEY.add("navigate_right");// 右
        DVDBASEKEY.add("-/--");
        DVDBASEKEY.add("1");
        DVDBASEKEY.add("2");
        DVDBASEKEY.add("3");
        DVDBASEKEY.add("4");
        DVDBASEKEY.add("5");
        DVDBASEKEY.add("6");
        DVDBASEKEY.add("7");
        DVDBASEKEY.add("8");
        DVDBASEKEY.add("9");
        DVDBASEKEY.add("0");
    }

    public static int BOX_ELEVEN = 1;
    public static int BOX_MISSOK = 2;// KEY_OK 缺失

    /**
     * The same 19 names as the TV list, but the digits run from "0" to "9", so index-based readers
     * see "0" at a different position than in the other lists.
     */
    public static List<String> BOXBASEKEY = new ArrayList<String>();

    static {
        BOXBASEKEY.add("power");// 电源
        BOXBASEKEY.add("ok");// 确定
        BOXBASEKEY.add("navigate_up");// 上
        BOXBASEKEY.add("navigate_down");// 下
        BOXBASEKEY.add("navigate_left");// 左
        BOXBASEKEY.add("navigate_right");// 右
        BOXBASEKEY.add("volume_up");// 音量增加
        BOXBASEKEY.add("volume_down");// 音量减少
        BOXBASEKEY.add("-/--");// -
        BOXBASEKEY.add("0");
        BOXBASEKEY.add("1");
        BOXBASEKEY.add("2");
        BOXBASEKEY.add("3");
        BOXBASEKEY.add("4");
        BOXBASEKEY.add("5");
        BOXBASEKEY.add("6");
        BOXBASEKEY.add("7");
        BOXBASEKEY.add("8");
        BOXBASEKEY.add("9");
    }

    /**
     * A single entry, so a check against this list only looks for a power key.
     */
    public static List<String> FANBASEKEY = new ArrayList<String>();

    static {
        FANBASEKEY.add("power");// 电源
    }

    /**
     * Besides "power", holds "power on" and "power off", written with a space rather than an
     * underscore; any string match against these must use the same spelling.
     */
    public static List<String> LIGHTBASEKEY = new ArrayList<String>();

    static {
        LIGHTBASEKEY.add("power");// 电源
        LIGHTBASEKEY.add("power on");
        LIGHTBASEKEY.add("power off");
    }

    /**
     * The only list without "power"; it holds ok, the four navigate keys and "p_key", 6 entries.
     */
    public static List<String> SLRCAMERABASEKEY = new ArrayList<String>();

    static {
        SLRCAMERABASEKEY.add("ok");// 确定
        SLRCAMERABASEKEY.add("navigate_up");// 上
        SLRCAMERABASEKEY.add("navigate_down");// 下
        SLRCAMERABASEKEY.add("navigate_left");// 左
        SLRCAMERABASEKEY.add("navigate_right");// 右
        SLRCAMERABASEKEY.add("p_key");
    }
    
    /**
     * Digits only, in ascending order, followed by "-/--" as the last of 11 entries.
     */
    public static List<String> NUMBASEKEY = new ArrayList<String>();

    static {
        NUMBASEKEY.add("0");
        NUMBASEKEY.add("1");
        NUMBASEKEY.add("2");
        NUMBASEKEY.add("3");
        NUMBASEKEY.add("4");
        NUMBASEKEY.add("5");
        NUMBASEKEY.add("6");
        NUMBASEKEY.add("7");
        NUMBASEKEY.add("8");
        NUMBASEKEY.add("9");
        NUMBASEKEY.add("-/--");
    }
    
  
    /**
     * The only final member of the class; its value is the same text as its name.
     */
    public static final String BINDPOWER = "BINDPOWER";
}
