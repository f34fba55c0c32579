package peace.org.tm.ctrl;

/**
 * Device type codes run from 1 to 11. The values are fixed integers, so changing one alters the
 * meaning of any code already stored or sent.
 */
public class RcConsts {
    // stb tv box(有线,卫星)
    public static final int DEVICE_STB = 1;
    //tv
    public static final int DEVICE_TV = 2;
    //box
    public static final int DEVICE_BOX = 3;
    //dvd
    public static final int DEVICE_DVD = 4;
    //ac
    public static final int DEVICE_AC = 5;
    //投影
    public static final int DEVICE_PRO = 6;
    //pa 音响
    public static final int DEVICE_PA = 7;
    // fan
    public static final int DEVICE_FAN = 8;
    //单反
    public static final int DEVICE_SLR = 9;
    //灯
    public static final int DEVICE_LIGHT = 10;
    //空气净化器
    public static final int DEVICE_AIR_CLEANER = 11;
}
