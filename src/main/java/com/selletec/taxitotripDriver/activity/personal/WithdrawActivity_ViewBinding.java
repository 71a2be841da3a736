/*
 * Binds WithdrawActivity's twelve views from its layout and routes clicks on the OK button to
 * onViewClicked. unbind clears every bound field and the click listener so the views no longer
 * reference the activity.
 */
package com.selletec.taxitotripDriver.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.taxitotripDriver.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  private View btOKView;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // With no root given, the decor view is searched, which covers the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the stated class, with the
    // quoted description naming the field.
    target.editWithdrawAmount = Utils.findRequiredViewAsType(source, R.id.editWithdrawAmount, "field 'editWithdrawAmount'", EditText.class);
    target.editCardNumber = Utils.findRequiredViewAsType(source, R.id.editCardNumber, "field 'editCardNumber'", EditText.class);
    target.editCardholder = Utils.findRequiredViewAsType(source, R.id.editCardholder, "field 'editCardholder'", EditText.class);
    target.editBankAddress = Utils.findRequiredViewAsType(source, R.id.editBankAddress, "field 'editBankAddress'", EditText.class);
    target.editBankCode = Utils.findRequiredViewAsType(source, R.id.editBankCode, "field 'editBankCode'", EditText.class);
    target.ibtBack = Utils.findRequiredViewAsType(source, R.id.ibtBack, "field 'ibtBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.btRight = Utils.findRequiredViewAsType(source, R.id.btRight, "field 'btRight'", TextView.class);
    target.titleRelative = Utils.findRequiredViewAsType(source, R.id.titleRelative, "field 'titleRelative'", RelativeLayout.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tvCardNumber, "field 'tvCardNumber'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    // btOK is both a field and a click source, so it is found once and then cast, and the raw view
    // is kept in btOKView for unbind.
    view = Utils.findRequiredView(source, R.id.btOK, "field 'btOK' and method 'onViewClicked'");
    target.btOK = Utils.castView(view, R.id.btOK, "field 'btOK'", Button.class);
    btOKView = view;
    // The debounced listener calls onViewClicked without the view, matching its no-argument
    // signature. Repeat taps before the reset are dropped, so one press sends one withdrawal.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editWithdrawAmount = null;
    target.editCardNumber = null;
    target.editCardholder = null;
    target.editBankAddress = null;
    target.editBankCode = null;
    target.ibtBack = null;
    target.tvTitle = null;
    target.btRight = null;
    target.titleRelative = null;
    target.tvCardNumber = null;
    target.linearLayout = null;
    target.btOK = null;

    // Removing the listener drops the last reference from the button back to the activity.
    btOKView.setOnClickListener(null);
    btOKView = null;
  }
}
