/*
 * Holds one Province row as public fields with column-name constants. Only the name getter
 * converts, through EncryptionUtil.dec2Str, and can throw. No equals or hashCode is declared, so
 * instances compare by identity.
 */
package peace.org.db.dto;

import java.io.Serializable;

import peace.org.tools.EncryptionUtil;

public class Province implements Serializable, Cloneable {

	public static final String TABLENAME = "Province";
	public static final String PROVINCE_ID = "province_id";
	public static final String PROVINCE_NAME = "province_name";

	public Province() {
	}

	public String provinceId;
	public String provinceName;

	/**
	 * @return provinceId
	 */
	public String getProvinceId() {
		return provinceId;
	}
	/**
	 * @param provinceId the provinceId to set
	 */
	public void setProvinceId(String provinceId) {
		this.provinceId = provinceId;
	}
	/**
	 * @return provinceName
	 */
	public String getProvinceName() throws Exception{
		// Converts on every read; the setter stores the raw form.
		return EncryptionUtil.dec2Str(provinceName);
	}
	/**
	 * @param provinceName the provinceName to set
	 */
	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

}
