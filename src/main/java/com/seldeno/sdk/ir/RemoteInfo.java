/*
 * Serializable, cloneable holder whose public fields are mirrored by plain getters and setters,
 * and whose equality compares every field one by one.
 */
package com.seldeno.sdk.ir;

import java.io.Serializable;

/**
 * Value object for a service provider (an SpServiceProvider row); equals and hashCode cover all
 * five fields, so changing a field while the object sits in a hash set breaks lookups.
 */
public class RemoteInfo implements Serializable, Cloneable {
    /**
     * ID
     */
    public String id;

    /**
     * 首字母
     */
    public String letter;

    /**
     * 名称
     */
    public String name;

    /**
     * 拼音
     */
    public String pinyin;

    /**
     * 类型
     */
    public short type;

    public String getId() {
        return id;
    }

    public String getLetter() {
        return letter;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public short getType() {
        return type;
    }

    /**
     * Requires the exact same runtime class, so a subclass instance never equals a RemoteInfo; a
     * null field equals only a null field.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RemoteInfo that = (RemoteInfo) o;

        if (type != that.type) return false;
        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (letter != null ? !letter.equals(that.letter) : that.letter != null) return false;
        return pinyin != null ? pinyin.equals(that.pinyin) : that.pinyin == null;

    }

    /**
     * Folds the fields in the order id, type, name, letter, pinyin with multiplier 31, counting
     * null as 0. With every string null and type 3, the steps give 3, 93, 2883 and then 89373.
     */
    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + type;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (letter != null ? letter.hashCode() : 0);
        result = 31 * result + (pinyin != null ? pinyin.hashCode() : 0);
        return result;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setType(short type) {
        this.type = type;
    }
}
