package ohos.ohos.ohos.ohos.ohos;

public class PlatformCheck {

    /**
     * True only on a platform that reads LinkExtra itself; no such platform here.
     */
    public static boolean useLinkExtra() {
        return false;
    }

}
