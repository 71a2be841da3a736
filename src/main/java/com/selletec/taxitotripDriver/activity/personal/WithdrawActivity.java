/*
 * Collects a withdrawal destination and amount and submits it. initViews reads the WithdrawType
 * extra to choose accountType and adjusts hints and the visible bank fields. setRequest then
 * fetches any saved account of that type so that success can prefill the fields. The OK button
 * validates the inputs and sends the withdrawal; a successful reply sets RESULT_OK and finishes.
 * Both requests share the success callback and are told apart by their tags.
 */
package com.selletec.taxitotripDriver.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selletec.taxitotripDriver.R;
import com.selletec.taxitotripDriver.activity.BaseActivity;
import com.selletec.taxitotripDriver.activity.login.LoginActivity;
import com.selletec.taxitotripDriver.bean.BaseBean;
import com.selletec.taxitotripDriver.bean.PayAccountInfoBean;
import com.selletec.taxitotripDriver.http.AsyncUtils;
import com.selletec.taxitotripDriver.http.Request;
import com.selletec.taxitotripDriver.server.ServiceKilledByAppStop;
import com.selletec.taxitotripDriver.tools.BankCardTextWatcher;
import com.selletec.taxitotripDriver.tools.CommonApp;
import com.selletec.taxitotripDriver.tools.PrefUtils;
import com.selletec.taxitotripDriver.tools.UserInfo;
import com.google.gson.Gson;

import org.apache.http.Header;
import org.json.JSONObject;

public class WithdrawActivity extends BaseActivity implements AsyncUtils.AsyncCallback {
    @BindView(R.id.editWithdrawAmount)
    EditText editWithdrawAmount;
    @BindView(R.id.editCardNumber)
    EditText editCardNumber;
    @BindView(R.id.editCardholder)
    EditText editCardholder;
    @BindView(R.id.editBankAddress)
    EditText editBankAddress;
    @BindView(R.id.editBankCode)
    EditText editBankCode;
    @BindView(R.id.ibtBack)
    ImageButton ibtBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btRight)
    TextView btRight;
    @BindView(R.id.titleRelative)
    RelativeLayout titleRelative;
    @BindView(R.id.tvCardNumber)
    TextView tvCardNumber;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.btOK)
    Button btOK;
    /**
     * 1 bank card, 2 WeChat, 3 PayPal; it stays 0 when the type matches none of these strings, and
     * it is sent as-is to both requests.
     */
    private int accountType;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_withdraw;
    }

    @Override
    protected void initViews() {
        //显示余额
        editWithdrawAmount.setHint(getString(R.string.cashWithdrawal) + UserInfo.decimalFormatTwo(PrefUtils.getString("amount")));
        String withdrawType = getIntentStringValue("WithdrawType");
        // Either of two bank card strings selects accountType 1 and the bank layout.
        if (withdrawType.equals(getString(R.string.BankCard)) || withdrawType.equals(getString(R.string.BankCard2))) {
            //银行卡号格式化
            BankCardTextWatcher.bind(editCardNumber);
            // linearLayout holds the extra bank fields and is shown only for bank cards.
            linearLayout.setVisibility(View.VISIBLE);
            accountType = 1;
        } else {
            tvCardNumber.setText(getString(R.string.account));
            if (withdrawType.equals(getString(R.string.Paypal))) {
                editCardNumber.setHint(getString(R.string.PleaseEnterPaypalAccount));
                accountType = 3;
            } else if (withdrawType.equals(getString(R.string.WeChat))) {
                editCardNumber.setHint(getString(R.string.PleaseEnterTheMicroSignal));
                accountType = 2;
            }
        }
        setTitle(getString(R.string.WithdrawalsTo) + " " + withdrawType);
    }

    @Override
    protected void setRequest() {
        showLoading();
        // Relies on accountType set in initViews, so it must run after initViews.
        Request.getPayAccountInfo( this,this, accountType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btOK)
    public void onViewClicked() {
        String amount=editWithdrawAmount.getText().toString();
        String cardNumber = editCardNumber.getText().toString();
        String cardholder = editCardholder.getText().toString();
        String bankAddress = editBankAddress.getText().toString();
        String bankCode = editBankCode.getText().toString();
        // The account field is required for every type. Checks stop at the first empty field, and
        // that field's view is passed to toastShow.
        if (cardNumber.isEmpty()) {
            toastShow(editCardNumber);
            return;
        }
        if (accountType == 1) {
            // Example: with the amount left blank, a bank card withdrawal sends the stored
            // "amount" preference through decimalFormatTwo instead of an empty string; other types
            // get no such default.
            if (amount.isEmpty()) amount=PrefUtils.getString("amount");
            if (cardholder.isEmpty()) {
                toastShow(editCardholder);
                return;
            }
            if (bankAddress.isEmpty()) {
                toastShow(editBankAddress);
                return;
            }
        }
        // Cardholder, address and code are sent for every type, as empty strings where unused.
        showLoading();
        Request.setWithdrawals(this, UserInfo.decimalFormatTwo(amount), cardNumber, cardholder, bankAddress, bankCode, accountType, this);
    }

    @Override
    public void success(int tag, JSONObject jsonObject) {
        closeLoading();
        Gson gson = new Gson();
        switch (tag) {
            case 1015:
                BaseBean baseBean = gson.fromJson(jsonObject.toString(), BaseBean.class);
                // On success the result is set and the activity finishes, but the server msg is
                // toasted in both cases.
                if (baseBean.isCode()) {
                    //成功，返回结果
                    setResult(RESULT_OK);
                    finish();
                }
                toastShow(baseBean.getMsg());
                break;
            case 1034://获取信息
                PayAccountInfoBean payAccountInfoBean = gson.fromJson(jsonObject.toString(), PayAccountInfoBean.class);
                // A false code leaves the fields as the user left them, with no message.
                if (!payAccountInfoBean.isCode()) {
                    break;
                }
                PayAccountInfoBean.DataBean info = payAccountInfoBean.getData();
                // Bank cards prefill all four fields, WeChat and PayPal prefill only the account,
                // and accountType 0 fills nothing.
                switch (accountType) {
                    case 1://银行卡提现账号数据
                        editCardNumber.setText(info.getAccount());
                        editCardholder.setText(info.getName());
                        editBankAddress.setText(info.getBank_address());
                        editBankCode.setText(info.getBank_code());
                        break;
                    case 2://微信提现账号数据
                        editCardNumber.setText(info.getAccount());
                        break;
                    case 3://paypal提现账号数据
                        editCardNumber.setText(info.getAccount());
                        break;
                }
                break;
        }
    }

    @Override
    public void toLoginActivity() {
        // The same logout sequence as the share screen: clear preferences, stop the service, open
        // login and close all activities.
        PrefUtils.removeAll();
        stopService(new Intent(getApplicationContext(), ServiceKilledByAppStop.class));
        startNewAct(LoginActivity.class);
        CommonApp.finishAllActivity();
    }

    @Override
    public void fail(int tag, int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        // A failure of either request only hides the loading indicator; the user gets no message.
        closeLoading();
    }


}
