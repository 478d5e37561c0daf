/*
 * Defines two fixed auction areas, each pairing a key equal to its constant name with a
 * preformatted string of quoted member codes and a display label. The setters mutate the shared
 * constants, so any change is visible to every caller.
 */
package constant;

public enum  AuctionAreaEnum {
    /**
     * Each area lists six codes, each in single quotes and joined by commas with no spaces.
     */
    VECHILE_STEEL_AREA("VECHILE_STEEL_AREA","'20000210332995','20000210333256','20000210333422','20000210333333','20000210333215','20000210333127'","汽车钢专区"),
    BX_STEEL_AREA("BX_STEEL_AREA","'20000210678262','20000210698830','20000210716573','20000210941606','20000210992085','20000210958477'","本钢专区");
    private String key;
    // comma-separated list of single-quoted member codes
    private String memberCodeArray;
    private String mean;

    public String getMean() {
        return mean;
    }

    public void setMean(String mean) {
        this.mean = mean;
    }

    public String getKey() {

        return key;
    }




    public void setKey(String key) {
        this.key = key;
    }

    public String getMemberCodeArray() {
        return memberCodeArray;
    }

    public void setMemberCodeArray(String memberCodeArray) {
        this.memberCodeArray = memberCodeArray;
    }

    /**
     * Arguments come in the order key, member codes, label.
     */
    AuctionAreaEnum(String key,String memberCodeArray,String mean) {
        this.key = key;
        this.mean = mean;
        this.memberCodeArray = memberCodeArray;
    }
}
