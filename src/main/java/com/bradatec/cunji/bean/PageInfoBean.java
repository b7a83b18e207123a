/*
 * Paging state shared by list answers: the current page and the total page count, both as ints.
 */
package com.bradatec.cunji.bean;

/**
 * 分页信息（pageInfo）
 */
public class PageInfoBean {
    private int page_now;
    private int page_count;

    public int getPage_now() {
        return page_now;
    }

    public int getPage_count() {
        return page_count;
    }
}
