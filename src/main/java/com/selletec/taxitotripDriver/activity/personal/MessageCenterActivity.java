/*
 * Shows a paged list of messages with pull-to-refresh and load-more. mlist is the one list shared
 * with MessageCenterAdapter. A refresh resets page to 1 and empties the list. A load-more raises
 * page by one. Each success appends the returned items and redraws. A failed load-more moves page
 * back one. Opening the screen starts a refresh automatically through setRequest.
 */
package com.selletec.taxitotripDriver.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selletec.taxitotripDriver.R;
import com.selletec.taxitotripDriver.activity.BaseActivity;
import com.selletec.taxitotripDriver.activity.login.LoginActivity;
import com.selletec.taxitotripDriver.adapter.MessageCenterAdapter;
import com.selletec.taxitotripDriver.bean.MessageBean;
import com.selletec.taxitotripDriver.http.AsyncUtils;
import com.selletec.taxitotripDriver.http.Request;
import com.selletec.taxitotripDriver.server.ServiceKilledByAppStop;
import com.selletec.taxitotripDriver.tools.CommonApp;
import com.selletec.taxitotripDriver.tools.PrefUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 消息中心
 *
 */
public class MessageCenterActivity extends BaseActivity implements OnRefreshLoadmoreListener, AsyncUtils.AsyncCallback {

    @BindView(R.id.ibtBack)
    ImageButton ibtBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btRight)
    TextView btRight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SmartRefreshLayout swipeRefresh;
    private MessageCenterAdapter adapter;
    /**
     * The adapter holds this same list instance, so it must only be changed in place by clear and
     * addAll; assigning a new list would leave the adapter showing the old one.
     */
    private List<MessageBean.DataBean> mlist;
    /**
     * One-based page number of the last page requested; it must stay in step with how many pages
     * mlist holds.
     */
    private int page=1;

    @Override
    protected void initViews() {
        setTitle(getString(R.string.msg));
        mlist=new ArrayList<>();
        // Material-style pull header without the bezier wave, tinted with the app's blue colour.
        swipeRefresh.setRefreshHeader(new MaterialHeader(this).setShowBezierWave(false).setColorSchemeColors(getResources().getColor(R.color.blue)));
       recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter=new MessageCenterAdapter(this,mlist);
        recyclerView.setAdapter(adapter);
        swipeRefresh.setEnableLoadmore(true);
        swipeRefresh.setOnRefreshLoadmoreListener(this);

    }

    @Override
    protected void setRequest() {
    // autoRefresh triggers onRefresh, so the first load is page 1 through the same path as a
    // manual pull.
    swipeRefresh.autoRefresh();

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_message_center;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定此页
        ButterKnife.bind(this);

    }


    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The page is advanced before the request goes out, and fail takes it back.
        page=page+1;
        // For example, with page 1 loaded, load-more requests page 2, and a success appends its
        // items after page 1's.
        Request.getMessageList(this,page,this);

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The list is emptied and redrawn before the request, so the page-1 results appended in
        // success do not follow stale rows.
        page=1;
        mlist.clear();
        adapter.notifyDataSetChanged();
        Request.getMessageList(this,page,this);
    }

    @Override
    public void success(int requestCode, JSONObject response) {
        // Both indicators are stopped, since the same callback serves refresh and load-more.
        swipeRefresh.finishLoadmore();
        swipeRefresh.finishRefresh();
        // Only responses for request code 1044 are parsed; any other code just stops the
        // indicators.
        if (requestCode == 1044) {
            Gson gson = new Gson();
            Log.d("AYIT",response.toString());
            MessageBean messageBean = gson.fromJson(response.toString(), MessageBean.class);
            if (messageBean.isCode()) {
                List<MessageBean.DataBean> beanList = messageBean.getData();
                // Results are appended, not replaced; this is correct only because onRefresh
                // already cleared the list for page 1.
                mlist.addAll(beanList);
                adapter.notifyDataSetChanged();
                swipeRefresh.setEnableLoadmore(true);
                swipeRefresh.setVisibility(View.VISIBLE);
            } else {
                // When the server reports failure, the whole list area is hidden on page 1. On
                // later pages the rows already shown stay and only load-more is turned off. page
                // is not moved back in this branch.
                if (page == 1) {
                    swipeRefresh.setVisibility(View.GONE);
                }
                toastShow(messageBean.getMsg());
                swipeRefresh.setEnableLoadmore(false);
            }

        }
    }

    @Override
    public void toLoginActivity() {
        // Same logout sequence as the other screens: clear preferences, stop the service, open
        // login, then close all activities.
        PrefUtils.removeAll();
        stopService(new Intent(getApplicationContext(), ServiceKilledByAppStop.class));
        startNewAct(LoginActivity.class);
        CommonApp.finishAllActivity();


    }

    @Override
    public void fail(int requestCode, int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        // On failure the indicators are stopped and a failed load-more takes its page back. The
        // list and the load-more setting stay as they were.
        swipeRefresh.finishLoadmore();
        swipeRefresh.finishRefresh();
        // For example, a failed request for page 3 sets page back to 2, so the next load-more asks
        // for 3 again. A failed refresh keeps page at 1.
        if (page > 1) {
            page = page - 1;
        }
    }
}
