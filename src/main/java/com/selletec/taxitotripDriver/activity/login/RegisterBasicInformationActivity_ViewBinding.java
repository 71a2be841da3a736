/*
 * Connects the basic-information layout's views to RegisterBasicInformationActivity's @BindView
 * fields and sends clicks on the three car checkboxes and the Next button to its onViewClicked.
 * Each lookup by id throws when a view is missing or has the wrong type. Each listener is wrapped
 * so that repeated taps are debounced. unbind sets the activity's fields to null and detaches the
 * four listeners, and it may be called only once.
 */
package com.selletec.taxitotripDriver.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.taxitotripDriver.R;

public class RegisterBasicInformationActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null here signals that the bindings were already cleared.
   */
  private RegisterBasicInformationActivity target;

  /**
   * Kept only so unbind can remove the click listeners; btNext has no field on the activity.
   */
  private View checkboxSharedCarView;
  private View checkboxTaxiView;
  private View checkboxDirectorView;
  private View btNextView;

  @UiThread
  public RegisterBasicInformationActivity_ViewBinding(RegisterBasicInformationActivity target) {
    // The search starts from the decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterBasicInformationActivity_ViewBinding(final RegisterBasicInformationActivity target,
      View source) {
    this.target = target;

    View view;
    target.editFirstName = Utils.findRequiredViewAsType(source, R.id.editFirstName, "field 'editFirstName'", EditText.class);
    target.editLastName = Utils.findRequiredViewAsType(source, R.id.editLastName, "field 'editLastName'", EditText.class);
    target.rbMale = Utils.findRequiredViewAsType(source, R.id.rbMale, "field 'rbMale'", RadioButton.class);
    target.rbFemale = Utils.findRequiredViewAsType(source, R.id.rbFemale, "field 'rbFemale'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.editNumberPlate = Utils.findRequiredViewAsType(source, R.id.editNumberPlate, "field 'editNumberPlate'", EditText.class);
    // The view is found once and then cast, so the activity's field and the listener use the same
    // instance. castView throws if the view is not a CheckBox.
    view = Utils.findRequiredView(source, R.id.checkboxSharedCar, "field 'checkboxSharedCar' and method 'onViewClicked'");
    target.checkboxSharedCar = Utils.castView(view, R.id.checkboxSharedCar, "field 'checkboxSharedCar'", CheckBox.class);
    checkboxSharedCarView = view;
    // The checkbox toggles itself before this listener runs, so onViewClicked sees the toggled
    // state and then overrides it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkboxTaxi, "field 'checkboxTaxi' and method 'onViewClicked'");
    target.checkboxTaxi = Utils.castView(view, R.id.checkboxTaxi, "field 'checkboxTaxi'", CheckBox.class);
    checkboxTaxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkboxDirector, "field 'checkboxDirector' and method 'onViewClicked'");
    target.checkboxDirector = Utils.castView(view, R.id.checkboxDirector, "field 'checkboxDirector'", CheckBox.class);
    checkboxDirectorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_car_type, "field 'mRecyclerView'", RecyclerView.class);
    // Only a listener is attached here; the activity reads nothing from this view.
    view = Utils.findRequiredView(source, R.id.btNext, "method 'onViewClicked'");
    btNextView = view;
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
    RegisterBasicInformationActivity target = this.target;
    // A second call throws here, before it can reach the view fields, which were already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From this point the activity's view fields are null and must not be used.
    target.editFirstName = null;
    target.editLastName = null;
    target.rbMale = null;
    target.rbFemale = null;
    target.radioGroup = null;
    target.editNumberPlate = null;
    target.checkboxSharedCar = null;
    target.checkboxTaxi = null;
    target.checkboxDirector = null;
    target.mRecyclerView = null;

    // Detaching the listeners drops their references to the activity.
    checkboxSharedCarView.setOnClickListener(null);
    checkboxSharedCarView = null;
    checkboxTaxiView.setOnClickListener(null);
    checkboxTaxiView = null;
    checkboxDirectorView.setOnClickListener(null);
    checkboxDirectorView = null;
    btNextView.setOnClickListener(null);
    btNextView = null;
  }
}
