/*
 * Stand-in for SmartRefreshLayout's SimpleMultiPurposeListener (SmartRefreshLayout 1.x, which no
 * registry serves): the listener base class whose callbacks do nothing until overridden.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 刷新与加载更多的监听，默认什么都不做
 */
public class SimpleMultiPurposeListener {

    /**
     * 下拉松手后进入刷新状态时调用
     */
    public void onRefresh(RefreshLayout refreshLayout) {
    }

    /**
     * 上拉松手后进入加载更多状态时调用
     */
    public void onLoadMore(RefreshLayout refreshLayout) {
    }
}
