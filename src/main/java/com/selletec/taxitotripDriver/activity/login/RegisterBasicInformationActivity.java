/*
 * Collects a driver's basic registration details (name, sex, number plate and car type) and
 * submits them. On setup it binds the views, attaches a CarTypeAdapter to the recycler view and
 * requests the car-type list. The reply replaces the adapter's list, and tapping an item stores
 * that item's type in taxiType. The Next button runs register, which checks the fields in order
 * and sends them; a successful reply saves car_id and moves on to RegisterFinishActivity. Both
 * requests report back through success or fail on this same object.
 */
package com.selletec.taxitotripDriver.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selletec.taxitotripDriver.R;
import com.selletec.taxitotripDriver.activity.BaseActivity;
import com.selletec.taxitotripDriver.adapter.CarTypeAdapter;
import com.selletec.taxitotripDriver.bean.CarTypeModel;
import com.selletec.taxitotripDriver.bean.RegisterInfoBean;
import com.selletec.taxitotripDriver.http.AsyncUtils;
import com.selletec.taxitotripDriver.http.Request;
import com.selletec.taxitotripDriver.server.ServiceKilledByAppStop;
import com.selletec.taxitotripDriver.tools.CommonApp;
import com.selletec.taxitotripDriver.tools.PrefUtils;
import com.google.gson.Gson;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

public class RegisterBasicInformationActivity extends BaseActivity implements AsyncUtils.AsyncCallback, CarTypeAdapter.onItemClickListener {
    @BindView(R.id.editFirstName)
    EditText editFirstName;
    @BindView(R.id.editLastName)
    EditText editLastName;
    @BindView(R.id.rbMale)
    RadioButton rbMale;
    @BindView(R.id.rbFemale)
    RadioButton rbFemale;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.editNumberPlate)
    EditText editNumberPlate;
    @BindView(R.id.checkboxSharedCar)
    CheckBox checkboxSharedCar;
    @BindView(R.id.checkboxTaxi)
    CheckBox checkboxTaxi;
    @BindView(R.id.checkboxDirector)
    CheckBox checkboxDirector;
    @BindView(R.id.rv_car_type)
    RecyclerView mRecyclerView;
    /**
     * The car type picked in the list through onItemClick. Its initial value, 0, is treated by
     * register as no selection.
     */
    private int taxiType;
    private CarTypeAdapter mCarTypeAdapter;
    /**
     * Set only from the car-type reply in success.
     */
    private List<CarTypeModel.DataBean> dataList;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_register_basic_information;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so the @BindView fields are filled only from this
        // point on.
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        setTitle(getString(R.string.basicInformation));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mCarTypeAdapter = new CarTypeAdapter(this, dataList);
        mRecyclerView.setAdapter(mCarTypeAdapter);
        mCarTypeAdapter.setOnItemClickListener(this);

    }

    @Override
    protected void setRequest() {
        // This activity is passed as the callback, so the reply arrives in success under the
        // car-type request id.
        Request.getCarType(this, this);
    }

    @OnClick({R.id.btNext, R.id.checkboxSharedCar, R.id.checkboxTaxi, R.id.checkboxDirector})
    public void onViewClicked(View view) {
        // The three checkboxes act as one radio group. The clicked box has already toggled itself,
        // so setCheckbox clears all three and the clicked one is then set back on. Example: Taxi
        // is checked and the user taps Taxi again; it toggles off, is cleared, and is then set
        // checked, so Taxi stays selected.
        switch (view.getId()) {
            case R.id.checkboxSharedCar:
                setCheckbox();
                checkboxSharedCar.setChecked(true);
                break;
            case R.id.checkboxTaxi:
                setCheckbox();
                checkboxTaxi.setChecked(true);
                break;
            case R.id.checkboxDirector:
                setCheckbox();
                checkboxDirector.setChecked(true);
                break;
            case R.id.btNext:
                register();
                break;
            default:
                break;
        }
    }

    private void setCheckbox() {
        checkboxSharedCar.setChecked(false);
        checkboxTaxi.setChecked(false);
        checkboxDirector.setChecked(false);
    }

    private void register() {
        String firstName = editFirstName.getText().toString();
        String lastName = editLastName.getText().toString();
        // Sex is encoded as 1 for male, 0 for female and 2 when neither radio button is checked.
        // The value 2 is rejected below and never sent.
        int sex;
        if (rbMale.isChecked()) {
            sex = 1;
        } else if (rbFemale.isChecked()) {
            sex = 0;
        } else {
            sex = 2;
        }
        String plateNumber = editNumberPlate.getText().toString();
        // The checks run in a fixed order and stop at the first failure, so only one toast shows.
        // Example: with both names filled, Male checked and the plate empty, the plate toast
        // appears even if no car type is chosen.
        if (firstName.isEmpty()) {
            toastShow(editFirstName);
            return;
        }
        if (lastName.isEmpty()) {
            toastShow(editLastName);
            return;
        }

        if (sex == 2) {
            toastShow(getString(R.string.sexSelect));
            return;
        }
        if (plateNumber.isEmpty()) {
            toastShow(editNumberPlate);
            return;
        }
        if (taxiType == 0) {
            toastShow(getString(R.string.carTypeSelect));
            return;
        }

        // The loading indicator shown here is closed in both success and fail.
        showLoading();
        Request.setRegisterInfo(this, firstName, lastName, sex, taxiType, plateNumber, this);
    }

    @Override
    public void success(int what, JSONObject response) {
        // The indicator is closed for every reply, including the car-type reply.
        closeLoading();
        Gson gson = new Gson();
        switch (what) {
            // Car-type list reply: isCode marks success, and the new list is pushed into the
            // existing adapter rather than a new adapter being created.
            case 1046:

                CarTypeModel carTypeModel = gson.fromJson(response.toString(), CarTypeModel.class);
                if (carTypeModel.isCode()) {
                    dataList = carTypeModel.getData();
                    mCarTypeAdapter.changeList(dataList);
                } else {
                    toastShow(carTypeModel.getMsg());
                }
                break;
            case 1002:
                RegisterInfoBean registerInfoBean = gson.fromJson(response.toString(), RegisterInfoBean.class);
                if (registerInfoBean.isCode()) {
                    // The car_id from the reply is saved to preferences before leaving. Calling
                    // finish removes this form from the back stack.
                    PrefUtils.setInt("car_id", registerInfoBean.getData().getCar_id());
                    startNewAct(RegisterFinishActivity.class);
                    finish();
                } else {
                    toastShow(registerInfoBean.getMsg());
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void toLoginActivity() {
        // Clears all stored preferences and stops the background service first. The login screen
        // is then started before CommonApp.finishAllActivity is called.
        PrefUtils.removeAll();
        stopService(new Intent(getApplicationContext(), ServiceKilledByAppStop.class));
        startNewAct(LoginActivity.class);
        CommonApp.finishAllActivity();
    }

    @Override
    public void fail(int what, int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        // Only the loading indicator is reset; no message is shown when a request fails.
        closeLoading();
    }

    @Override
    public void onItemClick(int type) {
        // Overwrites any earlier choice, and register reads this value.
        taxiType = type;

        Log.e("taxiType===", taxiType + "");
    }
}
