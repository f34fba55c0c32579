/*
 * Holds one CountryInternational row: a language code, a country code and a country name, all as
 * plain strings. Getters and setters pass values through unchanged, with no conversion step, so
 * nothing here throws. Two instances are equal exactly when all three fields match null-safely,
 * and the hash combines the same fields.
 */
package peace.org.db.dto;

import java.io.Serializable;

public class CountryInternational implements Serializable, Cloneable {

	/**
	 * Table and column identifiers for building queries; langCode and countryCode together
	 * presumably identify a row.
	 */
	public static final String TABLENAME = "CountryInternational";
	public static final String LANG_CODE = "lang_code";
	public static final String COUNTRY_CODE = "country_code";
	public static final String COUNTRY_NAME = "country_name";

	public CountryInternational() {
	}

	public String langCode;
	public String countryCode;
	public String countryName;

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
	 * @return countryCode
	 */
	public String getCountryCode() {
		return countryCode;
	}
	/**
	 * @param countryCode the countryCode to set
	 */
	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}
	/**
	 * @return countryName
	 */
	public String getCountryName() {
		return countryName;
	}
	/**
	 * @param countryName the countryName to set
	 */
	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// The getClass check rejects null and any other class, including subclasses, before the
		// cast below.
		if ((obj == null) || (getClass() != obj.getClass())) {
			return false;
		}
		CountryInternational object = (CountryInternational) obj;

		if (this.langCode != null ? !langCode.equals(object.langCode) : object.langCode != null) {
			return false;
		}
		if (this.countryCode != null ? !countryCode.equals(object.countryCode) : object.countryCode != null) {
			return false;
		}
		if (this.countryName != null ? !countryName.equals(object.countryName) : object.countryName != null) {
			return false;
		}

		return true;
	}

	public int hashCode() {
		int hashcode = 0;
		// Order matters for the value: langCode "a" (hash 97) with the other two null gives
		// 97*31*31 = 93217.
		hashcode = (langCode != null ? langCode.hashCode() : 0);
		hashcode = hashcode * 31 + (countryCode != null ? countryCode.hashCode() : 0);
		hashcode = hashcode * 31 + (countryName != null ? countryName.hashCode() : 0);

		return hashcode;
	}

}
