/*
 * Holds a city's code, name and county list; setCountyList replaces null with an empty list.
 */
package com.github.gzuliyujiang.wheelpicker.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndroidPicker's CityEntity (the library is not on a registry): a code, a name and the counties.
 */
public class CityEntity {

    private String code;
    private String name;
    private List<CountyEntity> countyList = new ArrayList<>();

    public CityEntity() {
    }

    public CityEntity(String code, String name) {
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

    public List<CountyEntity> getCountyList() {
        return countyList;
    }

    public void setCountyList(List<CountyEntity> countyList) {
        this.countyList = countyList != null ? countyList : new ArrayList<>();
    }

    @Override
    public String toString() {
        return name;
    }
}
