/*
 * Wraps the platform infrared service for two jobs: learning a remote's signal and sending one.
 * Learning is split into initLearning, isLearningReady and receive. receive puts together up to
 * four packets, decodes a carrier and a list of 16-bit durations, and trims repeated frames
 * through IrUtils. Sending scales durations in transmit, packs them in buildBuffer and passes the
 * bytes to the same IrManager. isAvailable checks that IrManager's service object exists before
 * any of these calls.
 */
package com.priretec.aremotelib;

import android.content.Context;

import java.util.ArrayList;

/**
 * 遥控器管理类
 */
public class ARemoteManager {
	public IrManager mIrManager = null;
	
	// 初始化可获得系统服务 RemoteIrManager ，没有返回NULL
	public ARemoteManager(Context context) throws NullPointerException {
        // IrManager.load always returns an object, so mIrManager is set even when the device lacks
        // the service; a null context fails here.
        mIrManager = IrManager.load(context);
    }

	// 是否有对应的服务
    public boolean isAvailable () {
        // Both checks are needed because load leaves a non-null wrapper whose service field may
        // still be null.
        if( mIrManager == null ) return false ;
        if( mIrManager.RemoteIrManager == null ) return false ;
        return true ;
    }

	// 遥控器学习初始化
    public int initLearning() {
        // Returns -1 when the service is missing or the call fails, as do the other IrManager
        // wrappers used here.
        return mIrManager.receive_init();
    }

    // 遥控器学习是否完成，是否可获取到学习的数据
    public int isLearningReady() {
        return mIrManager.receive_is_ready();
    }

	// 接收学习到的数据，返回 int[] 或 null
    public int[] receive() {
        // The 1024 bytes collect payloads from up to four packets, each placed at a 250-byte
        // stride; bytes never written stay zero.
        byte[] receiveData = new byte[1024];
    	byte[] read = null;
    	int i, ret, rept = 4;
    	
    	for(i = 0; i < rept; i++) {
            read = new byte[254];
			ret = mIrManager.receive(read, 254);
            // Each packet starts with its sequence number and a length byte, and the copy below
            // takes len - 2 bytes after these two header bytes.
            int index = read[0]&0xFF;
			int len = read[1]&0xFF;
			
			Util.logs("[receive] ret : " + ret + "    i : " + i + "   index : " + index + "    len : " + len);
			
            // Reading stops at an empty or out-of-sequence packet, e.g. a second read whose first
            // byte is 0 ends the loop with one packet kept.
            if ( len == 0 || index != i ) {
            	Util.logs("[receive] packet index invalid or empty packet");
                break;
            }
            // A first packet whose len is below 7 (fewer than 5 payload bytes) is treated as
            // nothing learned.
            if ( index == 0 && len < 7 ) {
            	Util.logs("[receive] no received");
            	break;
            }

			System.arraycopy(read, 2, receiveData, i * 250, len - 2);
			Util.logByteArrayToHex("read", read);
            
            try {
                Thread.sleep(50);
            } catch (Exception e) {
            	Util.logs(e.getMessage());
            }
        }

        byte[] data = receiveData;
		// 载波频率：前 4 字节，高 16 位在前
		int carrier = ((((data[0] << 8) & 0xffff) | (data[1] & 0xFF)) * 65536);
        carrier += (((data[2] << 8) & 0xffff) | (data[3] & 0xFF));
		
		// Values outside 20–96 kHz are rejected; this also covers an empty capture, where the
		// all-zero buffer yields carrier 0.
		if ( carrier > 96000 || carrier < 20000 ) {
			return null;
		}

		int off = 0;
        ArrayList<Integer> irData = new ArrayList<>();
		irData.add(carrier);

		// Durations are big-endian 16-bit words read pairwise from offset 4; a word below 2 ends
		// the list, otherwise the 1024-byte bound stops it.
		for(off = 4 ; off < 1024 ; ) {
			int code = ((data[off++] << 8) & 0xffff) | (data[off++] & 0xFF);
			// 结束标志 code < 2
			if ( code < 2 ) {
				break;
			}
			irData.add(code);
		}
		
		// The carrier stays at index 0 and takes part in frame matching as the first value of the
		// frame.
		irData = IrUtils.getUniqueFrame(irData);
		int [] irArray = new int[irData.size()];
		for(i = 0 ; i < irArray.length ; i++) {
			irArray[i] = irData.get(i);
		}

		return irArray;
	}

	/**
	 * 发射一个IR序列
	 *
	 * @param carrier_freq
	 *            载波频率 Hz
	 * @param pattern
	 *            以微秒为单位，脉冲和间隔序列，以接收脉冲开始，并将间隔交替。
	 * @param pattern_repeat
	 *            重复部分的序列，可为 null
	 * @param repeat
	 *            @param pattern是否重复
	 * @param isMicroSecondCarrier
	 *            是否为微秒载波
	 */
	public int transmit(int carrier_freq, int[] pattern, int[] pattern_repeat, boolean repeat, boolean isMicroSecondCarrier) {

		// 脉冲因子
		double factor;

		int[] usePattern, usePattern_repeat = null;
		if (isMicroSecondCarrier) {
			// 载波因子
			factor = ((double) carrier_freq) / 1E06;
		} else {
			factor = ((double) 1);
		}

		usePattern = new int[pattern.length];
		for (int i = 0; i < pattern.length; i++) {
			usePattern[i] = ((int) (factor * pattern[i]));
		}

		// pattern must not be null, while a null pattern_repeat just leaves the repeat section
		// empty.
		if (pattern_repeat != null) {
			usePattern_repeat = new int[pattern_repeat.length];
			for (int i = 0; i < pattern_repeat.length; i++) {
				usePattern_repeat[i] = ((int) (factor * pattern_repeat[i]));
			}
		}

		byte[] buf = buildBuffer(carrier_freq, usePattern, usePattern_repeat, repeat);
		Util.logByteArrayToSplitedString("RemoteIr", buf);
		return mIrManager.transmit(buf, buf.length);
	}

	/**
	 * Layout: a flag byte (0x80 when repeat), 3 carrier bytes, then, with repeat, a 2-byte count
	 * of pattern bytes, then the pattern and, with repeat, the repeat pattern, all as big-endian
	 * 16-bit words; e.g. 3 pattern values without repeat give 4 + 6 = 10 bytes, and with repeat
	 * plus 2 repeat values 4 + 2 + 6 + 4 = 16.
	 */
	public final byte[] buildBuffer(int carrier_freq, int[] pattern, int[] pattern_repeat, boolean repeat) {
		int patLen = 0, patrepLen = 0;
		byte[] retBuf = null;
		patrepLen = (pattern_repeat != null) ? pattern_repeat.length : patrepLen;

		patLen = pattern.length * 2; // pattern.
		patLen += 1; // 1byte : repeat flag
		patLen += 3; // carrier
		if (repeat) {
			patLen += 2; // pattern len value (2 byte)
		}
		
		if (repeat && patrepLen > 0) {
			patLen += patrepLen * 2; // repeat pattern size
			retBuf = new byte[patLen];
		} else {
			retBuf = new byte[patLen];
		}

		// Only the low 24 bits of the carrier are sent, since just the low byte of carrierH is
		// written.
		int carrierH = carrier_freq >> 16 & 0xffff;
		int carrierL = carrier_freq & 0xffff;
		
		int retBufIdx = 0;
		retBuf[retBufIdx++] = repeat ? (byte) 0x80 : (byte) 0x00;
		retBuf[retBufIdx++] = (byte) (carrierH & 0xff);
		retBuf[retBufIdx++] = (byte) ((carrierL >> 8) & 0xff);
		retBuf[retBufIdx++] = (byte) (carrierL & 0xff);

		// repeat
		if (repeat) {
			// The count is 0 when there is no repeat pattern, so nothing after the pattern is
			// marked as repeat data.
			if (patrepLen > 0) {
				// pattern 部分的字节数
				retBuf[retBufIdx++] = (byte) (((pattern.length * 2) >> 8) & 0xff);
				retBuf[retBufIdx++] = (byte) ((pattern.length * 2) & 0xff);
			} else {
				retBuf[retBufIdx++] = 0;
				retBuf[retBufIdx++] = 0;
			}
		}

		// pattern
		for (int pt : pattern) {
			// Only the low 16 bits of each duration are stored; larger values wrap.
			retBuf[retBufIdx++] = (byte) ((pt >> 8) & 0xff);
			retBuf[retBufIdx++] = (byte) (pt & 0xff);
		}

        // repeat
		if (repeat && pattern_repeat != null) {
			for (int pt : pattern_repeat) {
				retBuf[retBufIdx++] = (byte) ((pt >> 8) & 0xff);
				retBuf[retBufIdx++] = (byte) (pt & 0xff);
			}
		}
		return retBuf;
	}
}
