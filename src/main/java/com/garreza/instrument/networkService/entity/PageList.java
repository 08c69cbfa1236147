package com.garreza.instrument.networkService.entity;

import java.util.List;

/**
 * One page of a paged answer: the rows of the page ("list") and the number of rows in all pages
 * ("totalNo").
 */
public class PageList<T> {
    private List<T> list;
    private int totalNo;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public int getTotalNo() {
        return totalNo;
    }

    public void setTotalNo(int totalNo) {
        this.totalNo = totalNo;
    }
}
