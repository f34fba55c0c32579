package com.seldeno.sdk.ir;

import java.io.Serializable;

/**
 * The value is kept encrypted and is decrypted on every getValue() call.
 */
public class EncryptedKeyValue implements Serializable, Cloneable {

	public String key;
	public String encryptedValue;
	
	public String getKey() {
		return key;
	}
	
	public String getValue() throws Exception {
		return CryptoUtil.decryptString(encryptedValue);
	}
	
	public void setKey(String key) {
		this.key = key;
	}

	public void setEncryptedValue(String value) {
		this.encryptedValue = value;
	}
}
