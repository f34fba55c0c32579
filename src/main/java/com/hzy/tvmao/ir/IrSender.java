/*
 * Holds one frequency and pulse string and turns them into int arrays for sending, caching each
 * parse. A pulse containing "&" carries two codes: buildIr picks the half chosen by isReverse and
 * then flips the flag, so successive sendIr calls alternate between the halves. sendIr passes the
 * array to a custom Sender when one is set, otherwise to the platform ConsumerIrManager.
 */
package com.hzy.tvmao.ir;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.text.TextUtils;

import com.hzy.tvmao.SeldenoSDK;
import com.seldeno.sdk.ir.SdkLog;
import com.seldeno.sdk.ir.TextCodec;

/**
 * 
 * [ir 工具类] <br/>
 *  
 */
@Deprecated
public class IrSender {

	private int freqence;
	private String strPattern;
	private int[] firstPattern;
	private int[] secondPattern;
	private Sender sender;

	/**
	 * True when the string contains "&"; only the string form of setIr sets it.
	 */
	private boolean isReverseCode;
	/**
	 * Which half buildIr uses next; false selects the part before "&".
	 */
	private boolean isReverse;
	private int[] curPattern;

	public IrSender(int freq, String strPattern) {
		setIr(freq, strPattern);
	}

	public IrSender() {
	}

	/**
	 * When the pulse has no "&", the isReverse argument has no effect and the single parse is
	 * stored in firstPattern.
	 */
	private int[] getPattern(boolean isReverse) {
		int[] patterns;
		if (isReverseCode) {
			// Each half is parsed on first use and cached, so each half of "a&b" is split out at
			// most once until setIr clears the caches.
			if (isReverse && secondPattern == null || !isReverse && firstPattern == null) {
				log("\u4e0d\u5b58\u5728\uff1a\u89e3\u6790");
				// 不存在,解析pulse
				parseIntArrayByPulse(isReverse);
			} else {
				log("\u6709\u7f13\u5b58\uff1aisReverse:" + isReverse);
			}
			patterns = isReverse ? secondPattern : firstPattern;
		} else {
			// 解析一次
			if (firstPattern == null) {
				log("\u4e0d\u5b58\u5728\uff1a\u89e3\u6790");
				parseIntArrayByPulse(isReverse);
			} else {
				log("\u6709\u7f13\u5b58\uff1aisReverse:" + isReverse);
			}
			patterns = firstPattern;
		}
		return patterns;
	}

	private void log(final String pattern) {
		SdkLog.logDebug(pattern);
	}

	/**
	 * 解析intArray
	 * 
	 * @param reverse
	 *            是否是反码
	 */
	private void parseIntArrayByPulse(boolean reverse) {
		String tempString = strPattern;
		// Selects the cache slot: 0 fills firstPattern, and any other value fills secondPattern.
		int which = 0;
		// 是反码
		if (isReverseCode) {
			String[] splited = tempString.split("&");
			// 未分割出反码，置空
			if (splited.length <= 1) {
				tempString = null;
				which = -1;
			} else
			if (reverse) {
				tempString = splited[1];
				which = 1;
			} else {
				tempString = splited[0];
				which = 0;
			}
		}

		if (which == 0) {
			firstPattern = TextCodec.splitCommaToInts(tempString);
		} else {
			secondPattern = TextCodec.splitCommaToInts(tempString);
		}
	}

	@SuppressLint("ObsoleteSdkInt")
	private void sendIrInner(int freq, int[] patterns) {
		if (sender != null) {
			sender.sendIr(freq, patterns);
		} else {
			// 发射原生ir
			ConsumerIrManager irManager = (ConsumerIrManager) SeldenoSDK.getContext()
					.getSystemService(Context.CONSUMER_IR_SERVICE);

			// The service is looked up through the SDK context on every send.
			irManager.transmit(freq, patterns);
		}
	}

	/**
	 * 转化出可以被{@link #sendIr()}方法发射的数据
	 */
	public void buildIr() {
		curPattern = getPattern(isReverse);

		// 反码，取反
		if (isReverseCode) {
			// For "a&b" the first build gives a, the next gives b, then a again.
			isReverse = !isReverse;
		}
	}

	public int[] getCurrentPattern() {
		return curPattern;
	}

	public int getFreqence() {
		return freqence;
	}

	public void sendIr() {
		buildIr();
		sendIrInner(freqence, curPattern);
	}

	/**
	 * @param freq
	 *            载波
	 * @param pattern
	 *            红外码
	 */
	public void setIr(int freq, int[] pattern) {
		this.freqence = freq;
		this.strPattern = null;
		this.isReverseCode = false;
		// Stored directly, so getPattern returns it without parsing.
		this.firstPattern = pattern;
		this.secondPattern = null;
		this.curPattern = null;
		this.isReverse = false;
	}

	public void setIr(int freq, String strPattern) {
		this.freqence = freq;
		this.strPattern = strPattern;
		if (TextUtils.isEmpty(strPattern)) {
			throw new RuntimeException("pulse can not be null.");
		}
		// Caches and the toggle are reset, so the next build parses again and starts from the
		// first half.
		this.isReverseCode = strPattern.contains("&");
		this.firstPattern = null;
		this.secondPattern = null;
		this.curPattern = null;
		this.isReverse = false;

	}

	public IrSender setSender(Sender sender) {
		this.sender = sender;
		return this;
	}

	/**
	 * When set, it replaces the platform transmitter for every send.
	 */
	public interface Sender {
		public void sendIr(int freq, int[] pattern);
	}

}
