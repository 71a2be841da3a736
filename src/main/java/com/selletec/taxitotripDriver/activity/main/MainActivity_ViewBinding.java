/*
 * Binds MainActivity through one id table instead of a field per clickable view. The constructor
 * looks up each id in CLICK_IDS, attaches a debouncing listener and keeps the view in clickViews.
 * unbind walks that list to detach the listeners.
 */
package com.selletec.taxitotripDriver.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.taxitotripDriver.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds MainActivity's confirm button and sends the clicks of every entry row and of confirm to
 * onViewClicked.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The order does not matter, but every id must exist in the layout, since findRequiredView
   * throws for a missing one. btConfirm appears both here and as a field.
   */
  private static final int[] CLICK_IDS = {R.id.relativeMessage, R.id.relativeShare, R.id.relativeBankCard,
      R.id.relativeWeChat, R.id.relativePaypal, R.id.relativeLanguage, R.id.relativeLegal, R.id.btConfirm};

  private MainActivity target;

  /**
   * Holds every wired view so unbind can remove its listener; the list is emptied afterwards.
   */
  private final List<View> clickViews = new ArrayList<>();

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    target.btConfirm = Utils.findRequiredViewAsType(source, R.id.btConfirm, "field 'btConfirm'", Button.class);
    for (int id : CLICK_IDS) {
      View view = Utils.findRequiredView(source, id, "method 'onViewClicked'");
      clickViews.add(view);
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because target is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btConfirm = null;

    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews.clear();
  }
}
