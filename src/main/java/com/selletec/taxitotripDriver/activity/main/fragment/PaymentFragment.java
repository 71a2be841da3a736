/*
 * Shows the fare of an order to the driver, either while the trip is being paid or when an earlier
 * order is reviewed. initViews reads the "type" and "message" arguments and parses the JSON into
 * CurrentOrderBean or MyOrdersDetailsBean. It then fills in the total and either the metered
 * breakdown or the table price, depending on carType. After that the host drives further changes:
 * onViewClicked reports close and other-amount taps through OnFragmentInteractionListener,
 * setOtherAmount recomputes the shown total from an entered amount, and setWaitForPayment switches
 * the screen to the waiting state. Only the "main" path keeps currentOrderBean, which
 * setOtherAmount reads.
 */
package com.selletec.taxitotripDriver.activity.main.fragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.selletec.taxitotripDriver.R;
import com.selletec.taxitotripDriver.activity.BaseFragment;
import com.selletec.taxitotripDriver.bean.CurrentOrderBean;
import com.selletec.taxitotripDriver.bean.MyOrdersDetailsBean;
import com.selletec.taxitotripDriver.tools.OrdersTools;
import com.selletec.taxitotripDriver.tools.PreferenceUtil;
import com.selletec.taxitotripDriver.tools.UserInfo;
import com.google.gson.Gson;

/**
 * 支付
 */

public class PaymentFragment extends BaseFragment {
    @BindView(R.id.ibtClose)
    ImageButton ibtClose;
    @BindView(R.id.tvOrderAmount)
    TextView tvOrderAmount;
    @BindView(R.id.tvStartingPrice)
    TextView tvStartingPrice;
    @BindView(R.id.tvMileage)
    TextView tvMileage;
    @BindView(R.id.tvMileagePrice)
    TextView tvMileagePrice;
    @BindView(R.id.tvDurationFee)
    TextView tvDurationFee;
    @BindView(R.id.tvDurationFeePrice)
    TextView tvDurationFeePrice;
    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.btOtherAmount)
    Button btOtherAmount;
    Unbinder unbinder;
    @BindView(R.id.relativeLayoutFee)
    RelativeLayout relativeLayoutFee;
    @BindView(R.id.tvTablePricing)
    TextView tvTablePricing;
    @BindView(R.id.relativeLayoutTablePricing)
    RelativeLayout relativeLayoutTablePricing;
    @BindView(R.id.tvFail)
    TextView tvFail;
    @BindView(R.id.linearLayoutFee)
    LinearLayout linearLayoutFee;
    @BindView(R.id.tvMoveFee)
    TextView mTvMoveFee;
    @BindView(R.id.tvMoveFeePrice)
    TextView mTvMoveFeePrice;


    /**
     * Set only when type is "main"; it stays null on the order-detail path, where setOtherAmount
     * would throw NullPointerException.
     */
    private CurrentOrderBean currentOrderBean;
    /**
     * Car type from the parsed order: 1 is metered with a fee breakdown, 2 is table pricing.
     * setOtherAmount and the other-amount listener both branch on it.
     */
    private int carType;

    /**
     * message is the order JSON and type is the source. "main" means CurrentOrderBean; any other
     * value means MyOrdersDetailsBean.
     */
    public static PaymentFragment newInstance(String message, String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("message", message);
        PaymentFragment fragment = new PaymentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_payment;
    }

    @Override
    protected void setRequest() {

    }

    @Override
    protected void initViews() {
        String type = getArguments().getString("type");
        String message = getArguments().getString("message");

        Gson gson = new Gson();

        // Any language other than "China" gets smaller tvFail text. getDimension returns pixels,
        // which is why the unit is COMPLEX_UNIT_PX.
        if (!PreferenceUtil.isLanguage(getActivity()).equals("China")) {
            tvFail.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.sp_8));
        }

        // type.equals throws if the "type" argument is missing, so newInstance must be used; any
        // value other than "main" takes the order-detail branch.
        if (type.equals("main")) {//主界面过来
            currentOrderBean = gson.fromJson(message, CurrentOrderBean.class);

            CurrentOrderBean.DataBean.OrderBean.FeeBean feeBean = currentOrderBean.getData().getOrder().getFee();

            carType = currentOrderBean.getData().getOrder().getCar_type();

            tvOrderAmount.setText(OrdersTools.getAmount(getContext(), String.valueOf(feeBean.getTotal_cost())));

            // Metered fare: each component is shown on its own, distance is formatted to two
            // decimals, and minutes are truncated by the int cast, so a total_time of 12.8 shows
            // as 12.
            if (carType == 1) {//计程
                relativeLayoutFee.setVisibility(View.VISIBLE);

                tvStartingPrice.setText(OrdersTools.getAmount(getContext(), String.valueOf(feeBean.getStarting_fee())));
                tvMileage.setText(getString(R.string.mileage) + "(" + UserInfo.decimalFormatTwo(String.valueOf(feeBean.getTotal_distance())) + getString(R.string.km) + ")");
                tvMileagePrice.setText(OrdersTools.getAmount(getContext(), String.valueOf(feeBean.getMileage_fee())));
                tvDurationFee.setText(getString(R.string.durationFee) + "(" + (int)feeBean.getTotal_time() + getString(R.string.minute) + ")");
                tvDurationFeePrice.setText(OrdersTools.getAmount(getContext(), String.valueOf(feeBean.getTimer_fee())));
                tvTip.setText(OrdersTools.getAmount(getContext(), String.valueOf(feeBean.getTip_fee())));
                mTvMoveFeePrice.setText(OrdersTools.getAmount(getContext(),String.valueOf(feeBean.getRemote_fee())));

            } else if (currentOrderBean.getData().getOrder().getCar_type() == 2) {//表价
                btOtherAmount.setVisibility(View.VISIBLE);
                btOtherAmount.setText(getString(R.string.TablePricing));

                relativeLayoutTablePricing.setVisibility(View.VISIBLE);

                tvTablePricing.setText(OrdersTools.getAmount(getContext(), String.valueOf(feeBean.getTotal_cost() - feeBean.getTip_fee())));

                tvTip.setText(OrdersTools.getAmount(getContext(), String.valueOf(feeBean.getTip_fee())));
            }
        } else {
            MyOrdersDetailsBean myOrdersDetailsBean = gson.fromJson(message, MyOrdersDetailsBean.class);

            MyOrdersDetailsBean.DataBean.FeeBean feeBean = myOrdersDetailsBean.getData().getFee();

            carType = myOrdersDetailsBean.getData().getCar_type();//车辆类型

            tvOrderAmount.setText(OrdersTools.getAmount(getContext(), String.valueOf(feeBean.getTotal_cost())));//总金额

            // Review path: no other-amount button, a visible close button, and a status line that
            // reads waiting-for-payment for status 5 and cash payment for every other status.
            btOtherAmount.setVisibility(View.GONE);//其他金额

            if (myOrdersDetailsBean.getData().getStatus() == 5) {
                tvFail.setText(getString(R.string.waitingForPassengersToPay));
            } else {
                tvFail.setText(getString(R.string.PassengerCashPayment));
            }

            ibtClose.setVisibility(View.VISIBLE);

            if (carType == 1) {//计程
                relativeLayoutFee.setVisibility(View.VISIBLE);

                tvStartingPrice.setText(OrdersTools.getAmount(getContext(), String.valueOf(feeBean.getStarting_fee())));
                tvMileage.setText(getString(R.string.mileage) + "(" + UserInfo.decimalFormatTwo(String.valueOf(feeBean.getTotal_distance())) + getString(R.string.km) + ")");
                tvMileagePrice.setText(OrdersTools.getAmount(getContext(), String.valueOf(feeBean.getMileage_fee())));
                tvDurationFee.setText(getString(R.string.durationFee) + "(" + (int)feeBean.getTotal_time() + getString(R.string.minute) + ")");
                tvDurationFeePrice.setText(OrdersTools.getAmount(getContext(), String.valueOf(feeBean.getTimer_fee())));
                tvTip.setText(OrdersTools.getAmount(getContext(), String.valueOf(feeBean.getTip_fee())));
                mTvMoveFeePrice.setText(OrdersTools.getAmount(getContext(),String.valueOf(feeBean.getRemote_fee())));

            } else if (carType == 2) {//表价
                relativeLayoutTablePricing.setVisibility(View.VISIBLE);
                tvTablePricing.setText(OrdersTools.getAmount(getContext(), String.valueOf(feeBean.getTotal_cost() - feeBean.getTip_fee())));
                tvTip.setText(OrdersTools.getAmount(getContext(), String.valueOf(feeBean.getTip_fee())));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The carType passed to onSetOtherAmount is the same value setOtherAmount branches on. Both
     * taps need the listener set first, because it is used without a null check.
     */
    @OnClick({R.id.ibtClose, R.id.btOtherAmount})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtClose://关闭
                onFragmentInteractionListener.onBack();
                break;
            case R.id.btOtherAmount://其他金额
                onFragmentInteractionListener.onSetOtherAmount(carType);
                break;
        }
    }

    public void setOnFragmentInteractionListener(OnFragmentInteractionListener listener) {
        onFragmentInteractionListener = listener;
    }

    private OnFragmentInteractionListener onFragmentInteractionListener;

    public interface OnFragmentInteractionListener {
        //关闭
        void onBack();

        //设置其他金额
        void onSetOtherAmount(int carType);
    }

    /**
     * Recomputes the shown total from an amount string supplied by the host. It needs the "main"
     * path because it reads currentOrderBean, and it does nothing when carType is neither 1 nor 2.
     */
    public void setOtherAmount(String other_amount) {
        if (carType == 1) {//计程
            String otherAmount = "0";

            // Blank and zero-like strings ("", "0", "0.", "0.0", "0.00") reset the label and add
            // 0; other strings, such as "00", take the else branch.
            if (other_amount.equals("") || other_amount.equals("0") || other_amount.equals("0.") || other_amount.equals("0.0") || other_amount.equals("0.00")) {
                btOtherAmount.setText(getString(R.string.otherAmount));
            } else {
                btOtherAmount.setText(getString(R.string.otherAmount) + " " + OrdersTools.getAmount(getContext(), other_amount));
                otherAmount = other_amount;
            }

            // Metered example: a total_cost of 50 with other_amount "12.5" gives 62.5; a
            // non-numeric string makes Double.valueOf throw NumberFormatException.
            double tcost = currentOrderBean.getData().getOrder().getFee().getTotal_cost() + Double.valueOf(otherAmount);

            tvOrderAmount.setText(OrdersTools.getAmount(getContext(), String.valueOf(tcost)));

        } else if (carType == 2) {//表价
            // Table pricing: the entered amount replaces the table price rather than being added
            // to total_cost.
            btOtherAmount.setVisibility(View.VISIBLE);

            tvTablePricing.setText(OrdersTools.getAmount(getContext(), other_amount));
            btOtherAmount.setText(getString(R.string.TablePricing) + " " + OrdersTools.getAmount(getContext(), other_amount));

            // The total is the tip plus the entered table price, so a tip of 5 with "30" gives 35.
            // An empty string throws NumberFormatException here, because this branch has no blank
            // check.
            double tcost = currentOrderBean.getData().getOrder().getFee().getTip_fee() + Double.valueOf(other_amount);
            tvOrderAmount.setText(OrdersTools.getAmount(getContext(), String.valueOf(tcost)));
        }
    }

    /**
     * Sets the same waiting state that initViews sets for status 5 on the review path, and leaves
     * the amounts unchanged.
     */
    public void setWaitForPayment(){
        tvFail.setText(getString(R.string.waitingForPassengersToPay));
        btOtherAmount.setVisibility(View.GONE);//其他金额
        ibtClose.setVisibility(View.VISIBLE);
    }
}
