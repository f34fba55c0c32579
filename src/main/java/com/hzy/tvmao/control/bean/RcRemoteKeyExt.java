/*
 * Holds one row of the RcRemoteKeyExt table, with its id, remote_key_id, tag and value columns,
 * and tracks which columns were changed through the setters. Each setter raises its own flag, and
 * reset lowers all four without touching the values. equals, hashCode and toString use only the
 * four data fields, never the flags. The flags are transient, so a deserialized object starts with
 * every flag false.
 */
package com.hzy.tvmao.control.bean;

import java.io.Serializable;

public class RcRemoteKeyExt implements Serializable, Cloneable {

    public static final String TABLENAME = "RcRemoteKeyExt";
    public static final String ID = "id";
    public static final String REMOTE_KEY_ID = "remote_key_id";
    public static final String TAG = "tag";
    public static final String VALUE = "value";
    /**
     * Also folded into hashCode as its last constant.
     */
    public static final int VALUE_MAX_SIZE = 1024;

    public int id;
    public int remoteKeyId;
    public int tag;
    public String value;

    /**
     * Flags change only through the setters or setXxxModified; assigning the public fields
     * directly leaves them as they are.
     */
    public transient boolean idModified = false;
    public transient boolean remoteKeyIdModified = false;
    public transient boolean tagModified = false;
    public transient boolean valueModified = false;

    /**
     get id from rc_remote_key_ext;
     */
    public int getId() {
        return id;
    }

    /**
     set id to rc_remote_key_ext;
     @param id id;
     */
    public void setId(int id) {
        this.id = id;
        idModified = true;
    }
    public void setIdModified(boolean modified) {
        idModified = modified;
    }
    public boolean isIdModified() {
        return idModified;
    }

    /**
     get remote_key_id from rc_remote_key_ext;
     */
    public int getRemoteKeyId() {
        return remoteKeyId;
    }

    /**
     set remote_key_id to rc_remote_key_ext;
     @param remoteKeyId remote_key_id;
     */
    public void setRemoteKeyId(int remoteKeyId) {
        this.remoteKeyId = remoteKeyId;
        remoteKeyIdModified = true;
    }
    public void setRemoteKeyIdModified(boolean modified) {
        remoteKeyIdModified = modified;
    }
    public boolean isRemoteKeyIdModified() {
        return remoteKeyIdModified;
    }

    /**
     get tag from rc_remote_key_ext;
     */
    public int getTag() {
        return tag;
    }

    /**
     set tag to rc_remote_key_ext;
     @param tag tag;
     */
    public void setTag(int tag) {
        this.tag = tag;
        tagModified = true;
    }
    public void setTagModified(boolean modified) {
        tagModified = modified;
    }
    public boolean isTagModified() {
        return tagModified;
    }

    /**
     get value from rc_remote_key_ext;
     */
    public String getValue() {
        return value;
    }

    /**
     set value to rc_remote_key_ext;
     @param value value;
     */
    public void setValue(String value) {
        this.value = value;
        valueModified = true;
    }
    public void setValueModified(boolean modified) {
        valueModified = modified;
    }
    public boolean isValueModified() {
        return valueModified;
    }


    /**
     * Lowers all four flags and keeps the column values as they are.
     */
    public void reset(){
        setIdModified(false);
        setRemoteKeyIdModified(false);
        setTagModified(false);
        setValueModified(false);
    }

    /**
     * Object.clone copies every field, flags included, and the copy shares the same value String
     * reference.
     */
    public RcRemoteKeyExt shallowCopy() throws CloneNotSupportedException {
        Object object = super.clone();
        return (RcRemoteKeyExt) object;
    }

    /**
     * Two rows are equal when id, remoteKeyId and tag match and value is equal, with two null
     * values counted as equal.
     */
    @Override
    public boolean equals(Object object)
    {
        if (null == object)
            return false;
        if (this == object)
            return true;

        if (!(object instanceof RcRemoteKeyExt))
            return false;

        RcRemoteKeyExt rhs = (RcRemoteKeyExt)object;

        if(this.id != rhs.id)
            return false;

        if(this.remoteKeyId != rhs.remoteKeyId)
            return false;

        if(this.tag != rhs.tag)
            return false;

        // Null-safe comparison: a null value only equals another null value.
        if (this.value == null)
        {
            if (rhs.value != null)
                return false;
        }
        else
        {
            if (!this.value.equals(rhs.value))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode()
    {
        // Uses the same fields as equals, so equal rows get equal hashes; the int arithmetic wraps
        // silently on overflow.
        int rtn = -1905694695 * 29 + this.id;
        rtn  = rtn * 29 + this.remoteKeyId;
        rtn  = rtn * 29 + this.tag;
        // A null value skips this step rather than adding 0, which still gives every null-valued
        // row with the same other fields the same hash.
        if (this.value != null)
            rtn = rtn * 29 + this.value.hashCode();
        // These trailing constants are the same for every instance, so they shift the result but
        // never tell two rows apart.
        rtn = rtn * 29 + 3355;
        rtn = rtn * 29 + 424578324;
        rtn = rtn * 29 + 114586;
        rtn = rtn * 29 + 111972721;
        rtn = rtn * 29 + 1024;

        return rtn;
    }

    @Override
    public String toString()
    {
        // Writes one "name=value" line per column after a header line; a null value prints as
        // "null".
        StringBuffer strBuf = new StringBuffer();
        strBuf.append("#peace.org.db.dto.RcRemoteKeyExt\n");

        strBuf.append("id=" + this.id + "\n");

        strBuf.append("remoteKeyId=" + this.remoteKeyId + "\n");

        strBuf.append("tag=" + this.tag + "\n");

        strBuf.append("value=" + this.value + "\n");

        return strBuf.toString();
    }
}
