/*
 * Holds one product's fields, and every field except is_show has a getter and a setter; is_show
 * has only a getter, so no code in this class can change it after the object is built.
 */
package com.lanrelix.http.bean;

import java.io.Serializable;

/**
 * A product sold in a live room. Serializable, because EnterRoomInfo.show_goods holds one.
 * price is text; is_sale 1 = on sale in the room, is_show 1 = shown on the room's card.
 */
public class Good implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized copies readable after compatible field changes;
     * changing it makes older copies fail to load.
     */
    private static final long serialVersionUID = 1L;

    private int id;
    private String pic_path;
    private String common_name;
    /**
     * price stays text, for example "12.50", so no float rounding happens here; parse it before
     * doing arithmetic.
     */
    private String price;
    private String url;
    private String spec;
    private String manufacturer;
    /**
     * quota and stock are plain ints, and their setters accept zero or negative values as given.
     */
    private int quota;
    private int stock;
    private int is_sale;
    private int is_show;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPic_path() {
        return pic_path;
    }

    public void setPic_path(String pic_path) {
        this.pic_path = pic_path;
    }

    public String getCommon_name() {
        return common_name;
    }

    public void setCommon_name(String common_name) {
        this.common_name = common_name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public int getQuota() {
        return quota;
    }

    public void setQuota(int quota) {
        this.quota = quota;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getIs_sale() {
        return is_sale;
    }

    /**
     * Setting is_sale changes only this copy and leaves is_show as it was.
     */
    public void setIs_sale(int is_sale) {
        this.is_sale = is_sale;
    }

    public int getIs_show() {
        return is_show;
    }
}
