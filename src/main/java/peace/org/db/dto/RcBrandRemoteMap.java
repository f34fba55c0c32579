/*
 * Holds one RcBrandRemoteMap row linking a device type, a brand and a remote, with a rank and a
 * country. deviceTypeId and rank are ints, while brandId and remoteId are strings. getRemoteIdInt
 * converts the stored remote id through EncryptionUtil.dec2Int and can throw, while the other
 * accessors pass values unchanged. Equality and hashing cover all five fields.
 */
package peace.org.db.dto;

import java.io.Serializable;

import peace.org.tools.EncryptionUtil;

public class RcBrandRemoteMap implements Serializable, Cloneable {

	public static final String TABLENAME = "RcBrandRemoteMap";
	public static final String DEVICE_TYPE_ID = "device_type_id";
	public static final String BRAND_ID = "brand_id";
	public static final String REMOTE_ID = "remote_id";
	/**
	 * Column names; rank and country are plain identifiers here and may need quoting only if the
	 * database reserves them.
	 */
	public static final String RANK = "rank";
	public static final String COUNTRY = "country";

	public RcBrandRemoteMap() {
	}

	public int deviceTypeId;
	public String brandId;
	public String remoteId;
	public int rank;
	public String country;

	/**
	 * @return deviceTypeId
	 */
	public int getDeviceTypeId() {
		return deviceTypeId;
	}
	/**
	 * @param deviceTypeId the deviceTypeId to set
	 */
	public void setDeviceTypeId(int deviceTypeId) {
		this.deviceTypeId = deviceTypeId;
	}
	/**
	 * @return brandId
	 */
	public String getBrandId() {
		return brandId;
	}
	/**
	 * @param brandId the brandId to set
	 */
	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}
	/**
	 * @return remoteId
	 */
	public String getRemoteId() {
		return remoteId;
	}
	/**
	 * @return remoteId int
	 */
	public int getRemoteIdInt() throws Exception{
		// The only converting accessor; getRemoteId returns the stored string, so callers choose
		// which form they need.
		return EncryptionUtil.dec2Int(remoteId);
	}
	/**
	 * @param remoteId the remoteId to set
	 */
	public void setRemoteId(String remoteId) {
		this.remoteId = remoteId;
	}
	/**
	 * @return rank
	 */
	public int getRank() {
		return rank;
	}
	/**
	 * @param rank the rank to set
	 */
	public void setRank(int rank) {
		this.rank = rank;
	}
	/**
	 * @return country
	 */
	public String getCountry() {
		return country;
	}
	/**
	 * @param country the country to set
	 */
	public void setCountry(String country) {
		this.country = country;
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if ((obj == null) || (getClass() != obj.getClass())) {
			return false;
		}
		RcBrandRemoteMap object = (RcBrandRemoteMap) obj;

		// Primitive ints are compared with != directly, and the strings are compared null-safely.
		if (deviceTypeId != object.deviceTypeId) {
			return false;
		}
		if (this.brandId != null ? !brandId.equals(object.brandId) : object.brandId != null) {
			return false;
		}
		if (this.remoteId != null ? !remoteId.equals(object.remoteId) : object.remoteId != null) {
			return false;
		}
		if (rank != object.rank) {
			return false;
		}
		if (this.country != null ? !country.equals(object.country) : object.country != null) {
			return false;
		}

		return true;
	}

	public int hashCode() {
		int hashcode = 0;
		// The int fields enter the hash directly: deviceTypeId 2, rank 1 and null strings give 2,
		// 62, 1922, 59583, then 1847073. Large values wrap silently in int arithmetic.
		hashcode = deviceTypeId;
		hashcode = hashcode * 31 + (brandId != null ? brandId.hashCode() : 0);
		hashcode = hashcode * 31 + (remoteId != null ? remoteId.hashCode() : 0);
		hashcode = hashcode * 31 + rank;
		hashcode = hashcode * 31 + (country != null ? country.hashCode() : 0);

		return hashcode;
	}

}
