/*
 * Holds a province's code, name and city list; setCityList replaces null with an empty list.
 */
package com.github.gzuliyujiang.wheelpicker.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndroidPicker's ProvinceEntity (the library is not on a registry): a code, a name and the cities.
 */
public class ProvinceEntity {

    private String code;
    private String name;
    private List<CityEntity> cityList = new ArrayList<>();

    public ProvinceEntity() {
    }

    public ProvinceEntity(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityEntity> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityEntity> cityList) {
        this.cityList = cityList != null ? cityList : new ArrayList<>();
    }

    @Override
    public String toString() {
        return name;
    }
}
