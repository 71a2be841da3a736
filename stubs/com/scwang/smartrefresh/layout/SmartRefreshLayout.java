// Stand-in for a library that no registry serves (see README.md); what it replaces is said below.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which is not served. It holds one
 * content view: pulling down while the content is at its top refreshes, pulling up while it is at
 * its end loads more when that is enabled. The header shows while a refresh runs.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private final int touchSlop;
    private View header;
    private OnRefreshLoadmoreListener listener;
    private boolean enableLoadmore = true;
    private boolean refreshing;
    private boolean loading;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setRefreshHeader(RefreshHeader refreshHeader) {
        if (header != null) {
            removeView(header);
        }
        header = refreshHeader.getView();
        header.setVisibility(GONE);
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    public void setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike SmartRefreshLayout, which animates the header into view before it calls onRefresh,
     * this stub only makes the header visible and calls the listener at once.
     */
    public void autoRefresh() {
        refreshing = true;
        if (header != null) {
            header.setVisibility(VISIBLE);
        }
        listener.onRefresh(this);
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        if (header != null) {
            header.setVisibility(GONE);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore() {
        loading = false;
        return this;
    }

    private View content() {
        return getChildAt(getChildCount() - 1);
    }

    private boolean pullsDown(float dy) {
        return dy > touchSlop && !refreshing && !content().canScrollVertically(-1);
    }

    private boolean pullsUp(float dy) {
        return dy < -touchSlop && enableLoadmore && !loading && !content().canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = event.getY() - downY;
            return pullsDown(dy) || pullsUp(dy);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The header does not follow the finger during the drag as in SmartRefreshLayout; here the
        // pull is judged only at release, by its distance past the touch slop.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = event.getY() - downY;
            if (pullsDown(dy)) {
                autoRefresh();
            } else if (pullsUp(dy)) {
                loading = true;
                listener.onLoadmore(this);
            }
        }
        return true;
    }
}
