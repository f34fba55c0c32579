/*
 * Holds one RcCountryBrand row: a numeric brand id with a per-language name, an initial and a
 * pinyin string. Every accessor passes its field through unchanged. brandId is an int here but a
 * String in RcBrandRemoteMap and RcDeviceTypeBrandMap, so matching rows across them requires
 * converting one form. Equality and hashing cover all five fields.
 */
package peace.org.db.dto;

import java.io.Serializable;

public class RcCountryBrand implements Serializable, Cloneable {

	public static final String TABLENAME = "RcCountryBrand";
	public static final String BRAND_ID = "brand_id";
	public static final String NAME = "name";
	public static final String LANG_CODE = "lang_code";
	public static final String INITIAL = "initial";
	public static final String PINYIN = "pinyin";

	public RcCountryBrand() {
	}

	/**
	 * Field order differs from the order used in equals and hashCode below; only the order used in
	 * hashCode affects the hash value.
	 */
	public int brandId;
	public String name;
	public String langCode;
	public String initial;
	public String pinyin;

	/**
	 * @return brandId
	 */
	public int getBrandId() {
		return brandId;
	}
	/**
	 * @param brandId the brandId to set
	 */
	public void setBrandId(int brandId) {
		this.brandId = brandId;
	}
	/**
	 * @return langCode
	 */
	public String getLangCode() {
		return langCode;
	}
	/**
	 * @param langCode the langCode to set
	 */
	public void setLangCode(String langCode) {
		this.langCode = langCode;
	}
	/**
	 * @return initial
	 */
	public String getInitial() {
		return initial;
	}
	/**
	 * @param initial the initial to set
	 */
	public void setInitial(String initial) {
		this.initial = initial;
	}
	/**
	 * @return name
	 */
	public String getName() {
		return name;
	}
	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * @return pinyin
	 */
	public String getPinyin() {
		return pinyin;
	}
	/**
	 * @param pinyin the pinyin to set
	 */
	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// Rejects null and any class other than exactly RcCountryBrand before casting.
		if ((obj == null) || (getClass() != obj.getClass())) {
			return false;
		}
		RcCountryBrand object = (RcCountryBrand) obj;

		// brandId is compared first, as a primitive, so the cheapest check runs before the string
		// comparisons.
		if (brandId != object.brandId) {
			return false;
		}
		if (this.langCode != null ? !langCode.equals(object.langCode) : object.langCode != null) {
			return false;
		}
		if (this.initial != null ? !initial.equals(object.initial) : object.initial != null) {
			return false;
		}
		if (this.name != null ? !name.equals(object.name) : object.name != null) {
			return false;
		}
		if (this.pinyin != null ? !pinyin.equals(object.pinyin) : object.pinyin != null) {
			return false;
		}

		return true;
	}

	public int hashCode() {
		int hashcode = 0;
		// Fold order is brandId, langCode, initial, name, pinyin: brandId 1, name "a" and the rest
		// null give 1, 31, 961, 29888, then 926528.
		hashcode = brandId;
		hashcode = hashcode * 31 + (langCode != null ? langCode.hashCode() : 0);
		hashcode = hashcode * 31 + (initial != null ? initial.hashCode() : 0);
		hashcode = hashcode * 31 + (name != null ? name.hashCode() : 0);
		hashcode = hashcode * 31 + (pinyin != null ? pinyin.hashCode() : 0);

		return hashcode;
	}

}
