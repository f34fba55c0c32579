/*
 * Converts strings to and from a Base64 text form of EncryptDataUtil2 output, using UTF-8 and
 * Base64 without padding or line breaks; the int variants go through the decimal string.
 */
package peace.org.tools;

import android.util.Base64;

import com.hzy.tvmao.model.legacy.api.EncryptDataUtil2;

public class EncryptionUtil {
    public static String dec2Str(String aStr) throws Exception{
        return new String(EncryptDataUtil2.dec(Base64.decode(aStr, Base64.NO_PADDING| Base64.NO_WRAP)),Charsets.UTF_8);
    }
    public static int dec2Int(String aStr) throws Exception{
        return Integer.parseInt(dec2Str(aStr));
    }
    public static String enc2Str(String aStr) throws Exception{
        return Base64.encodeToString(EncryptDataUtil2.enc(aStr.getBytes(Charsets.UTF_8)), Base64.NO_PADDING| Base64.NO_WRAP);
    }
    public static String enc2Str(int aInt) throws Exception{
        return enc2Str(String.valueOf(aInt));
    }

    /**
     * Takes raw bytes, so no Base64 decoding happens before decryption.
     */
    public static String dec2Str(byte[] aSourceOfBytes) throws Exception{
        byte[] b = EncryptDataUtil2.dec(aSourceOfBytes);
        return new String(b,Charsets.UTF_8);
    }
}
