package com.seldeno.sdk.ir;

import java.io.Serializable;
import java.util.Arrays;

/**
 * A key record whose payload stays encrypted until getDecodedPayload() is called.
 */
public class IrCodeRecord implements Serializable, Cloneable {

	public int keyId;
	public int category;
	public String title;
	public String subtitle;
	public String note;
	public String extra;
	public byte[] payload;

	public int getCategory() {
		return category;
	}

	public void setKeyId(int keyId) {
		this.keyId = keyId;
	}

	public int getKeyId() {
		return keyId;
	}
	
	public void setNote(String note) {
		this.note = note;
	}

	/**
	 * The payload is compared by contents through Arrays.equals, not by reference.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		IrCodeRecord that = (IrCodeRecord) o;

		if (keyId != that.keyId) return false;
		if (category != that.category) return false;
		if (title != null ? !title.equals(that.title) : that.title != null) return false;
		if (subtitle != null ? !subtitle.equals(that.subtitle) : that.subtitle != null)
			return false;
		if (note != null ? !note.equals(that.note) : that.note != null) return false;
		if (extra != null ? !extra.equals(that.extra) : that.extra != null) return false;
		return Arrays.equals(payload, that.payload);
	}

	/**
	 * Uses the same fields as equals, hashing the payload by contents so equal records hash alike.
	 */
	@Override
	public int hashCode() {
		int result = keyId;
		result = 31 * result + (title != null ? title.hashCode() : 0);
		result = 31 * result + category;
		result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
		result = 31 * result + (note != null ? note.hashCode() : 0);
		result = 31 * result + (extra != null ? extra.hashCode() : 0);
		result = 31 * result + Arrays.hashCode(payload);
		return result;
	}

	public void setCategory(int category) {
		this.category = category;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public String getDecodedPayload() throws Exception {
		return CryptoUtil.decryptBytes(payload);
	}

	public void setPayload(byte[] decodeBase64) {
		this.payload = decodeBase64;
	}
}
