package com.lanrelix.http.bean;

import java.util.List;

/**
 * One page of a list: page of total_page, total_num items in all.
 */
public class CommonPage<T> {
    private List<T> list;
    private int page;
    private int total_page;
    private int total_num;

    public List<T> getList() {
        return list;
    }

    public int getPage() {
        return page;
    }

    public int getTotal_page() {
        return total_page;
    }

    public int getTotal_num() {
        return total_num;
    }
}
