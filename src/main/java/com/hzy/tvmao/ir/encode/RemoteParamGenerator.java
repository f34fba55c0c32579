/*
 * Builds a compact byte description of an IR protocol from a carrier frequency and a protocol
 * code. getDefaultParam fills a RemoteParam with frame size, timing and pulse patterns, and
 * genRemoteParams writes a header, then either a pattern block or a bit-coding block, then a
 * repeat block. Each duration is divided by mt, the carrier period in whole microseconds, and
 * written as two bytes, high byte first.
 */
package com.hzy.tvmao.ir.encode;

import java.util.ArrayList;
import java.util.List;

public class RemoteParamGenerator {

	/**
	 * Mutable holder in which -1 and null mean unset; the generator writes 0 for unset flags and
	 * an empty block for unset arrays.
	 */
	public static class RemoteParam {
		
		public int byteNum = -1;
		
		public int frameLen = -1;
		
		public int frameCount = -1;
		
		public int frameInteval = -1;
		
		//[[code0, code1, code0, code1...], [code0, code1...]...]
		public int[][] delayCodes = null;
		
		public int[] leadCodes = null;
		
		public int[] oneCodes = null;
		
		public int[] zeroCodes = null;
		
		public int littleEndian = -1;
		
		public int removeTrailerOne = -1;
		
		public int[][] byteBitNums = null;
		
		public int[] partialRepeatCodes = null;
		
		public int partialRepeatCount = -1;
		
		public int[][] patterns = null;
	}
	
	/**
	 * Codes not in the switch keep byteNum at -1, which makes genRemoteParams return null;
	 * frameCount is 1 unless a case overrides it.
	 */
	private static RemoteParam getDefaultParam(int seldenoProtocolCode) {
		RemoteParam param = new RemoteParam();
		param.frameCount = 1;
		
		switch (seldenoProtocolCode) {
			case 42:
				param.byteNum = 14;
				param.frameCount = 2;
				param.frameLen = 108000;
				param.patterns = new int[][]{ new int[]{889, -889}, new int[]{-889, 889} };
				return param;
				
			case 47:			
				param.byteNum = 12;
				param.frameCount = 2;
				param.frameLen = 121500;
				param.patterns = new int[][]{ new int[]{250, -4920}, new int[]{250, -7450}, new int[]{250} };
				return param;
				
			case 152:
				param.byteNum = 22;
				param.frameCount = 2;
				param.frameLen = 108000;
				param.patterns = new int[][]{ new int[]{-444, 444}, new int[]{444, -444}, new int[]{-889, 889}, new int[]{889, -889}, new int[]{2666, -889} };
				return param;
				
			case 172:
				param.byteNum = 13;
				param.frameCount = 2;
				param.frameLen = 80000;
				param.patterns = new int[][]{ new int[]{480, -2050}, new int[]{480, -4580}, new int[]{480} };
				return param;
				
			case 417:
				param.byteNum = 21;
				param.frameCount = 2;
				param.frameLen = 114000;
				param.patterns = new int[][]{ new int[]{889, -889}, new int[]{-889, 889}, new int[]{-3500} };
				return param;
				
			case 820:
				param.byteNum = 15;
				param.frameCount = 2;
				param.frameLen = 108000;
				param.patterns = new int[][]{ new int[]{889, -889}, new int[]{-889, 889} };
				return param;
				
			case 1005:
				param.byteNum = 12;
				param.frameCount = 2;
				param.frameLen = 121500;
				param.patterns = new int[][]{ new int[]{183, -5590}, new int[]{183, -8450} };				
				return param;
				
		}
		return param;
	}

	/**
	 * Returns null for an unknown protocol code, or when a partial repeat count is set without
	 * repeat codes.
	 */
	public static byte[] genRemoteParams(int freq, int seldenoProtocolCode) {
		RemoteParam param = getDefaultParam(seldenoProtocolCode);
		if(param.byteNum <= 0) {
			return null;
		}
		
		List<Byte> result = new ArrayList<Byte>();
		int[][] patterns = param.patterns;
		// 0：采用普通的描述符码的描述的简单方法
		// 1：采用压缩帧的方式，用数组来描述
		result.add( (byte) (patterns != null ? 0x01 : 0x00) );
		result.add((byte) param.byteNum);   //用多少个字节描述
		// Frequency is stored in tens of hertz over two bytes; 38000 Hz gives 3800, written as
		// 0x0E then 0xD8.
		result.add((byte) ((freq/10)>>8));
		int sensorFreq = freq/10;
		result.add((byte) (sensorFreq&0x00FF));
		// With 38000 Hz, mt is 1000000 / 38000 = 26; a freq below 10 makes the divisor zero and
		// throws ArithmeticException.
		int mt = 1000000/ ((freq/10)*10);
		result.add( (byte) (param.frameCount > 0 ? param.frameCount : 1) ); //总帧数
		//用间隔的方式来指定是多少时间
		int tmpScale;
		// An interval wins over a total frame length; the next byte records which one was used,
		// and 0 also covers the case where neither is set.
		if(param.frameInteval > 0) { 
			tmpScale = param.frameInteval;
			result.add(  (byte)0x01 ); //0：时隙方式, 1：间隔方式 
		} else if(param.frameLen > 0) { //用总长的方式来指定是多少时间
			tmpScale = param.frameLen;
			result.add( (byte)0x00 );
		} else {
			tmpScale = 0;
			result.add( (byte)0x00 );
		}
		// With mt 26, a frameLen of 108000 becomes 4153, written as 0x10 and 0x39; only 16 bits
		// survive the byte casts.
		tmpScale /= mt;
		result.add( (byte) (tmpScale >> 8) );
		tmpScale &= 0x00FF;
		result.add( (byte)tmpScale );
		int chipLen;
		if (patterns != null) { //压缩帧方法
			chipLen = 0;
			for(int[] ps : patterns) {
				// Each pattern costs one count byte plus two bytes per duration, so two 2-element
				// patterns give 5 + 5 = 10; the total wraps past 255.
				chipLen += ps.length * 2 + 1;
			}
			result.add( (byte)chipLen ); //代码块的长度(1+chiplen+1+chiplen+1+chiplen.....)
			for(int[] ps : patterns) {
				result.add( (byte)(ps.length * 2) );
				int tcode;
				for(int p : ps) {
					// In this block a positive duration sets bit 0x80 of the high byte; with mt
					// 26, 889 is written as 0x80, 0x22 and -889 as 0x00, 0x22.
					if(p < 0) {
						tcode = -p / mt;
						result.add( (byte) (tcode >> 8) );
					} else {
						tcode = p / mt;
						result.add( (byte) ( (tcode >> 8) | 0x80 ) );
					}
					result.add( (byte) (tcode & 0x00FF) );
				}
			}
		} else {
			// On this path zeroCodes and oneCodes must each hold at least two durations, or the
			// reads throw.
			int temp = param.zeroCodes[0] / mt;
			result.add( (byte) (temp >> 8) );
			result.add( (byte) (temp & 0x00FF) );

			temp = param.zeroCodes[1] / mt;
			result.add( (byte) (temp >> 8) );
			result.add( (byte) (temp & 0x00FF) );

			temp = param.oneCodes[0] / mt;
			result.add( (byte) (temp >> 8) );
			result.add( (byte) (temp & 0x00FF) );

			temp = param.oneCodes[1] / mt;
			result.add( (byte) (temp >>8 ) );
			result.add( (byte) (temp & 0x00FF) );
			
			result.add( (byte) (param.littleEndian < 0 ? 0 : param.littleEndian) );
			result.add( (byte) (param.removeTrailerOne < 0 ? 0 : param.removeTrailerOne) );
			if (param.leadCodes == null) {
				result.add( (byte)0x00 );
			} else {
				result.add( (byte)(param.leadCodes.length*2) );
				for (int lead : param.leadCodes) {
					temp = lead / mt;
					result.add( (byte)(temp >> 8) );
					result.add( (byte)(temp & 0x00FF) );
				}
			}

			//用byte中的某些位表示咋样，例如表示绝对音量等等 [b1 b2....b3 b4], b2与b4的值表示的位
			if (param.byteBitNums == null) {
				result.add( (byte)0x00 );
			} else {
				result.add( (byte)(param.byteBitNums.length*2) );
				for (int[] bbits : param.byteBitNums) {
					int byteIndex = bbits[0];
					// A negative byte index stands for the last data byte, byteNum - 1.
					if(byteIndex < 0) {
						byteIndex = param.byteNum - 1;
					}
					result.add( (byte)byteIndex );
					result.add( (byte)bbits[1] );
				}
			}

			//[[code0, code1, code0, code1...], [code0, code1...]...]
			if (param.delayCodes == null) {
				result.add( (byte)0x00 );
			} else {
				// A block of n values takes 2n bytes: a header, the raw first value, then n - 1
				// two-byte durations; for {3, 500, -500} the header is 5 and the block spans 6
				// bytes.
				int delayBlkLen = 0;
				for (int[] block : param.delayCodes) {
					delayBlkLen += block.length * 2;
				}
				result.add( (byte)delayBlkLen );
				for (int[] block : param.delayCodes) {
					result.add( (byte)((block.length - 1)*2 + 1) );
					result.add( (byte)block[0] );
					for (int i = 1; i < block.length; ++i) {
						temp = block[i] / mt;
						// The sign rule is the reverse of the pattern block: a negative duration
						// is made positive and sets 0x80.
						if (temp < 0) {
							temp = -temp;
							result.add( (byte)((temp >> 8) | 0x80) );
						} else {
							result.add( (byte)(temp >> 8) );
						}
						result.add( (byte)(temp & 0x00FF) );
					}
				}
			} 
		}
		//结尾部分重复帧数
		int repeat_frame = param.partialRepeatCount;
		if(repeat_frame <= 0) {
			result.add( (byte)0x00 );
		} else {
			result.add( (byte)repeat_frame );
			//结尾部分重复的起始位置
			int[] times = param.partialRepeatCodes;
			// A repeat count without repeat codes abandons the whole encoding.
			if(times == null) {
				return null;
			}

			result.add( (byte) (times.length * 2) );
			for(int time : times) {
				int temp = time / mt;
				result.add( (byte) (temp >> 8) );
				temp &= 0x00FF;
				result.add( (byte) temp );
			}
		}

		int cnt = result.size();
		byte[] bres = new byte[cnt];
		for (int i = 0; i < cnt; ++i) {
			bres[i] = result.get(i).byteValue();
		}
		return bres;
	}
}
