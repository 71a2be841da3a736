/*
 * Connects RegisterFinishActivity's annotated fields and click handler to the views of its layout.
 * The constructor looks up each view by id and stores it in the activity field. For the ten image
 * views it also attaches a listener that forwards the click to onViewClicked, and unbind undoes
 * both steps. The binding keeps its own references to the clicked views because unbind nulls the
 * activity's fields before it removes the listeners.
 */
package com.selletec.taxitotripDriver.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.taxitotripDriver.R;

public class RegisterFinishActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks a binding that has already been released.
   */
  private RegisterFinishActivity target;

  /**
   * Kept so unbind can detach the listeners after the activity's fields are nulled. editJobNumber
   * and btSubmit have no entry because no click is bound to them here.
   */
  private View imgIDPositiveView;
  private View imgIDNegativeView;
  private View imgDriverLicensePositiveView;
  private View imgDriverLicenseNegativeView;
  private View imgDrivingLicensePositiveView;
  private View imgDrivingLicenseNegativeView;
  private View imgQualificationPositiveView;
  private View imgQualificationNegativeView;
  private View imgOtherWorkProofPositiveView;
  private View imgOtherWorkProofNegativeView;

  @UiThread
  public RegisterFinishActivity_ViewBinding(RegisterFinishActivity target) {
    // Uses the window's decor view as the root, so each id is searched in the whole activity
    // window. The activity's content must already be set, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterFinishActivity_ViewBinding(final RegisterFinishActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is not in the layout; the description string names the field and method
    // for that error message.
    view = Utils.findRequiredView(source, R.id.imgIDPositive, "field 'imgIDPositive' and method 'onViewClicked'");
    // Also checks that the found view is an ImageView, failing with the field description if it is
    // not.
    target.imgIDPositive = Utils.castView(view, R.id.imgIDPositive, "field 'imgIDPositive'", ImageView.class);
    imgIDPositiveView = view;
    // Each image passes the tapped view to the same onViewClicked, which tells the ten slots apart
    // by id. The debouncing listener filters rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgIDNegative, "field 'imgIDNegative' and method 'onViewClicked'");
    target.imgIDNegative = Utils.castView(view, R.id.imgIDNegative, "field 'imgIDNegative'", ImageView.class);
    imgIDNegativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgDriverLicensePositive, "field 'imgDriverLicensePositive' and method 'onViewClicked'");
    target.imgDriverLicensePositive = Utils.castView(view, R.id.imgDriverLicensePositive, "field 'imgDriverLicensePositive'", ImageView.class);
    imgDriverLicensePositiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgDriverLicenseNegative, "field 'imgDriverLicenseNegative' and method 'onViewClicked'");
    target.imgDriverLicenseNegative = Utils.castView(view, R.id.imgDriverLicenseNegative, "field 'imgDriverLicenseNegative'", ImageView.class);
    imgDriverLicenseNegativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgDrivingLicensePositive, "field 'imgDrivingLicensePositive' and method 'onViewClicked'");
    target.imgDrivingLicensePositive = Utils.castView(view, R.id.imgDrivingLicensePositive, "field 'imgDrivingLicensePositive'", ImageView.class);
    imgDrivingLicensePositiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgDrivingLicenseNegative, "field 'imgDrivingLicenseNegative' and method 'onViewClicked'");
    target.imgDrivingLicenseNegative = Utils.castView(view, R.id.imgDrivingLicenseNegative, "field 'imgDrivingLicenseNegative'", ImageView.class);
    imgDrivingLicenseNegativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgQualificationPositive, "field 'imgQualificationPositive' and method 'onViewClicked'");
    target.imgQualificationPositive = Utils.castView(view, R.id.imgQualificationPositive, "field 'imgQualificationPositive'", ImageView.class);
    imgQualificationPositiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgQualificationNegative, "field 'imgQualificationNegative' and method 'onViewClicked'");
    target.imgQualificationNegative = Utils.castView(view, R.id.imgQualificationNegative, "field 'imgQualificationNegative'", ImageView.class);
    imgQualificationNegativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgOtherWorkProofPositive, "field 'imgOtherWorkProofPositive' and method 'onViewClicked'");
    target.imgOtherWorkProofPositive = Utils.castView(view, R.id.imgOtherWorkProofPositive, "field 'imgOtherWorkProofPositive'", ImageView.class);
    imgOtherWorkProofPositiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgOtherWorkProofNegative, "field 'imgOtherWorkProofNegative' and method 'onViewClicked'");
    target.imgOtherWorkProofNegative = Utils.castView(view, R.id.imgOtherWorkProofNegative, "field 'imgOtherWorkProofNegative'", ImageView.class);
    imgOtherWorkProofNegativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookup and type check in one step, with no click binding.
    target.editJobNumber = Utils.findRequiredViewAsType(source, R.id.editJobNumber, "field 'editJobNumber'", EditText.class);
    target.btSubmit = Utils.findRequiredViewAsType(source, R.id.btSubmit, "field 'btSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterFinishActivity target = this.target;
    // A second unbind fails at once instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any later use of these fields in the activity finds null.
    target.imgIDPositive = null;
    target.imgIDNegative = null;
    target.imgDriverLicensePositive = null;
    target.imgDriverLicenseNegative = null;
    target.imgDrivingLicensePositive = null;
    target.imgDrivingLicenseNegative = null;
    target.imgQualificationPositive = null;
    target.imgQualificationNegative = null;
    target.imgOtherWorkProofPositive = null;
    target.imgOtherWorkProofNegative = null;
    target.editJobNumber = null;
    target.btSubmit = null;

    // Each stored view loses its listener and then the reference, so clicks after unbind no longer
    // reach the activity.
    imgIDPositiveView.setOnClickListener(null);
    imgIDPositiveView = null;
    imgIDNegativeView.setOnClickListener(null);
    imgIDNegativeView = null;
    imgDriverLicensePositiveView.setOnClickListener(null);
    imgDriverLicensePositiveView = null;
    imgDriverLicenseNegativeView.setOnClickListener(null);
    imgDriverLicenseNegativeView = null;
    imgDrivingLicensePositiveView.setOnClickListener(null);
    imgDrivingLicensePositiveView = null;
    imgDrivingLicenseNegativeView.setOnClickListener(null);
    imgDrivingLicenseNegativeView = null;
    imgQualificationPositiveView.setOnClickListener(null);
    imgQualificationPositiveView = null;
    imgQualificationNegativeView.setOnClickListener(null);
    imgQualificationNegativeView = null;
    imgOtherWorkProofPositiveView.setOnClickListener(null);
    imgOtherWorkProofPositiveView = null;
    imgOtherWorkProofNegativeView.setOnClickListener(null);
    imgOtherWorkProofNegativeView = null;
  }
}
