/*
 * Binds the language screen's views to a LanguageSettingActivity. The three checkboxes are looked
 * up, cast and stored in the activity's fields. Those checkboxes and three row views each get a
 * click listener that forwards the tapped view to the activity's onViewClicked. The binding keeps
 * its own reference to every view it gave a listener, so that unbind can remove those listeners
 * later. Construction must happen after the layout exists. unbind may run only once.
 */
package com.selletec.taxitotripDriver.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.taxitotripDriver.R;

public class LanguageSettingActivity_ViewBinding implements Unbinder {
  private LanguageSettingActivity target;

  /**
   * These references are held here and not only on the activity because the row views have no
   * activity field, yet unbind must still reach them to remove their listeners.
   */
  private View checkboxItalyView;
  private View checkboxEnglishView;
  private View checkboxChineseView;
  private View relativeItalyView;
  private View relativeEnglishView;
  private View relativeChineseView;

  @UiThread
  public LanguageSettingActivity_ViewBinding(LanguageSettingActivity target) {
    // Uses the window's decor view as the search root so every id in the activity's layout can be
    // found; the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LanguageSettingActivity_ViewBinding(final LanguageSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the description string is what
    // that error message names.
    view = Utils.findRequiredView(source, R.id.checkboxItaly, "field 'checkboxItaly' and method 'onViewClicked'");
    target.checkboxItaly = Utils.castView(view, R.id.checkboxItaly, "field 'checkboxItaly'", CheckBox.class);
    checkboxItalyView = view;
    // ButterKnife's debouncing wrapper collapses a burst of quick taps into one onViewClicked
    // call, so the activity does not need its own double-tap guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkboxEnglish, "field 'checkboxEnglish' and method 'onViewClicked'");
    target.checkboxEnglish = Utils.castView(view, R.id.checkboxEnglish, "field 'checkboxEnglish'", CheckBox.class);
    checkboxEnglishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkboxChinese, "field 'checkboxChinese' and method 'onViewClicked'");
    target.checkboxChinese = Utils.castView(view, R.id.checkboxChinese, "field 'checkboxChinese'", CheckBox.class);
    checkboxChineseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rows are only click targets, with no field on the activity, so the activity tells them
    // apart from the checkboxes purely by view id.
    view = Utils.findRequiredView(source, R.id.relativeItaly, "method 'onViewClicked'");
    relativeItalyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeEnglish, "method 'onViewClicked'");
    relativeEnglishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeChinese, "method 'onViewClicked'");
    relativeChineseView = view;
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
    LanguageSettingActivity target = this.target;
    // A second unbind finds target already null and fails here instead of dereferencing views that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below so that any later call hits the guard above, even if a step
    // below throws.
    this.target = null;

    target.checkboxItaly = null;
    target.checkboxEnglish = null;
    target.checkboxChinese = null;

    // Each listener captures the activity, so removing it stops the views from keeping a finished
    // activity alive.
    checkboxItalyView.setOnClickListener(null);
    checkboxItalyView = null;
    checkboxEnglishView.setOnClickListener(null);
    checkboxEnglishView = null;
    checkboxChineseView.setOnClickListener(null);
    checkboxChineseView = null;
    relativeItalyView.setOnClickListener(null);
    relativeItalyView = null;
    relativeEnglishView.setOnClickListener(null);
    relativeEnglishView = null;
    relativeChineseView.setOnClickListener(null);
    relativeChineseView = null;
  }
}
