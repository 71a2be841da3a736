/*
 * Built once for an activity, either from its window's decor view or from a given root view.
 * unbind must then be called exactly once, after which the activity holds no views from this
 * binding.
 */
package com.selletec.taxitotripDriver.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.taxitotripDriver.R;

/**
 * Binds LoginActivity's two fields and sends both clicks to onViewClicked.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View btLoginView;
  private View tvRegisterView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the whole window as the root, so the ids are searched across the entire activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, and its
    // message names the field.
    target.editAccount = Utils.findRequiredViewAsType(source, R.id.editAccount, "field 'editAccount'", EditText.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.editPassword, "field 'editPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btLogin, "method 'onViewClicked'");
    btLoginView = view;
    // ButterKnife's debouncing listener ignores clicks that follow in the same main-thread pass,
    // so a quick double tap does not start two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRegister, "method 'onViewClicked'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editAccount = null;
    target.editPassword = null;

    // Listeners are removed so the views no longer reference the activity through the anonymous
    // classes.
    btLoginView.setOnClickListener(null);
    btLoginView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
  }
}
