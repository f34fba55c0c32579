package com.seldeno.sdk.ir;

public final class ApiConfig {
	/**
	 * Built at class load by replacing tokens in this literal.
	 */
	public static final String serverAddress = TextCodec.replaceTokens("ptthsnhjlhlhasfbdotoioiojsdotmoc");
}
