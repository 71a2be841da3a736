/*
 * Looks up the five views of the message screen by id and stores them in the activity's fields,
 * then clears those fields again on unbind. The one-argument constructor searches the window's
 * decor view, so it must run after the activity's content view is set. Each lookup throws if its
 * id is missing or the view found has another type.
 */
package com.selletec.taxitotripDriver.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selletec.taxitotripDriver.R;

/**
 * Binds MessageCenterActivity's title bar, list and refresh layout. No view has a click here.
 */
public class MessageCenterActivity_ViewBinding implements Unbinder {
  private MessageCenterActivity target;

  @UiThread
  public MessageCenterActivity_ViewBinding(MessageCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageCenterActivity_ViewBinding(MessageCenterActivity target, View source) {
    this.target = target;

    target.ibtBack = Utils.findRequiredViewAsType(source, R.id.ibtBack, "field 'ibtBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.btRight = Utils.findRequiredViewAsType(source, R.id.btRight, "field 'btRight'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCenterActivity target = this.target;
    // Clearing target before the fields means a second unbind call throws here, instead of nulling
    // fields of an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtBack = null;
    target.tvTitle = null;
    target.btRight = null;
    target.recyclerView = null;
    target.swipeRefresh = null;
  }
}
