/*
 * Plain record of one brand: a numeric id plus initial, local and English names, the strings
 * defaulting to empty rather than null.
 */
package peace.org.struct;

public class RcBrand {
    public int brandId;
    public String initial = "";
    public String localName = "";
    public String englishName = "";

    public int getBrandId() {
        return brandId;
    }

    public String getInitial() {
        return initial;
    }

    public String getLocalName() {
        return localName;
    }

    public String getEnglishName() {
        return englishName;
    }
}
