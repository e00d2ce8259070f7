/*
 * Adds two int paging totals to the list envelope; both stay 0 until they are set.
 */
package com.selrorel.lib.restapi.vo.core;

/**
 * 返回分页列表的接口结构: 列表外加总条数 maxCount 和总页数 maxPage
 */
public class DataPageValue<T> extends DataListValue<T> {
    /**
     * Plain ints, so a missing total reads as 0 rather than null; nothing here checks them against
     * the list size.
     */
    private int maxCount;
    private int maxPage;

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public int getMaxPage() {
        return maxPage;
    }

    public void setMaxPage(int maxPage) {
        this.maxPage = maxPage;
    }
}
