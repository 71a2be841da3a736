// Stand-in for a library that no registry serves (see README.md); what it replaces is said below.
package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout's RefreshLayout (com.scwang.smartrefresh), which is not served:
 * what a listener may do with the layout that called it.
 */
public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadmore();
}
