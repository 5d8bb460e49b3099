/*
 * Tracks paging state for list loading: the current page, the page size, whether more pages exist
 * and whether a load is running. Callers gate requests with startRefresh or startLoadMore. They
 * then report back with setLoadSuccess or setLoadFailed, which clear loading and pass the outcome
 * to the subclass's setLoadFinish.
 */
package com.talravia.copy.helper;

/**
 * 说明：采用统一分页代理实现
 **/
public abstract class Pager {
    protected int size = 15;
    protected int page = 1;
    protected boolean hasMore = false;
    protected boolean loading = false;

    protected String query = "";

    /**
     * Refuses while a load is running, or when the last page came back short.
     */
    public boolean startLoadMore() {
        if (loading || !hasMore) return false;
        loading = true;
        return true;
    }

    /**
     * Resets to page 1 and clears hasMore until the first page answers.
     */
    public boolean startRefresh() {
        if (loading) return false;
        loading = true;
        hasMore = false;
        page = 1;
        return true;
    }

    public void setLoadSuccess(IPagerResult iPagerResult) {
        if (iPagerResult==null) return;
        setLoadSuccess(iPagerResult.getPageResultSuccessful(),iPagerResult.getPageResultSize());

    }

    public void setLoadSuccess(boolean isSuccess, int size) {
        // Whether this was the first page is read from page before it advances.
        setLoadSuccess(page == 1, isSuccess, size);
    }

    /**
     * With size 15, a result of 15 items moves page from 1 to 2 and keeps hasMore. A result of 7
     * still advances page but clears hasMore, and 0 items leave page alone. A failed result
     * changes neither.
     */
    public void setLoadSuccess(boolean isFirstPage, boolean isSuccess, int size) {
        loading = false;
        if (isSuccess) {
            if (size > 0) page++;
            hasMore = size == this.size;
        }
        setLoadFinish(isFirstPage, hasMore);
    }

    public void setLoadFailed() {
        loading = false;
        setLoadFinish(page == 1, hasMore);
    }

    public int getSize() {
        return size;
    }

    public int getPage() {
        return page;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public boolean isLoading() {
        return loading;
    }

    public abstract void setLoadFinish(boolean isFirstPage, boolean hasMore);

    public Pager setSize(int size) {
        this.size = size;
        return this;
    }

    public Pager setPage(int page) {
        this.page = page;
        return this;
    }

    public String getQuery() {
        return query == null ? "" : query;
    }

    public Pager setQuery(String query) {
        this.query = query;
        return this;
    }

    public void setLoadFinishForInit() {
        this.setLoadFinish(false, this.hasMore);
    }


    public interface IPagerResult{
        boolean getPageResultSuccessful();
        int getPageResultSize();

    }
}
