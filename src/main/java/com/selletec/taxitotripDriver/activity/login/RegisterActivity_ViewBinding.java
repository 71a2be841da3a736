/*
 * Connects the register screen's layout views to fields of a RegisterActivity and sends clicks on
 * eight of them to its onViewClicked method. The constructor looks up each view by id under a
 * source view and fails fast when a view is missing or has the wrong type. Where a click handler
 * is needed, it also attaches a debouncing listener. Views that carry only a listener are kept in
 * this class's own fields so that unbind can detach them. The constructor must run after the
 * activity's content view is set, and unbind may run only once.
 */
package com.selletec.taxitotripDriver.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.taxitotripDriver.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is how a second unbind call is detected.
   */
  private RegisterActivity target;

  /**
   * These views are held only so unbind can detach their click listeners. Three of them (btNext,
   * tv_go_user, tv_go_user_a) have no matching field on the activity.
   */
  private View tvUserAgreementView;
  private View btGetCodeView;
  private View llLoginPhoneView;
  private View llLoginEmailView;
  private View llLoginCodeView;
  private View btNextView;
  private View tvGoUserView;
  private View tvGoUserAView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The search root is the window's decor view, so every id below must already be in the layout
    // set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type, and the quoted description names the field in the message.
    target.editAccount = Utils.findRequiredViewAsType(source, R.id.editAccount, "field 'editAccount'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.editCode, "field 'editCode'", EditText.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.editPassword, "field 'editPassword'", EditText.class);
    target.editPasswordAgain = Utils.findRequiredViewAsType(source, R.id.editPasswordAgain, "field 'editPasswordAgain'", EditText.class);
    target.editReferrerAccount = Utils.findRequiredViewAsType(source, R.id.editReferrerAccount, "field 'editReferrerAccount'", EditText.class);
    // A view that has both a field and a click handler is found once and then cast, so the
    // activity's field and the listener use the same View instance.
    view = Utils.findRequiredView(source, R.id.tvUserAgreement, "field 'tvUserAgreement' and method 'onViewClicked'");
    target.tvUserAgreement = Utils.castView(view, R.id.tvUserAgreement, "field 'tvUserAgreement'", TextView.class);
    tvUserAgreementView = view;
    // DebouncingOnClickListener drops a further click that arrives before the previous one has
    // been handled, so a double tap calls onViewClicked once. All eight listeners forward to the
    // same method, which must tell the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btGetCode, "field 'btGetCode' and method 'onViewClicked'");
    target.btGetCode = Utils.castView(view, R.id.btGetCode, "field 'btGetCode'", Button.class);
    btGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ibtBack = Utils.findRequiredViewAsType(source, R.id.ibtBack, "field 'ibtBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.btRight = Utils.findRequiredViewAsType(source, R.id.btRight, "field 'btRight'", TextView.class);
    target.titleRelative = Utils.findRequiredViewAsType(source, R.id.titleRelative, "field 'titleRelative'", RelativeLayout.class);
    target.ivLoginPhone = Utils.findRequiredViewAsType(source, R.id.iv_login_phone, "field 'ivLoginPhone'", ImageView.class);
    target.tvLoginPhone = Utils.findRequiredViewAsType(source, R.id.tv_login_phone, "field 'tvLoginPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_login_phone, "field 'llLoginPhone' and method 'onViewClicked'");
    target.llLoginPhone = Utils.castView(view, R.id.ll_login_phone, "field 'llLoginPhone'", LinearLayout.class);
    llLoginPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLoginEmail = Utils.findRequiredViewAsType(source, R.id.iv_login_email, "field 'ivLoginEmail'", ImageView.class);
    target.tvLoginEmail = Utils.findRequiredViewAsType(source, R.id.tv_login_email, "field 'tvLoginEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_login_email, "field 'llLoginEmail' and method 'onViewClicked'");
    target.llLoginEmail = Utils.castView(view, R.id.ll_login_email, "field 'llLoginEmail'", LinearLayout.class);
    llLoginEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLoginTip = Utils.findRequiredViewAsType(source, R.id.ll_login_tip, "field 'llLoginTip'", LinearLayout.class);
    target.etLoginCode = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'etLoginCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_login_code, "field 'llLoginCode' and method 'onViewClicked'");
    target.llLoginCode = Utils.castView(view, R.id.ll_login_code, "field 'llLoginCode'", LinearLayout.class);
    llLoginCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No activity field is assigned for this view; only the click listener is attached.
    view = Utils.findRequiredView(source, R.id.btNext, "method 'onViewClicked'");
    btNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_user, "method 'onViewClicked'");
    tvGoUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_user_a, "method 'onViewClicked'");
    tvGoUserAView = view;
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
    RegisterActivity target = this.target;
    // A second unbind fails here with a clear message, before it can reach the view fields below,
    // which were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the field resets, so the binding no longer points at the
    // activity even if a later step throws.
    this.target = null;

    // Setting the activity's fields to null releases its references to the views, so any later use
    // of them throws NullPointerException.
    target.editAccount = null;
    target.editCode = null;
    target.editPassword = null;
    target.editPasswordAgain = null;
    target.editReferrerAccount = null;
    target.tvUserAgreement = null;
    target.btGetCode = null;
    target.ibtBack = null;
    target.tvTitle = null;
    target.btRight = null;
    target.titleRelative = null;
    target.ivLoginPhone = null;
    target.tvLoginPhone = null;
    target.llLoginPhone = null;
    target.ivLoginEmail = null;
    target.tvLoginEmail = null;
    target.llLoginEmail = null;
    target.llLoginTip = null;
    target.etLoginCode = null;
    target.llLoginCode = null;

    // Removing each listener drops that anonymous listener's reference to the activity, so a view
    // that outlives the activity does not keep it reachable.
    tvUserAgreementView.setOnClickListener(null);
    tvUserAgreementView = null;
    btGetCodeView.setOnClickListener(null);
    btGetCodeView = null;
    llLoginPhoneView.setOnClickListener(null);
    llLoginPhoneView = null;
    llLoginEmailView.setOnClickListener(null);
    llLoginEmailView = null;
    llLoginCodeView.setOnClickListener(null);
    llLoginCodeView = null;
    btNextView.setOnClickListener(null);
    btNextView = null;
    tvGoUserView.setOnClickListener(null);
    tvGoUserView = null;
    tvGoUserAView.setOnClickListener(null);
    tvGoUserAView = null;
  }
}
