/*
 * Holds one RcDeviceTypeBrandMap row ranking a brand for a device type in a country. It has the
 * same layout as RcBrandRemoteMap without the remote id, with deviceTypeId and rank as ints and
 * brandId as a String. All accessors pass values through unchanged. Equality and hashing use all
 * four fields, so rows that differ only in rank or country are distinct.
 */
package peace.org.db.dto;

import java.io.Serializable;

public class RcDeviceTypeBrandMap implements Serializable, Cloneable {

	public static final String TABLENAME = "RcDeviceTypeBrandMap";
	public static final String DEVICE_TYPE_ID = "device_type_id";
	public static final String BRAND_ID = "brand_id";
	public static final String RANK = "rank";
	public static final String COUNTRY = "country";

	public RcDeviceTypeBrandMap() {
	}

	public int deviceTypeId;
	public String brandId;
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
		// The getClass test excludes subclasses and null in one step, which keeps equals
		// symmetric.
		if ((obj == null) || (getClass() != obj.getClass())) {
			return false;
		}
		RcDeviceTypeBrandMap object = (RcDeviceTypeBrandMap) obj;

		// Int fields are checked with != and the string fields null-safely, in declaration order.
		if (deviceTypeId != object.deviceTypeId) {
			return false;
		}
		if (this.brandId != null ? !brandId.equals(object.brandId) : object.brandId != null) {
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
		// Each step computes h*31 + next: deviceTypeId 1, rank 2 and null strings give 1, 31, 963,
		// then 29853; overflow wraps without error.
		hashcode = deviceTypeId;
		hashcode = hashcode * 31 + (brandId != null ? brandId.hashCode() : 0);
		hashcode = hashcode * 31 + rank;
		hashcode = hashcode * 31 + (country != null ? country.hashCode() : 0);

		return hashcode;
	}

}
