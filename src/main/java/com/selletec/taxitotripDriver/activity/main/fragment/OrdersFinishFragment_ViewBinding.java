/*
 * Connects the views of an inflated OrdersFinishFragment layout to the fragment's fields and
 * routes its two clickable views to onViewClicked. The constructor looks up each view by id in the
 * source view, casts it to the field type and assigns it. unbind reverses this by nulling those
 * fields and detaching the click listeners, and it may run only once.
 */
package com.selletec.taxitotripDriver.activity.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.taxitotripDriver.R;

public class OrdersFinishFragment_ViewBinding implements Unbinder {
    private OrdersFinishFragment target;

    /**
     * Kept only so unbind can detach the listeners installed on these views.
     */
    private View ibtCloseView;
    private View tvSeeAmountView;

    @UiThread
    public OrdersFinishFragment_ViewBinding(final OrdersFinishFragment target, View source) {
        this.target = target;

        View view;
        target.tvAccountAmount = Utils.findRequiredViewAsType(source, R.id.tvAccountAmount, "field 'tvAccountAmount'", TextView.class);
        // Utils.findRequiredView throws an exception naming this field and method when the id is
        // absent from the layout, so a layout that drops the view fails at binding time.
        view = Utils.findRequiredView(source, R.id.ibtClose, "field 'ibtClose' and method 'onViewClicked'");
        target.ibtClose = Utils.castView(view, R.id.ibtClose, "field 'ibtClose'", ImageButton.class);
        ibtCloseView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSeeAmount, "field 'tvSeeAmount' and method 'onViewClicked'");
        target.tvSeeAmount = Utils.castView(view, R.id.tvSeeAmount, "field 'tvSeeAmount'", TextView.class);
        tvSeeAmountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
        target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tvFinish, "field 'tvFinish'", TextView.class);
        target.includeOrdersFinish = Utils.findRequiredViewAsType(source, R.id.include_orders_finish, "field 'includeOrdersFinish'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrdersFinishFragment target = this.target;
        // Clearing target before the fields makes a second unbind fail here instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAccountAmount = null;
        target.ibtClose = null;
        target.tvSeeAmount = null;
        target.relativeLayout = null;
        target.tvFinish = null;
        target.includeOrdersFinish = null;

        ibtCloseView.setOnClickListener(null);
        ibtCloseView = null;
        tvSeeAmountView.setOnClickListener(null);
        tvSeeAmountView = null;
    }
}
