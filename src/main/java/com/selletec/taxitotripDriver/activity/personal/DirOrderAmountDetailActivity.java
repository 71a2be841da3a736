/*
 * Shows fee rows fetched from the server rather than parsed from an extra. setRequest asks
 * Request.getFeeDetail for the order id, and success adds one row per returned line through the
 * inherited addFeeLine.
 */
package com.selletec.taxitotripDriver.activity.personal;

import android.content.Intent;

import com.selletec.taxitotripDriver.R;
import com.selletec.taxitotripDriver.activity.login.LoginActivity;
import com.selletec.taxitotripDriver.bean.FeeDetailBean;
import com.selletec.taxitotripDriver.http.AsyncUtils;
import com.selletec.taxitotripDriver.http.Request;
import com.selletec.taxitotripDriver.server.ServiceKilledByAppStop;
import com.selletec.taxitotripDriver.tools.CommonApp;
import com.selletec.taxitotripDriver.tools.PrefUtils;
import com.google.gson.Gson;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 导游单收费明细: the fee lines that the server gives for the guide order in the "order_id" extra.
 */
public class DirOrderAmountDetailActivity extends AmountDetailActivity implements AsyncUtils.AsyncCallback {

    @Override
    protected void initViews() {
        setTitle(getString(R.string.amountDetail));
    }

    @Override
    protected void setRequest() {
        showLoading();
        Request.getFeeDetail(this, getIntentIntValue("order_id"), this);
    }

    @Override
    public void success(int requestCode, JSONObject json) {
        closeLoading();
        FeeDetailBean feeDetailBean = new Gson().fromJson(json.toString(), FeeDetailBean.class);
        if (feeDetailBean.isCode()) {
            // Rows keep the server's order and use its names and amounts unchanged, formatted by
            // addFeeLine. An empty list leaves the screen with only the title.
            for (FeeDetailBean.DataBean line : feeDetailBean.getData()) {
                addFeeLine(line.getName(), line.getAmount());
            }
        } else {
            toastShow(feeDetailBean.getMsg());
        }
    }

    @Override
    public void fail(int requestCode, int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        // A failed request only closes the indicator, leaving the list empty.
        closeLoading();
    }

    @Override
    public void toLoginActivity() {
        PrefUtils.removeAll();
        stopService(new Intent(getApplicationContext(), ServiceKilledByAppStop.class));
        startNewAct(LoginActivity.class);
        CommonApp.finishAllActivity();
    }
}
