/*
 * Reads an order's details JSON from the "message" extra and turns its fee into rows. addFeeLine
 * inflates each row from item_fee and appends it to linearFee, so the order of the calls is the
 * order of the rows. The subclass DirOrderAmountDetailActivity reuses addFeeLine with rows from
 * the server.
 */
package com.selletec.taxitotripDriver.activity.personal;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selletec.taxitotripDriver.R;
import com.selletec.taxitotripDriver.activity.BaseActivity;
import com.selletec.taxitotripDriver.bean.MyOrdersDetailsBean;
import com.selletec.taxitotripDriver.tools.OrdersTools;
import com.selletec.taxitotripDriver.tools.UserInfo;
import com.google.gson.Gson;

/**
 * 收款金额详情: the fee lines of the order whose details arrive as the "message" extra.
 */
public class AmountDetailActivity extends BaseActivity {
    @BindView(R.id.linearFee)
    LinearLayout linearFee;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_amount_detail;
    }

    @Override
    protected void initViews() {
        setTitle(getString(R.string.amountDetail));
        MyOrdersDetailsBean.DataBean data = new Gson().fromJson(getIntentStringValue("message"), MyOrdersDetailsBean.class).getData();
        MyOrdersDetailsBean.DataBean.FeeBean fee = data.getFee();
        if (data.getCar_type() == 2) {//表价
            // Table-price orders show one line for the fare without the tip, so a total of 30 with
            // a tip of 5 gives 25. The tip and total lines then follow as for other cars.
            addFeeLine(getString(R.string.TablePricing), fee.getTotal_cost() - fee.getTip_fee());
        } else {
            addFeeLine(getString(R.string.startingPrice), fee.getStarting_fee());
            // Distance is formatted with UserInfo.decimalFormatTwo, and duration is cast to int,
            // so 12.9 minutes shows as 12.
            addFeeLine(getString(R.string.mileage) + "(" + UserInfo.decimalFormatTwo(String.valueOf(fee.getTotal_distance())) + getString(R.string.km) + ")", fee.getMileage_fee());
            addFeeLine(getString(R.string.durationFee) + "(" + (int) fee.getTotal_time() + getString(R.string.minute) + ")", fee.getTimer_fee());
            addFeeLine(getString(R.string.moveFee), fee.getRemote_fee());
        }
        addFeeLine(getString(R.string.tip), fee.getTip_fee());
        addFeeLine(getString(R.string.totalAmount), fee.getTotal_cost());
    }

    @Override
    protected void setRequest() {

    }

    protected void addFeeLine(String name, double amount) {
        // Inflated with the list as parent for its layout parameters but not attached, so addView
        // below adds it exactly once, at the end.
        View line = LayoutInflater.from(this).inflate(R.layout.item_fee, linearFee, false);
        ((TextView) line.findViewById(R.id.tvFeeName)).setText(name);
        ((TextView) line.findViewById(R.id.tvFeeAmount)).setText(OrdersTools.getAmount(this, String.valueOf(amount)));
        linearFee.addView(line);
    }
}
