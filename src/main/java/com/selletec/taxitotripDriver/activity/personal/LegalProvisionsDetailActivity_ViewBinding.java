/*
 * Binds the legal document screen's views to a LegalProvisionsDetailActivity. It fills five fields
 * and gives only the back button a debounced click listener that calls onViewClicked. unbind
 * clears those fields and that listener, and it throws if called twice.
 */
package com.selletec.taxitotripDriver.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.taxitotripDriver.R;

public class LegalProvisionsDetailActivity_ViewBinding implements Unbinder {
  private LegalProvisionsDetailActivity target;

  /**
   * Only the back button has a listener, so it is the only view reference the binding keeps for
   * unbind.
   */
  private View ibtBackView;

  @UiThread
  public LegalProvisionsDetailActivity_ViewBinding(LegalProvisionsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LegalProvisionsDetailActivity_ViewBinding(final LegalProvisionsDetailActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ibtBack, "field 'ibtBack' and method 'onViewClicked'");
    target.ibtBack = Utils.castView(view, R.id.ibtBack, "field 'ibtBack'", ImageButton.class);
    ibtBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and type-checked in one call; a missing id or
    // wrong class throws when the screen opens.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.btRight = Utils.findRequiredViewAsType(source, R.id.btRight, "field 'btRight'", TextView.class);
    target.titleRelative = Utils.findRequiredViewAsType(source, R.id.titleRelative, "field 'titleRelative'", RelativeLayout.class);
    target.mailOpenHtml = Utils.findRequiredViewAsType(source, R.id.mail_open_html, "field 'mailOpenHtml'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LegalProvisionsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtBack = null;
    target.tvTitle = null;
    target.btRight = null;
    target.titleRelative = null;
    target.mailOpenHtml = null;

    // Removes the back button's listener, which captures the activity, so the view no longer keeps
    // a finished activity reachable.
    ibtBackView.setOnClickListener(null);
    ibtBackView = null;
  }
}
