package com.lanrelix.http.bean.dto;

import java.util.List;

/**
 * One page of a list; page tells which page of how many, and the total count of items.
 */
public class PageDTO<T> {
    private List<T> list;
    private PageBean page;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public PageBean getPage() {
        return page;
    }

    public static class PageBean {
        private int page;
        private int total_page;
        private int total;

        public int getPage() {
            return page;
        }

        public int getTotal_page() {
            return total_page;
        }

        public int getTotal() {
            return total;
        }
    }
}
