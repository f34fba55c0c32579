package com.seldeno.sdk.ir;

import java.io.Serializable;
import java.util.Arrays;

/**
 * A key record whose pulseData stays encrypted until getDecodedPulseData() is called.
 */
public class IrCodeRecord implements Serializable, Cloneable {

	public int remoteKeyId;
	public int functionId;
	public String remoteId;
	public String formatId;
	public String systemCode;
	public String dataCode;
	public byte[] pulseData;

	public int getFunctionId() {
		return functionId;
	}

	public void setRemoteKeyId(int remoteKeyId) {
		this.remoteKeyId = remoteKeyId;
	}

	public int getRemoteKeyId() {
		return remoteKeyId;
	}
	
	public void setSystemCode(String systemCode) {
		this.systemCode = systemCode;
	}

	/**
	 * The pulseData is compared by contents through Arrays.equals, not by reference.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		IrCodeRecord that = (IrCodeRecord) o;

		if (remoteKeyId != that.remoteKeyId) return false;
		if (functionId != that.functionId) return false;
		if (remoteId != null ? !remoteId.equals(that.remoteId) : that.remoteId != null) return false;
		if (formatId != null ? !formatId.equals(that.formatId) : that.formatId != null)
			return false;
		if (systemCode != null ? !systemCode.equals(that.systemCode) : that.systemCode != null) return false;
		if (dataCode != null ? !dataCode.equals(that.dataCode) : that.dataCode != null) return false;
		return Arrays.equals(pulseData, that.pulseData);
	}

	/**
	 * Uses the same fields as equals, hashing the pulseData by contents so equal records hash alike.
	 */
	@Override
	public int hashCode() {
		int result = remoteKeyId;
		result = 31 * result + (remoteId != null ? remoteId.hashCode() : 0);
		result = 31 * result + functionId;
		result = 31 * result + (formatId != null ? formatId.hashCode() : 0);
		result = 31 * result + (systemCode != null ? systemCode.hashCode() : 0);
		result = 31 * result + (dataCode != null ? dataCode.hashCode() : 0);
		result = 31 * result + Arrays.hashCode(pulseData);
		return result;
	}

	public void setFunctionId(int functionId) {
		this.functionId = functionId;
	}

	public void setFormatId(String formatId) {
		this.formatId = formatId;
	}

	public void setRemoteId(String remoteId) {
		this.remoteId = remoteId;
	}

	public void setDataCode(String dataCode) {
		this.dataCode = dataCode;
	}

	public String getDecodedPulseData() throws Exception {
		return CryptoUtil.decryptBytes(pulseData);
	}

	public void setPulseData(byte[] pulseData) {
		this.pulseData = pulseData;
	}
}
