/*
 * Builds device identifiers for the SDK. It keeps a random UUID that is generated once and then
 * stored under PrefKeys.DEVICE_UUID. It also produces an uppercase SHA-256 hex hash of the app's
 * signing certificate, using the sha256Hex helper.
 */
package com.seldeno.sdk.ir;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.hzy.tvmao.SeldenoSDK;

import java.security.MessageDigest;
import java.util.UUID;

/**
 * 设备标识码生成
 */
public class DeviceUtils {
    /**
     * 读取SP中保存的UUID，没有则生成随机UUID并保存到SP中
     */
    public static String getOrCreateUuid() {
        // An empty stored value counts as missing, so a new UUID replaces it.
        String uuid = PrefStore.getDefault().getString(PrefKeys.DEVICE_UUID, null);
        if (!TextUtils.isEmpty(uuid))
            return uuid;

        uuid = UUID.randomUUID().toString();
        PrefStore.getDefault().putString(PrefKeys.DEVICE_UUID, uuid);
        return uuid;
    }

    /**
     * 签名证书hash
     */
    public static String getSignatureHash() {
        PackageManager pm = SeldenoSDK.getContext().getPackageManager();
        String pn = SeldenoSDK.getContext().getPackageName();
        try {
            PackageInfo p = pm.getPackageInfo(pn, PackageManager.GET_SIGNATURES);
            // Only the first signature in the array is hashed.
            String sign = sha256Hex(p.signatures[0].toByteArray());
            if (sign != null) {
                return sign.toUpperCase();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Returns null when the package is not found or hashing fails.
        return null;
    }

    /**
     * SHA-256算法散列计算（16进制结果）
     */
    public final static String sha256Hex(byte[] data) {
        try {
            MessageDigest elm = MessageDigest.getInstance("SHA-256");
            elm.update(data);
            byte[] digest = elm.digest();
            StringBuffer hexstr = new StringBuffer();
            String shaHex = "";
            for (int i = 0; i < digest.length; i++) {
                // Masking with 0xFF turns a negative byte into 0 to 255; for example, -1 becomes
                // "ff" and 0x0A becomes "a", which is then padded to "0a".
                shaHex = Integer.toHexString(digest[i] & 0xFF);
                if (shaHex.length() < 2) {
                    hexstr.append(0);
                }
                hexstr.append(shaHex);
            }
            // The result is always 64 lowercase hex characters, because SHA-256 gives 32 bytes.
            return hexstr.toString();
        } catch (Exception e) {
        }
        return null;
    }

    public static void loadNativeLibrary(String soName) {
        System.loadLibrary(soName);
    }
}
