// Stand-in for a library that no registry serves (see README.md); what it replaces is said below.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * Stand-in for SmartRefreshLayout's MaterialHeader (com.scwang.smartrefresh), which is not served:
 * a spinner in the first of the given colours.
 */
public class MaterialHeader extends ProgressBar implements RefreshHeader {

    public MaterialHeader(Context context) {
        super(context);
    }

    /** No wave is drawn here, so the setting has no effect. */
    public MaterialHeader setShowBezierWave(boolean show) {
        return this;
    }

    public MaterialHeader setColorSchemeColors(int... colors) {
        setIndeterminateTintList(ColorStateList.valueOf(colors[0]));
        return this;
    }

    @Override
    public View getView() {
        return this;
    }
}
