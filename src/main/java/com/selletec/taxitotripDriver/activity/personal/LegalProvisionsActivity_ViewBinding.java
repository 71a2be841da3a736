/*
 * Binds the legal menu screen's views to a LegalProvisionsActivity. Nine fields on the activity
 * are filled from the layout. Seven views get a click listener that passes the tapped view to
 * onViewClicked: the back button, the title bar and the five document rows. The title text and the
 * right-hand text are only stored. A private reference is kept for each listener host so that
 * unbind can detach it. unbind clears both the activity fields and these references, and a second
 * call is rejected.
 */
package com.selletec.taxitotripDriver.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.taxitotripDriver.R;

public class LegalProvisionsActivity_ViewBinding implements Unbinder {
  private LegalProvisionsActivity target;

  /**
   * Private copies of the clickable views, kept so unbind can remove their listeners even after
   * the activity's own fields are set to null.
   */
  private View ibtBackView;
  private View titleRelativeView;
  private View relativeSoftwareUseAgreementView;
  private View relativeSharedCarDriverTermsView;
  private View relativePersonalTaxiAndPolicyView;
  private View relativePersonalGuideAndPolicyView;
  private View relativePersonalPrivacyAndPolicyView;

  @UiThread
  public LegalProvisionsActivity_ViewBinding(LegalProvisionsActivity target) {
    // Searches from the window's decor view, so the activity's content view has to be in place
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LegalProvisionsActivity_ViewBinding(final LegalProvisionsActivity target, View source) {
    this.target = target;

    View view;
    // Views that are both a field and a click target are found once as plain Views, then cast; a
    // missing id or wrong type throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.ibtBack, "field 'ibtBack' and method 'onViewClicked'");
    target.ibtBack = Utils.castView(view, R.id.ibtBack, "field 'ibtBack'", ImageButton.class);
    ibtBackView = view;
    // Debounced by ButterKnife, so rapid repeat taps on back or a row produce one onViewClicked
    // call and not several detail screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvTitle and btRight get no listener, so they are bound in one step, with lookup and type
    // check together, and need no private reference.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.btRight = Utils.findRequiredViewAsType(source, R.id.btRight, "field 'btRight'", TextView.class);
    // The title bar gets a listener even though onViewClicked has no case for its id, so a tap on
    // it does nothing.
    view = Utils.findRequiredView(source, R.id.titleRelative, "field 'titleRelative' and method 'onViewClicked'");
    target.titleRelative = Utils.castView(view, R.id.titleRelative, "field 'titleRelative'", RelativeLayout.class);
    titleRelativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each document row is bound the same way, and onViewClicked maps its id to a "tag" value for
    // the detail screen.
    view = Utils.findRequiredView(source, R.id.relativeSoftwareUseAgreement, "field 'relativeSoftwareUseAgreement' and method 'onViewClicked'");
    target.relativeSoftwareUseAgreement = Utils.castView(view, R.id.relativeSoftwareUseAgreement, "field 'relativeSoftwareUseAgreement'", RelativeLayout.class);
    relativeSoftwareUseAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeSharedCarDriverTerms, "field 'relativeSharedCarDriverTerms' and method 'onViewClicked'");
    target.relativeSharedCarDriverTerms = Utils.castView(view, R.id.relativeSharedCarDriverTerms, "field 'relativeSharedCarDriverTerms'", RelativeLayout.class);
    relativeSharedCarDriverTermsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativePersonalTaxiAndPolicy, "field 'relativePersonalTaxiAndPolicy' and method 'onViewClicked'");
    target.relativePersonalTaxiAndPolicy = Utils.castView(view, R.id.relativePersonalTaxiAndPolicy, "field 'relativePersonalTaxiAndPolicy'", RelativeLayout.class);
    relativePersonalTaxiAndPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativePersonalGuideAndPolicy, "field 'relativePersonalGuideAndPolicy' and method 'onViewClicked'");
    target.relativePersonalGuideAndPolicy = Utils.castView(view, R.id.relativePersonalGuideAndPolicy, "field 'relativePersonalGuideAndPolicy'", RelativeLayout.class);
    relativePersonalGuideAndPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativePersonalPrivacyAndPolicy, "field 'relativePersonalPrivacyAndPolicy' and method 'onViewClicked'");
    target.relativePersonalPrivacyAndPolicy = Utils.castView(view, R.id.relativePersonalPrivacyAndPolicy, "field 'relativePersonalPrivacyAndPolicy'", RelativeLayout.class);
    relativePersonalPrivacyAndPolicyView = view;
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
    LegalProvisionsActivity target = this.target;
    // Prevents a double unbind; after the first call target is null and every view reference below
    // has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any repeat call is caught by the guard, whatever happens in the steps
    // below.
    this.target = null;

    // Nulling the activity's fields means code that touches these views after unbind gets a
    // NullPointerException rather than a detached view.
    target.ibtBack = null;
    target.tvTitle = null;
    target.btRight = null;
    target.titleRelative = null;
    target.relativeSoftwareUseAgreement = null;
    target.relativeSharedCarDriverTerms = null;
    target.relativePersonalTaxiAndPolicy = null;
    target.relativePersonalGuideAndPolicy = null;
    target.relativePersonalPrivacyAndPolicy = null;

    // Removing each listener drops the anonymous class that captured the activity, so the views no
    // longer reference it.
    ibtBackView.setOnClickListener(null);
    ibtBackView = null;
    titleRelativeView.setOnClickListener(null);
    titleRelativeView = null;
    relativeSoftwareUseAgreementView.setOnClickListener(null);
    relativeSoftwareUseAgreementView = null;
    relativeSharedCarDriverTermsView.setOnClickListener(null);
    relativeSharedCarDriverTermsView = null;
    relativePersonalTaxiAndPolicyView.setOnClickListener(null);
    relativePersonalTaxiAndPolicyView = null;
    relativePersonalGuideAndPolicyView.setOnClickListener(null);
    relativePersonalGuideAndPolicyView = null;
    relativePersonalPrivacyAndPolicyView.setOnClickListener(null);
    relativePersonalPrivacyAndPolicyView = null;
  }
}
