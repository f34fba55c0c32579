package com.huawei.remotecontroller.appfeature;

/**
 * 远程品牌.
 *
 */
public class DeviceBrand {

    /**
     * id.
     */
    private String mId;

    /**
     * brand name.
     */
    private String mBrandName;

    /**
     * brand name en.
     */
    private String mBrandNameEn;

    /**
     * brand name cn.
     */
    private String mBrandNameCn;

    /**
     * brand name tw.
     */
    private String mBrandNameTw;

    /**
     * brand name pinyin.
     */
    private String mBrandNamePinyin;

    /**
     * 构造函数.
     * @param id id
     * @param names names
     */
    public DeviceBrand(String id, String[] names) {
        // The ID is stored even when the names array is rejected.
        this.mId = id;
        // Names are taken only from an array of exactly five entries, in the order display,
        // English, Simplified Chinese, Traditional Chinese, pinyin. A null array or any other
        // length leaves all five names null.
        if (names != null && names.length == 5) {
            this.mBrandName = names[0];
            this.mBrandNameEn = names[1];
            this.mBrandNameCn = names[2];
            this.mBrandNameTw = names[3];
            this.mBrandNamePinyin = names[4];
        }
        return;
    }

    /**
     * 该方法用于检索该设备品牌的ID.
     * @return ID
     */
    public String getId() {
        return mId;
    }

    /**
     * 该方法用于设置该设备品牌的ID.
     * @param id id.
     *           设备品牌的ID.
     */
    public void setId(String id) {
        this.mId = id;
        return;
    }

    /**
     * 该方法用于检索该设备品牌的名字.
     * @return 设备品牌的名字
     */
    public String getBrandName() {
        // May be null when the constructor got no valid five-entry names array.
        return mBrandName;
    }

    /**
     * 该方法用于设置设备品牌的名字.
     * @param brandName brandName
     */
    public void setBrandName(String brandName) {
        this.mBrandName = brandName;
        return;
    }

    /**
     * 该方法用于检索该设备品牌的英文名字.
     * @return 设备品牌的英文字名字
     */
    public String getBrandNameEn() {
        return mBrandNameEn;
    }

    /**
     * 该方法用于设置设备品牌的英文字名字.
     * @param brandNameEn brandNameEn
     */
    public void setBrandNameEn(String brandNameEn) {
        this.mBrandNameEn = brandNameEn;
        return;
    }

    /**
     * 该方法用于检索该设备品牌的中文名字.
     * @return 设备品牌的中文名字
     */
    public String getBrandNameCn() {
        return mBrandNameCn;
    }

    /**
     * 该方法用于设置该设备品牌的中文名字.
     * @param brandNameCn brandNameCn
     */
    public void setBrandNameCn(String brandNameCn) {
        this.mBrandNameCn = brandNameCn;
        return;
    }

    /**
     * 该方法用于检索该设备品牌的繁体中文名字.
     * @return 设备品牌的繁体中文名字
     */
    public String getBrandNameTw() {
        return mBrandNameTw;
    }

    /**
     * 该方法用于设置该设备品牌的繁体中文名字.
     * @param brandNameTw brandNameTw
     */
    public void setBrandNameTw(String brandNameTw) {
        this.mBrandNameTw = brandNameTw;
        return;
    }

    /**
     * 该方法用于检索该设备品牌的拼音名字.
     * @return 设备品牌的拼音名字
     */
    public String getBrandNamePy() {
        // Returns the pinyin field set through names[4] or setBrandNamePy.
        return mBrandNamePinyin;
    }

    /**
     * 该方法用于设置该设备品牌的拼音名字.
     * @param brandNamePinyin brandNamePinyin
     */
    public void setBrandNamePy(String brandNamePinyin) {
        this.mBrandNamePinyin = brandNamePinyin;
        return;
    }
}
