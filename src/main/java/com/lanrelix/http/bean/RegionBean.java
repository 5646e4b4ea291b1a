package com.lanrelix.http.bean;

/**
 * An entry of the region list. Nothing in the app reads the list.
 */
public class RegionBean {
}
