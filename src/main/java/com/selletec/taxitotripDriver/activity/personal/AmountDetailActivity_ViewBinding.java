/*
 * Looks up the one fee list by id, throwing if the layout lacks it, and clears the reference on
 * unbind.
 */
package com.selletec.taxitotripDriver.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selletec.taxitotripDriver.R;

/**
 * Binds the fee-line list of AmountDetailActivity and of DirOrderAmountDetailActivity, which
 * extends it.
 */
public class AmountDetailActivity_ViewBinding implements Unbinder {
  private AmountDetailActivity target;

  @UiThread
  public AmountDetailActivity_ViewBinding(AmountDetailActivity target) {
    // With no root given, the search covers the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AmountDetailActivity_ViewBinding(AmountDetailActivity target, View source) {
    this.target = target;

    target.linearFee = Utils.findRequiredViewAsType(source, R.id.linearFee, "field 'linearFee'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AmountDetailActivity target = this.target;
    // Calling unbind a second time throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearFee = null;
  }
}
