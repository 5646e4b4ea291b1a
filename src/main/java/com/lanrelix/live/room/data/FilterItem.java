package com.lanrelix.live.room.data;

import androidx.annotation.DrawableRes;

/**
 * 美颜滤镜项：logo 是列表图标，data 是滤镜图（mipmap），0 表示原图
 */
public class FilterItem {

    private final int id;
    private final String name;
    private final int logo;
    private final int data;

    public FilterItem(int id, String name, @DrawableRes int logo, int data) {
        this.id = id;
        this.name = name;
        this.logo = logo;
        this.data = data;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getLogo() {
        return logo;
    }

    public int getData() {
        return data;
    }
}
