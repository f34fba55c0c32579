/*
 * Holds one RcCountryFunctions row giving a function id's display name in one language. Accessors
 * pass fields through unchanged, with no conversion, so none can throw. Equality is true only when
 * functionId, langCode and displayName all match, nulls matching nulls. The hash folds the same
 * three fields so it stays consistent with equals.
 */
package peace.org.db.dto;

import java.io.Serializable;

public class RcCountryFunctions implements Serializable, Cloneable {

	public static final String TABLENAME = "RcCountryFunctions";
	public static final String FUNCTION_ID = "function_id";
	public static final String LANG_CODE = "lang_code";
	public static final String DISPLAY_NAME = "display_name";

	public RcCountryFunctions() {
	}

	public int functionId;
	public String langCode;
	public String displayName;

	/**
	 * @return functionId
	 */
	public int getFunctionId() {
		return functionId;
	}
	/**
	 * @param functionId the functionId to set
	 */
	public void setFunctionId(int functionId) {
		this.functionId = functionId;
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
	 * @return displayName
	 */
	public String getDisplayName() {
		return displayName;
	}
	/**
	 * @param displayName the displayName to set
	 */
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// A subclass instance never equals an instance of this class, because the runtime classes
		// must be identical.
		if ((obj == null) || (getClass() != obj.getClass())) {
			return false;
		}
		RcCountryFunctions object = (RcCountryFunctions) obj;

		// Rows for the same function in different languages differ in langCode, so they are
		// unequal even with the same functionId.
		if (functionId != object.functionId) {
			return false;
		}
		if (this.langCode != null ? !langCode.equals(object.langCode) : object.langCode != null) {
			return false;
		}
		if (this.displayName != null ? !displayName.equals(object.displayName) : object.displayName != null) {
			return false;
		}

		return true;
	}

	public int hashCode() {
		int hashcode = 0;
		// Worked value: functionId 3, langCode "a" (97) and displayName null give 3, then 190,
		// then 5890.
		hashcode = functionId;
		hashcode = hashcode * 31 + (langCode != null ? langCode.hashCode() : 0);
		hashcode = hashcode * 31 + (displayName != null ? displayName.hashCode() : 0);

		return hashcode;
	}

}
