/*
 * Holds one City table row as public fields, with table and column-name constants for queries. The
 * name getter passes the stored value through EncryptionUtil.dec2Str, and getCityIdInt passes the
 * id through EncryptionUtil.dec2Int, so both can throw. Setters store their arguments as given.
 * Equality and hashing use the stored strings, not converted values.
 */
package peace.org.db.dto;

import java.io.Serializable;

import peace.org.tools.EncryptionUtil;

public class City implements Serializable, Cloneable {

	/**
	 * SQL identifiers for the table and its columns; the Java fields use the camel-case forms of
	 * the same names.
	 */
	public static final String TABLENAME = "City";
	public static final String CITY_ID = "city_id";
	public static final String CITY_NAME = "city_name";
	public static final String PROVINCE_ID = "province_id";

	public City() {
	}

	public String cityId;
	public String cityName;
	public String provinceId;

	/**
	 * @return cityId
	 */
	public String getCityId() {
		return cityId;
	}
	/**
	 * @return cityId int
	 */
	public int getCityIdInt() throws Exception{
		// Converts on every call rather than caching; getCityId returns the stored string
		// unchanged.
		return EncryptionUtil.dec2Int(cityId);
	}
	/**
	 * @param cityId the cityId to set
	 */
	public void setCityId(String cityId) {
		this.cityId = cityId;
	}
	/**
	 * @return cityName
	 */
	public String getCityName() throws Exception{
		// Unlike setCityName, which stores its argument as given, this returns
		// EncryptionUtil.dec2Str of the stored value and propagates any exception.
		return EncryptionUtil.dec2Str(cityName);
	}
	/**
	 * @param cityName the cityName to set
	 */
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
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

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// Comparing getClass means an instance of a subclass never equals a City, which keeps
		// equals symmetric.
		if ((obj == null) || (getClass() != obj.getClass())) {
			return false;
		}
		City object = (City) obj;

		if (this.cityId != null ? !cityId.equals(object.cityId) : object.cityId != null) {
			return false;
		}
		if (this.cityName != null ? !cityName.equals(object.cityName) : object.cityName != null) {
			return false;
		}
		if (this.provinceId != null ? !provinceId.equals(object.provinceId) : object.provinceId != null) {
			return false;
		}

		return true;
	}

	public int hashCode() {
		int hashcode = 0;
		// Uses the same three fields as equals, with null counting as 0, so equal objects hash
		// alike; with all three null the result is 0.
		hashcode = (cityId != null ? cityId.hashCode() : 0);
		hashcode = hashcode * 31 + (cityName != null ? cityName.hashCode() : 0);
		hashcode = hashcode * 31 + (provinceId != null ? provinceId.hashCode() : 0);

		return hashcode;
	}

}
