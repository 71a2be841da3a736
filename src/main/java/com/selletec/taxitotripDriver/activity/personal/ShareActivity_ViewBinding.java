/*
 * Connects ShareActivity to its layout: it looks up the QR ImageView and attaches listeners on the
 * three share rows that all call onViewClicked with the clicked view. unbind later detaches them.
 */
package com.selletec.taxitotripDriver.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.taxitotripDriver.R;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  private View linearFacebookView;

  private View linearTwitterView;

  private View linearWeChatView;

  /**
   * With no root given, the window's decor view is searched, so every looked-up view must be in
   * the activity's window.
   */
  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field or method from the description string, if the id
    // is missing from the layout.
    target.imgQRCode = Utils.findRequiredViewAsType(source, R.id.imgQRCode, "field 'imgQRCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linearFacebook, "method 'onViewClicked'");
    linearFacebookView = view;
    // The debouncing listener drops further clicks until its reset is posted to the main thread,
    // so a quick double tap starts one share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearTwitter, "method 'onViewClicked'");
    linearTwitterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearWeChat, "method 'onViewClicked'");
    linearWeChatView = view;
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
    ShareActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgQRCode = null;

    // The listeners are removed so the views stop holding references to the activity.
    linearFacebookView.setOnClickListener(null);
    linearFacebookView = null;
    linearTwitterView.setOnClickListener(null);
    linearTwitterView = null;
    linearWeChatView.setOnClickListener(null);
    linearWeChatView = null;
  }
}
