/*
 * Value object holding a function id, a language code and a display name. Equality and hashing
 * both cover all three fields, so two instances with the same values act as the same key in
 * hash-based collections. All fields are public as well as settable.
 */
package com.seldeno.sdk.ir;

import java.io.Serializable;

public class RemoteMeta implements Serializable, Cloneable {

    public int functionId;

    public String langCode;
    public String displayName;

    public void setFunctionId(int functionId) {
        this.functionId = functionId;
    }

    public void setLangCode(String langCode) {
        this.langCode = langCode;
    }

    /**
     * Equality and hash both use functionId, langCode and displayName, so the two stay consistent;
     * displayName is compared like the others even though it has no role in the constructor.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        RemoteMeta that = (RemoteMeta) o;

        if (functionId != that.functionId) {
            return false;
        }
        if (langCode != null ? !langCode.equals(that.langCode) : that.langCode != null) {
            return false;
        }
        if (displayName != null ? !displayName.equals(that.displayName) : that.displayName != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields together with the multiplier 31, counting a null string as 0; e.g.
        // functionId 5 with both strings null gives 5 × 31 × 31 = 4805.
        int result = functionId;
        result = 31 * result + (langCode != null ? langCode.hashCode() : 0);
        result = 31 * result + (displayName != null ? displayName.hashCode() : 0);
        return result;
    }


    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}
