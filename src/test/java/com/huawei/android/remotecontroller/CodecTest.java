package com.huawei.android.remotecontroller;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.util.Base64;

import com.hzy.tvmao.model.legacy.api.EncryptDataUtil;
import com.hzy.tvmao.model.legacy.api.EncryptDataUtil2;
import com.seldeno.sdk.ir.CryptoUtil;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The native codec (StreamHelper2 / StreamHelper) through the project's own users. */
@RunWith(RobolectricTestRunner.class)
public class CodecTest {
    private static final String TEXT = "长虹 TV 1001";
    private static final byte[] PLAIN = TEXT.getBytes(StandardCharsets.UTF_8);

    @Test
    public void valuesRoundTripAndAValueThatSkippedTheCodecReadsAsGarbage() throws Exception {
        // StreamHelper2: the backup blob (EncryptDataUtil2) and the SDK's ids and names (CryptoUtil).
        byte[] blob = EncryptDataUtil2.enc(PLAIN);
        assertFalse(Arrays.equals(PLAIN, blob));
        assertArrayEquals(PLAIN, EncryptDataUtil2.dec(blob));
        String sealed = CryptoUtil.encryptString(TEXT);
        assertEquals(TEXT, CryptoUtil.decryptString(sealed));
        assertEquals(3001, CryptoUtil.decryptInt(CryptoUtil.encryptInt(3001)));
        String bare = Base64.encodeToString(PLAIN, Base64.NO_PADDING | Base64.NO_WRAP);
        assertNotEquals(bare, sealed);
        assertNotEquals(TEXT, CryptoUtil.decryptString(bare));

        // StreamHelper: the IR key columns (EncryptDataUtil).
        byte[] key = EncryptDataUtil.encString(TEXT);
        assertFalse(Arrays.equals(PLAIN, key));
        assertEquals(TEXT, EncryptDataUtil.decToString(key));
        assertNotEquals(TEXT, EncryptDataUtil.decToString(PLAIN));
    }
}
