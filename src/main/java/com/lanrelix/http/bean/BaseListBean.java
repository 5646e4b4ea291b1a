package com.lanrelix.http.bean;

import com.lanrelix.http.bean.dto.PageDTO;

import java.util.List;

/**
 * One page of a list, with the paging in a nested object as PageDTO has it.
 */
public class BaseListBean<T> {
    private List<T> list;
    private PageDTO.PageBean page;

    public List<T> getList() {
        return list;
    }

    public PageDTO.PageBean getPage() {
        return page;
    }
}
