/*
 * Binds the views of an inflated PaymentFragment layout to the fragment's sixteen view fields and
 * sends taps on the close button and the other-amount button to onViewClicked. The constructor
 * finds each view by id in the source view and casts it to the field's declared type, so each id
 * must exist in the layout with a matching widget class. unbind clears the same fields and both
 * listeners and may be called only once; PaymentFragment calls it from onDestroyView.
 */
package com.selletec.taxitotripDriver.activity.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.taxitotripDriver.R;

public class PaymentFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value here marks the bindings as cleared.
     */
    private PaymentFragment target;

    /**
     * Kept only so unbind can remove the listeners installed on these two views.
     */
    private View ibtCloseView;
    private View btOtherAmountView;

    @UiThread
    public PaymentFragment_ViewBinding(final PaymentFragment target, View source) {
        this.target = target;

        View view;
        // A missing id, or a view of another class, makes the Utils lookup throw with the field
        // named in its message, so layout edits must keep these ids and types.
        target.tvFail = Utils.findRequiredViewAsType(source, R.id.tvFail, "field 'tvFail'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ibtClose, "field 'ibtClose' and method 'onViewClicked'");
        target.ibtClose = Utils.castView(view, R.id.ibtClose, "field 'ibtClose'", ImageButton.class);
        ibtCloseView = view;
        // The debounced listener ignores a rapid repeat tap, so one double tap does not fire the
        // host's onBack or onSetOtherAmount twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tvOrderAmount, "field 'tvOrderAmount'", TextView.class);
        target.tvStartingPrice = Utils.findRequiredViewAsType(source, R.id.tvStartingPrice, "field 'tvStartingPrice'", TextView.class);
        target.tvMileage = Utils.findRequiredViewAsType(source, R.id.tvMileage, "field 'tvMileage'", TextView.class);
        target.tvMileagePrice = Utils.findRequiredViewAsType(source, R.id.tvMileagePrice, "field 'tvMileagePrice'", TextView.class);
        target.tvDurationFee = Utils.findRequiredViewAsType(source, R.id.tvDurationFee, "field 'tvDurationFee'", TextView.class);
        target.tvDurationFeePrice = Utils.findRequiredViewAsType(source, R.id.tvDurationFeePrice, "field 'tvDurationFeePrice'", TextView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
        // btOtherAmount needs both the field and the click hookup, so it uses findRequiredView
        // followed by castView rather than a single typed lookup.
        view = Utils.findRequiredView(source, R.id.btOtherAmount, "field 'btOtherAmount' and method 'onViewClicked'");
        target.btOtherAmount = Utils.castView(view, R.id.btOtherAmount, "field 'btOtherAmount'", Button.class);
        btOtherAmountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.relativeLayoutFee = Utils.findRequiredViewAsType(source, R.id.relativeLayoutFee, "field 'relativeLayoutFee'", RelativeLayout.class);
        target.tvTablePricing = Utils.findRequiredViewAsType(source, R.id.tvTablePricing, "field 'tvTablePricing'", TextView.class);
        target.relativeLayoutTablePricing = Utils.findRequiredViewAsType(source, R.id.relativeLayoutTablePricing, "field 'relativeLayoutTablePricing'", RelativeLayout.class);
        target.linearLayoutFee = Utils.findRequiredViewAsType(source, R.id.linearLayoutFee, "field 'linearLayoutFee'", LinearLayout.class);
        target.mTvMoveFee = Utils.findRequiredViewAsType(source, R.id.tvMoveFee, "field 'mTvMoveFee'", TextView.class);
        target.mTvMoveFeePrice = Utils.findRequiredViewAsType(source, R.id.tvMoveFeePrice, "field 'mTvMoveFeePrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaymentFragment target = this.target;
        // Reading and nulling target first makes a second unbind throw here, before any field is
        // touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvFail = null;
        target.ibtClose = null;
        target.tvOrderAmount = null;
        target.tvStartingPrice = null;
        target.tvMileage = null;
        target.tvMileagePrice = null;
        target.tvDurationFee = null;
        target.tvDurationFeePrice = null;
        target.tvTip = null;
        target.btOtherAmount = null;
        target.relativeLayoutFee = null;
        target.tvTablePricing = null;
        target.relativeLayoutTablePricing = null;
        target.linearLayoutFee = null;
        target.mTvMoveFee = null;
        target.mTvMoveFeePrice = null;

        // Detaching the listeners drops their reference to the fragment, so these views no longer
        // call onViewClicked after the view is destroyed.
        ibtCloseView.setOnClickListener(null);
        ibtCloseView = null;
        btOtherAmountView.setOnClickListener(null);
        btOtherAmountView = null;
    }
}
