/*
 * Collects an account and password, rejects either when empty, and sends them to the server
 * through Request.login with itself as callback. The reply comes back in success, which parses it
 * with Gson into a LoginBean, stores the session values in PrefUtils and then either moves on to
 * MainActivity or shows the server's message. fail only clears the loading indicator, and
 * toLoginActivity tears the session down and restarts at this screen.
 */
package com.selletec.taxitotripDriver.activity.login;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.selletec.taxitotripDriver.R;
import com.selletec.taxitotripDriver.activity.BaseActivity;
import com.selletec.taxitotripDriver.activity.main.MainActivity;
import com.selletec.taxitotripDriver.bean.LoginBean;
import com.selletec.taxitotripDriver.http.AsyncUtils;
import com.selletec.taxitotripDriver.http.Request;
import com.selletec.taxitotripDriver.server.ServiceKilledByAppStop;
import com.selletec.taxitotripDriver.tools.CommonApp;
import com.selletec.taxitotripDriver.tools.PrefUtils;
import com.google.gson.Gson;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Log in with account and password. The session's token, driver id, status and balance are kept
 * for the other screens; only status 1 opens the main screen.
 */
public class LoginActivity extends BaseActivity implements AsyncUtils.AsyncCallback {
    @BindView(R.id.editAccount)
    EditText editAccount;
    @BindView(R.id.editPassword)
    EditText editPassword;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_login;
    }

    @Override
    protected void initViews() {
        setTitle(false, getString(R.string.login));
    }

    @Override
    protected void setRequest() {

    }

    @OnClick({R.id.btLogin, R.id.tvRegister})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btLogin:
                login();
                break;
            case R.id.tvRegister:
                startNewAct(RegisterActivity.class);
                break;
        }
    }

    /**
     * Checks run in order, so with both fields empty only the account is reported. Text is not
     * trimmed, so a single space counts as filled.
     */
    private void login() {
        String account = editAccount.getText().toString();
        String password = editPassword.getText().toString();
        if (account.isEmpty()) {
            toastShow(editAccount);
            return;
        }
        if (password.isEmpty()) {
            toastShow(editPassword);
            return;
        }
        // The indicator opened here is closed in success or in fail, whichever the request ends
        // with.
        showLoading();
        Request.login(this, account, password, this);
    }

    @Override
    public void success(int requestCode, JSONObject json) {
        closeLoading();
        // Responses under any other request code are ignored, apart from closing the indicator.
        if (requestCode == 1001) {
            LoginBean loginBean = new Gson().fromJson(json.toString(), LoginBean.class);
            if (loginBean.isCode()) {
                LoginBean.DataBean data = loginBean.getData();
                // The values are stored before the status check, so a driver whose status is not 1
                // still keeps a token and id on this device.
                PrefUtils.setString("token", data.getToken());
                PrefUtils.setInt("driver_id", data.getDriver_id());
                PrefUtils.setInt("status", data.getStatus());
                PrefUtils.setString("amount", data.getAmount());
                if (data.getStatus() == 1) {
                    startNewAct(MainActivity.class, true);
                    return;
                }
            }
            // Reached both when the server refuses the login and when it accepts it with a status
            // other than 1, so in both cases the driver stays here and sees the message.
            toastShow(loginBean.getMsg());
        }
    }

    @Override
    public void fail(int requestCode, int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        closeLoading();
    }

    /**
     * Clears every stored preference, including the token, stops the background service, opens
     * this screen anew and then has CommonApp finish all activities.
     */
    @Override
    public void toLoginActivity() {
        PrefUtils.removeAll();
        stopService(new Intent(getApplicationContext(), ServiceKilledByAppStop.class));
        startNewAct(LoginActivity.class);
        CommonApp.finishAllActivity();
    }
}
