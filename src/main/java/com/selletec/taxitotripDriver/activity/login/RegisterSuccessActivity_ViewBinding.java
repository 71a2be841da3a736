/*
 * Attaches the OK button click of RegisterSuccessActivity to onViewClicked and detaches it in
 * unbind, which may run only once.
 */
package com.selletec.taxitotripDriver.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.taxitotripDriver.R;

public class RegisterSuccessActivity_ViewBinding implements Unbinder {
  private RegisterSuccessActivity target;

  private View btOKView;

  @UiThread
  public RegisterSuccessActivity_ViewBinding(RegisterSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterSuccessActivity_ViewBinding(final RegisterSuccessActivity target, View source) {
    this.target = target;

    View view;
    // The button is looked up only for its click, so the activity gets no field for it. The lookup
    // throws if the id is missing from the window.
    view = Utils.findRequiredView(source, R.id.btOK, "method 'onViewClicked'");
    btOKView = view;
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
    RegisterSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // The listener is removed through the view stored here, since the activity holds no reference
    // to the button.
    btOKView.setOnClickListener(null);
    btOKView = null;
  }
}
