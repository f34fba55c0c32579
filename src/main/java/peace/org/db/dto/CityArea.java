/*
 * Holds one CityArea row as public fields, with the table name and four column-name constants. The
 * area name getter runs the stored value through EncryptionUtil.dec2Str, and getAreaIdInt runs the
 * id through EncryptionUtil.dec2Int, so both can throw. The other getters and all setters pass
 * values through unchanged. provinceId and cityId are stored as strings, in the same form City and
 * Province use for theirs.
 */
package peace.org.db.dto;

import java.io.Serializable;

import peace.org.tools.EncryptionUtil;

public class CityArea implements Serializable, Cloneable {

	public static final String TABLENAME = "CityArea";
	public static final String AREA_ID = "area_id";
	public static final String AREA_NAME = "area_name";
	public static final String PROVINCE_ID = "province_id";
	public static final String CITY_ID = "city_id";

	public CityArea() {
	}

	public String areaId;
	public String areaName;
	public String provinceId;
	public String cityId;

	/**
	 * @return areaId
	 */
	public String getAreaId() {
		return areaId;
	}
	/**
	 * @return areaId int
	 */
	public int getAreaIdInt() throws Exception{
		// Converts the stored id on each call; getAreaId still returns the stored string.
		return EncryptionUtil.dec2Int(areaId);
	}
	/**
	 * @param areaId the areaId to set
	 */
	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}
	/**
	 * @return areaName
	 */
	public String getAreaName() throws Exception{
		// Stored form and returned form differ: setAreaName keeps its argument as given, while
		// this returns dec2Str of it.
		return EncryptionUtil.dec2Str(areaName);
	}
	/**
	 * @param areaName the areaName to set
	 */
	public void setAreaName(String areaName) {
		this.areaName = areaName;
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
	/**
	 * @return cityId
	 */
	public String getCityId() {
		return cityId;
	}
	/**
	 * @param cityId the cityId to set
	 */
	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// Requires the exact same runtime class, so a subclass instance is never equal to a
		// CityArea.
		if ((obj == null) || (getClass() != obj.getClass())) {
			return false;
		}
		CityArea object = (CityArea) obj;

		// Fields are compared null-safely in declaration order; two nulls count as equal, and one
		// null against a value does not.
		if (this.areaId != null ? !areaId.equals(object.areaId) : object.areaId != null) {
			return false;
		}
		if (this.areaName != null ? !areaName.equals(object.areaName) : object.areaName != null) {
			return false;
		}
		if (this.provinceId != null ? !provinceId.equals(object.provinceId) : object.provinceId != null) {
			return false;
		}
		if (this.cityId != null ? !cityId.equals(object.cityId) : object.cityId != null) {
			return false;
		}

		return true;
	}

	public int hashCode() {
		int hashcode = 0;
		// Folds the four fields as h = h*31 + fieldHash, with null as 0; if only cityId is set,
		// the earlier zeros stay zero and the result is cityId.hashCode().
		hashcode = (areaId != null ? areaId.hashCode() : 0);
		hashcode = hashcode * 31 + (areaName != null ? areaName.hashCode() : 0);
		hashcode = hashcode * 31 + (provinceId != null ? provinceId.hashCode() : 0);
		hashcode = hashcode * 31 + (cityId != null ? cityId.hashCode() : 0);

		return hashcode;
	}

}
