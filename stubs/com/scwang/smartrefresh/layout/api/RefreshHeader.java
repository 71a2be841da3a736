// Stand-in for a library that no registry serves (see README.md); what it replaces is said below.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * Stand-in for SmartRefreshLayout's RefreshHeader (com.scwang.smartrefresh): the view shown above
 * the content while it refreshes.
 */
public interface RefreshHeader {
    View getView();
}
