/*
 * Shows the driver the closing screen of a finished order, built from an order-detail JSON string
 * passed in through newInstance. initViews parses that string once into MyOrdersDetailsBean, shows
 * the total cost with a cash or account label, and keeps order_id and orderType for the click
 * handler. onCreateView binds the view fields after the base class has created the view, and
 * onDestroyView releases them, so the fields are valid only between those two calls. A tap on
 * close goes to the host through OnFragmentInteractionListener, while the detail link starts one
 * of two activities, chosen by order type.
 */
package com.selletec.taxitotripDriver.activity.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.selletec.taxitotripDriver.activity.personal.AmountDetailActivity;
import com.selletec.taxitotripDriver.activity.personal.DirOrderAmountDetailActivity;
import com.selletec.taxitotripDriver.bean.MyOrdersDetailsBean;
import com.selletec.taxitotripDriver.tools.OrdersTools;
import com.google.gson.Gson;

/**
 * 完成订单支付
 * 司机端
 */

public class OrdersFinishFragment extends BaseFragment {

    @BindView(R.id.tvAccountAmount)
    TextView tvAccountAmount;
    @BindView(R.id.ibtClose)
    ImageButton ibtClose;
    @BindView(R.id.tvSeeAmount)
    TextView tvSeeAmount;
    /**
     * Handle returned by ButterKnife.bind; unbind may run only once, and a second call throws
     * IllegalStateException.
     */
    Unbinder unbinder;

    private String type;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.tvFinish)
    TextView tvFinish;
    @BindView(R.id.include_orders_finish)
    LinearLayout includeOrdersFinish;
    /**
     * Copied from the parsed bean in initViews and used only when orderType is 3, as the sole
     * extra passed to DirOrderAmountDetailActivity.
     */
    private int order_id;
    private int orderType;
    /**
     * Raw JSON kept as given, so it can be forwarded unchanged to AmountDetailActivity.
     */
    private String message;

    public static OrdersFinishFragment newInstance(String message) {
        Bundle args = new Bundle();
        args.putString("message", message);
        OrdersFinishFragment fragment = new OrdersFinishFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_orders_finish;
    }

    @Override
    protected void setRequest() {

    }

    @Override
    protected void initViews() {
        // Arguments must hold the "message" key set by newInstance; a fragment built another way
        // has no arguments, and this line throws NullPointerException.
        message = getArguments().getString("message");
        MyOrdersDetailsBean bean = new Gson().fromJson(message, MyOrdersDetailsBean.class);
        order_id = bean.getData().getOrder_id();
        orderType = bean.getData().getOrder_type();

        /**支付方式，1现金，其他为账户收款*/
        if (bean.getData().getPay_method() == 1) {
            tvAccountAmount.setText(getString(R.string.cash) + OrdersTools.getAmount(getContext(), String.valueOf(bean.getData().getFee().getTotal_cost())));
        } else {
            tvAccountAmount.setText(getString(R.string.accountedFor) + OrdersTools.getAmount(getContext(), String.valueOf(bean.getData().getFee().getTotal_cost())));
        }

        // Order type 3 gets a blue header background with white text; other types keep the
        // layout's default look.
        if (bean.getData().getOrder_type() == 3) {
            relativeLayout.setBackgroundResource(R.drawable.bg_main_above_blue);
            tvFinish.setTextColor(getContext().getResources().getColor(R.color.white));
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

    @OnClick({R.id.ibtClose, R.id.tvSeeAmount})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtClose://关闭
                // The listener must be set through setOnFragmentInteractionListener before any
                // tap, because it is used without a null check.
                onFragmentInteractionListener.onBack();
                break;
            case R.id.tvSeeAmount://查看收款金额详情
                Bundle bundle = new Bundle();
                // Example: orderType 1 sends the whole JSON to AmountDetailActivity, while
                // orderType 3 sends only the integer order_id to DirOrderAmountDetailActivity.
                if (orderType != 3) {
                    bundle.putString("message", message);
                    startNewAct(AmountDetailActivity.class, bundle);
                } else {
                    bundle.putInt("order_id", order_id);
                    startNewAct(DirOrderAmountDetailActivity.class, bundle);
                }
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
    }
}
