/*
 * Holds one gift's fields, each with a plain getter and setter and no checks, so every value is
 * kept exactly as given.
 */
package com.lanrelix.http.bean;

/**
 * A gift of the live room. swftype -1 = image, 0 = GIF, other = SVGA animation of swftime seconds.
 */
public class Gift {
    private int id;
    private String giftname;
    private int type;
    private String gifticon;
    private String swf;
    private int swftype;
    /**
     * swftime is a float, so a fractional length such as 2.5 seconds keeps its half second.
     */
    private float swftime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGiftname() {
        return giftname;
    }

    public void setGiftname(String giftname) {
        this.giftname = giftname;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getGifticon() {
        return gifticon;
    }

    public void setGifticon(String gifticon) {
        this.gifticon = gifticon;
    }

    public String getSwf() {
        return swf;
    }

    public void setSwf(String swf) {
        this.swf = swf;
    }

    public int getSwftype() {
        return swftype;
    }

    /**
     * No range check is made here, so a value such as 5 is kept and, like any value other than -1
     * and 0, counts as SVGA.
     */
    public void setSwftype(int swftype) {
        this.swftype = swftype;
    }

    public float getSwftime() {
        return swftime;
    }

    public void setSwftime(float swftime) {
        this.swftime = swftime;
    }
}
