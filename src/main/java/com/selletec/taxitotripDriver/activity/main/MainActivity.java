/*
 * Drives the driver's home screen: on start it launches the background service and asks for the
 * current order. The reply decides which fragment fills the container. An order still awaiting its
 * fare gets a PaymentFragment with the confirm button. Otherwise, after a details request, it gets
 * a PaymentFragment in detail mode or an OrdersFinishFragment. orderId and otherAmount are kept
 * between calls and sent when the driver confirms the fare, and the fragments call back through
 * onBack and onSetOtherAmount.
 */
package com.selletec.taxitotripDriver.activity.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.selletec.taxitotripDriver.R;
import com.selletec.taxitotripDriver.activity.BaseActivity;
import com.selletec.taxitotripDriver.activity.login.LoginActivity;
import com.selletec.taxitotripDriver.activity.main.fragment.OrdersFinishFragment;
import com.selletec.taxitotripDriver.activity.main.fragment.PaymentFragment;
import com.selletec.taxitotripDriver.activity.personal.LanguageSettingActivity;
import com.selletec.taxitotripDriver.activity.personal.LegalProvisionsActivity;
import com.selletec.taxitotripDriver.activity.personal.MessageCenterActivity;
import com.selletec.taxitotripDriver.activity.personal.ShareActivity;
import com.selletec.taxitotripDriver.activity.personal.WithdrawActivity;
import com.selletec.taxitotripDriver.bean.BaseBean;
import com.selletec.taxitotripDriver.bean.CurrentOrderBean;
import com.selletec.taxitotripDriver.bean.MyOrdersDetailsBean;
import com.selletec.taxitotripDriver.http.AsyncUtils;
import com.selletec.taxitotripDriver.http.Request;
import com.selletec.taxitotripDriver.server.ServiceKilledByAppStop;
import com.selletec.taxitotripDriver.tools.CommonApp;
import com.selletec.taxitotripDriver.tools.PrefUtils;
import com.google.gson.Gson;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 主界面: the entries to the driver's own screens and the fare of the current order. An order
 * below status 5 waits for the driver to confirm its fare; from 5 on its details are shown.
 */
public class MainActivity extends BaseActivity implements AsyncUtils.AsyncCallback,
        PaymentFragment.OnFragmentInteractionListener, OrdersFinishFragment.OnFragmentInteractionListener {
    @BindView(R.id.btConfirm)
    Button btConfirm;

    /**
     * The fragment currently in the container, kept so onBack can remove it.
     */
    private Fragment fragment;
    /**
     * The last PaymentFragment created. Both the confirm reply and the amount dialog call into it,
     * so one must have been shown first.
     */
    private PaymentFragment paymentFragment;
    /**
     * Set from the current-order reply and otherwise 0. It is used for both the details request
     * and the fare confirm.
     */
    private int orderId;
    /**
     * The amount entered with the other-amount button, sent with the price confirm.
     */
    private String otherAmount = "0";

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_main;
    }

    @Override
    protected void initViews() {
        setTitle(false, getString(R.string.app_name));
    }

    @Override
    protected void setRequest() {
        // The service is started each time setRequest runs; starting a service that is already
        // running does not create a second one.
        startService(new Intent(getApplicationContext(), ServiceKilledByAppStop.class));
        Request.getCurrentOrder(this, this);
    }

    @OnClick({R.id.relativeMessage, R.id.relativeShare, R.id.relativeBankCard, R.id.relativeWeChat, R.id.relativePaypal,
            R.id.relativeLanguage, R.id.relativeLegal, R.id.btConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relativeMessage:
                startNewAct(MessageCenterActivity.class);
                break;
            case R.id.relativeShare:
                startNewAct(ShareActivity.class);
                break;
            case R.id.relativeBankCard:
                toWithdraw(getString(R.string.BankCard));
                break;
            case R.id.relativeWeChat:
                toWithdraw(getString(R.string.WeChat));
                break;
            case R.id.relativePaypal:
                toWithdraw(getString(R.string.Paypal));
                break;
            case R.id.relativeLanguage:
                startNewAct(LanguageSettingActivity.class);
                break;
            case R.id.relativeLegal:
                startNewAct(LegalProvisionsActivity.class);
                break;
            case R.id.btConfirm://确认车费
                showLoading();
                // Sends the amount last accepted in the dialog, or "0" if none; the reply arrives
                // as 1022.
                Request.setPriceConfirm(this, orderId, otherAmount, this);
                break;
        }
    }

    private void toWithdraw(String withdrawType) {
        Bundle bundle = new Bundle();
        bundle.putString("WithdrawType", withdrawType);
        startNewAct(WithdrawActivity.class, bundle);
    }

    private void showFragment(Fragment fragment) {
        this.fragment = fragment;
        // replace drops whatever fragment was in the container, and commit schedules the change
        // rather than applying it at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).commit();
    }

    @Override
    public void success(int requestCode, JSONObject json) {
        closeLoading();
        Gson gson = new Gson();
        switch (requestCode) {
            case 1020://当前订单
                CurrentOrderBean currentOrderBean = gson.fromJson(json.toString(), CurrentOrderBean.class);
                // No order, an unsuccessful reply or missing data leaves the screen as it is, with
                // no message.
                if (!currentOrderBean.isCode() || currentOrderBean.getData() == null || currentOrderBean.getData().getOrder() == null) {
                    break;
                }
                CurrentOrderBean.DataBean.OrderBean order = currentOrderBean.getData().getOrder();
                orderId = order.getOrder_id();
                // Statuses below 5 go straight to the payment fragment in "main" mode with the
                // confirm button. For 5 and above, a second request fetches details: status 3
                // shows payment at once, while status 6 goes on to request code 1021.
                if (order.getStatus() < 5) {
                    paymentFragment = PaymentFragment.newInstance(json.toString(), "main");
                    paymentFragment.setOnFragmentInteractionListener(this);
                    showFragment(paymentFragment);
                    btConfirm.setVisibility(View.VISIBLE);
                } else {
                    Request.getOrderDetails(this, orderId, this);
                }
                break;
            case 1021://订单详情
                MyOrdersDetailsBean detailsBean = gson.fromJson(json.toString(), MyOrdersDetailsBean.class);
                if (!detailsBean.isCode()) {
                    toastShow(detailsBean.getMsg());
                } else if (detailsBean.getData().getStatus() == 5) {
                    paymentFragment = PaymentFragment.newInstance(json.toString(), "detail");
                    paymentFragment.setOnFragmentInteractionListener(this);
                    showFragment(paymentFragment);
                } else {
                    OrdersFinishFragment finishFragment = OrdersFinishFragment.newInstance(json.toString());
                    finishFragment.setOnFragmentInteractionListener(this);
                    showFragment(finishFragment);
                }
                break;
            case 1022://确认车费
                BaseBean baseBean = gson.fromJson(json.toString(), BaseBean.class);
                if (baseBean.isCode()) {
                    // On success the fragment switches to waiting for payment, and the button is
                    // hidden so the fare is not confirmed twice.
                    paymentFragment.setWaitForPayment();
                    btConfirm.setVisibility(View.GONE);
                } else {
                    toastShow(baseBean.getMsg());
                }
                break;
        }
    }

    @Override
    public void onBack() {
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            fragment = null;
        }
        btConfirm.setVisibility(View.GONE);
    }

    /**
     * For car type 1 the amount is added to the fare (empty counts as 0); for car type 2 it is the
     * table price, which must be given.
     */
    @Override
    public void onSetOtherAmount(final int carType) {
        final EditText editAmount = new EditText(this);
        // Accepts digits with an optional decimal point only, with no sign.
        editAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editAmount.setHint(getString(R.string.pleaseEnterAmount));
        new AlertDialog.Builder(this)
                .setTitle(carType == 2 ? R.string.TablePricing : R.string.otherAmount)
                .setView(editAmount)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String amount = editAmount.getText().toString();
                        // Car type 2 needs an amount; the dialog still closes and nothing is
                        // stored.
                        if (carType == 2 && amount.isEmpty()) {
                            toastShow(editAmount);
                            return;
                        }
                        // The stored value is never empty, but the fragment gets the raw text. For
                        // car type 1, an empty entry stores "0" and passes "" on.
                        otherAmount = amount.isEmpty() ? "0" : amount;
                        paymentFragment.setOtherAmount(amount);
                    }
                }).show();
    }

    @Override
    public void fail(int requestCode, int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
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
