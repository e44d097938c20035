/*
 * Stand-in for SmartRefreshLayout's RefreshLayout API (SmartRefreshLayout 1.x, which no registry
 * serves): the layout handed to the refresh / load-more listener.
 */
package com.scwang.smartrefresh.layout.api;

/**
 * 刷新布局接口，SmartRefreshLayout 实现它
 */
public interface RefreshLayout {

    /**
     * 在 delayed 毫秒后结束刷新状态
     */
    void finishRefresh(int delayed);

    /**
     * 在 delayed 毫秒后结束加载更多状态
     */
    void finishLoadMore(int delayed);
}
