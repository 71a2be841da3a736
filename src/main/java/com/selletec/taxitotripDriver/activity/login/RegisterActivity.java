/*
 * Registers a new driver by either a phone number or an email address, chosen with setType, which
 * also shows or hides the country-code row. The country code is picked from a list fetched by
 * Request.getLoginCode and shown in a dialog. The verification code is requested with
 * Request.getSmsCode and the final step is sent with Request.register, each passing the current
 * type. All replies come to success by request code, and a successful registration stores the
 * token and driver id and opens RegisterBasicInformationActivity.
 */
package com.selletec.taxitotripDriver.activity.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selletec.taxitotripDriver.R;
import com.selletec.taxitotripDriver.activity.BaseActivity;
import com.selletec.taxitotripDriver.activity.personal.LegalProvisionsDetailActivity;
import com.selletec.taxitotripDriver.bean.BaseBean;
import com.selletec.taxitotripDriver.bean.CountryCodeBean;
import com.selletec.taxitotripDriver.bean.LoginBean;
import com.selletec.taxitotripDriver.http.AsyncUtils;
import com.selletec.taxitotripDriver.http.Request;
import com.selletec.taxitotripDriver.server.ServiceKilledByAppStop;
import com.selletec.taxitotripDriver.tools.CommonApp;
import com.selletec.taxitotripDriver.tools.PrefUtils;
import com.google.gson.Gson;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * First registration step: a phone number (with its country code) or an email address, the
 * verification code sent to it, the password twice and an optional referrer.
 */
public class RegisterActivity extends BaseActivity implements AsyncUtils.AsyncCallback {
    @BindView(R.id.editAccount)
    EditText editAccount;
    @BindView(R.id.editCode)
    EditText editCode;
    @BindView(R.id.editPassword)
    EditText editPassword;
    @BindView(R.id.editPasswordAgain)
    EditText editPasswordAgain;
    @BindView(R.id.editReferrerAccount)
    EditText editReferrerAccount;
    @BindView(R.id.tvUserAgreement)
    TextView tvUserAgreement;
    @BindView(R.id.btGetCode)
    Button btGetCode;
    @BindView(R.id.ibtBack)
    ImageButton ibtBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btRight)
    TextView btRight;
    @BindView(R.id.titleRelative)
    RelativeLayout titleRelative;
    @BindView(R.id.iv_login_phone)
    ImageView ivLoginPhone;
    @BindView(R.id.tv_login_phone)
    TextView tvLoginPhone;
    @BindView(R.id.ll_login_phone)
    LinearLayout llLoginPhone;
    @BindView(R.id.iv_login_email)
    ImageView ivLoginEmail;
    @BindView(R.id.tv_login_email)
    TextView tvLoginEmail;
    @BindView(R.id.ll_login_email)
    LinearLayout llLoginEmail;
    @BindView(R.id.ll_login_tip)
    LinearLayout llLoginTip;
    @BindView(R.id.et_login_code)
    TextView etLoginCode;
    @BindView(R.id.ll_login_code)
    LinearLayout llLoginCode;

    /**
     * 1 registers a phone number, 2 an email address.
     */
    private int type = 1;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_register;
    }

    @Override
    protected void initViews() {
        setTitle(getString(R.string.register));
        // Starts in phone mode so the icons, hint and country-code row match before any click.
        setType(1);
    }

    @Override
    protected void setRequest() {

    }

    @OnClick({R.id.tvUserAgreement, R.id.btGetCode, R.id.ll_login_phone, R.id.ll_login_email, R.id.ll_login_code, R.id.btNext, R.id.tv_go_user, R.id.tv_go_user_a})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvUserAgreement:
                Bundle bundle = new Bundle();
                bundle.putInt("tag", 2);
                startNewAct(LegalProvisionsDetailActivity.class, bundle);
                break;
            case R.id.btGetCode:
                // The code request needs the same account checks as registration but no password,
                // and it shows no loading indicator.
                if (checkAccount()) {
                    // The country-code text is sent even in email mode, where its row is hidden,
                    // so it may hold a code chosen earlier or be empty.
                    Request.getSmsCode(this, editAccount.getText().toString(), etLoginCode.getText().toString(), type, this);
                }
                break;
            case R.id.ll_login_phone:
                setType(1);
                break;
            case R.id.ll_login_email:
                setType(2);
                break;
            case R.id.ll_login_code:
                // The list arrives under request code 1006 and is shown by showCountryCodes.
                showLoading();
                Request.getLoginCode(this, this);
                break;
            case R.id.btNext:
                register();
                break;
            case R.id.tv_go_user:
            // Both links just close this screen.
            case R.id.tv_go_user_a:
                finish();
                break;
        }
    }

    /**
     * Type 1 selects the phone icon and label and type 2 the email ones. Any other value would
     * leave both unselected and hide the country-code row.
     */
    private void setType(int type) {
        this.type = type;
        ivLoginPhone.setSelected(type == 1);
        tvLoginPhone.setSelected(type == 1);
        ivLoginEmail.setSelected(type == 2);
        tvLoginEmail.setSelected(type == 2);
        // Only a phone number needs a country code.
        llLoginCode.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        // The tip row follows the same rule as the country-code row.
        llLoginTip.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        editAccount.setHint(getString(type == 1 ? R.string.pleaseEnterPhone : R.string.pleaseEnterEmail));
    }

    /**
     * Returns false after showing one message for the first rule that fails: an empty account,
     * then, in mode 2, an email that AsyncUtils.emailValidation rejects, then, in mode 1, a
     * missing country code. A phone number's format is not checked.
     */
    private boolean checkAccount() {
        String account = editAccount.getText().toString();
        if (account.isEmpty()) {
            toastShow(editAccount);
            return false;
        }
        if (type == 2 && !AsyncUtils.emailValidation(account)) {
            toastShow(getString(R.string.emailInvalid));
            return false;
        }
        if (type == 1 && etLoginCode.getText().toString().isEmpty()) {
            // The row's hint doubles as the message, so changing the hint text changes what the
            // driver is told.
            toastShow(etLoginCode.getHint().toString());
            return false;
        }
        return true;
    }

    private void register() {
        String code = editCode.getText().toString();
        String password = editPassword.getText().toString();
        String passwordAgain = editPasswordAgain.getText().toString();
        // The account rules come first, so an empty account is reported before an empty code or
        // password.
        if (!checkAccount()) {
            return;
        }
        if (code.isEmpty()) {
            toastShow(editCode);
            return;
        }
        if (password.isEmpty()) {
            toastShow(editPassword);
            return;
        }
        if (passwordAgain.isEmpty()) {
            toastShow(editPasswordAgain);
            return;
        }
        // The comparison is exact, so case and surrounding spaces matter.
        if (!password.equals(passwordAgain)) {
            toastShow(getString(R.string.passwordsDiffer));
            return;
        }
        showLoading();
        // The referrer may be empty and is sent as it is.
        Request.register(this, editAccount.getText().toString(), code, password, editReferrerAccount.getText().toString(),
                etLoginCode.getText().toString(), type, this);
    }

    @Override
    public void success(int requestCode, JSONObject json) {
        closeLoading();
        Gson gson = new Gson();
        switch (requestCode) {
            case 1000://注册
                LoginBean loginBean = gson.fromJson(json.toString(), LoginBean.class);
                if (loginBean.isCode()) {
                    // Only the token and driver id are written here; status and amount are not.
                    PrefUtils.setString("token", loginBean.getData().getToken());
                    PrefUtils.setInt("driver_id", loginBean.getData().getDriver_id());
                    startNewAct(RegisterBasicInformationActivity.class, true);
                } else {
                    toastShow(loginBean.getMsg());
                }
                break;
            case 1004://验证码
                // The server's message is shown whether or not the code was sent.
                toastShow(gson.fromJson(json.toString(), BaseBean.class).getMsg());
                break;
            case 1006://国家码
                CountryCodeBean countryCodeBean = gson.fromJson(json.toString(), CountryCodeBean.class);
                if (countryCodeBean.isCode()) {
                    showCountryCodes(countryCodeBean.getData());
                } else {
                    toastShow(countryCodeBean.getMsg());
                }
                break;
        }
    }

    /**
     * Each row reads name, a space and code, so name N with code C shows as "N C". Picking row
     * which copies only the code into the country-code field. An empty list gives a dialog with no
     * rows.
     */
    private void showCountryCodes(final List<CountryCodeBean.DataBean> codes) {
        String[] items = new String[codes.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = codes.get(i).getName() + " " + codes.get(i).getCode();
        }
        new AlertDialog.Builder(this).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                etLoginCode.setText(codes.get(which).getCode());
            }
        }).show();
    }

    @Override
    public void fail(int requestCode, int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        closeLoading();
    }

    @Override
    public void toLoginActivity() {
        // This is the same session teardown as in LoginActivity: preferences cleared, service
        // stopped, login reopened, all activities finished.
        PrefUtils.removeAll();
        stopService(new Intent(getApplicationContext(), ServiceKilledByAppStop.class));
        startNewAct(LoginActivity.class);
        CommonApp.finishAllActivity();
    }
}
