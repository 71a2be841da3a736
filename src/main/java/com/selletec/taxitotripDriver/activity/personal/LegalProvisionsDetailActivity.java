/*
 * Shows one legal document as HTML. initViews reads the int extra "tag" to choose the page title.
 * setRequest shows a loader and asks Request.getLawDetail for that tag, with this activity as the
 * callback. On success the "data" string is loaded into the WebView. On failure only the loader is
 * closed. toLoginActivity clears stored preferences and restarts at the login screen.
 */
package com.selletec.taxitotripDriver.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selletec.taxitotripDriver.R;
import com.selletec.taxitotripDriver.activity.BaseActivity;
import com.selletec.taxitotripDriver.activity.login.LoginActivity;
import com.selletec.taxitotripDriver.http.AsyncUtils;
import com.selletec.taxitotripDriver.http.Request;
import com.selletec.taxitotripDriver.server.ServiceKilledByAppStop;
import com.selletec.taxitotripDriver.tools.CommonApp;
import com.selletec.taxitotripDriver.tools.PrefUtils;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 法律条款
 */
public class LegalProvisionsDetailActivity extends BaseActivity implements AsyncUtils.AsyncCallback {


    @BindView(R.id.ibtBack)
    ImageButton ibtBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btRight)
    TextView btRight;
    @BindView(R.id.titleRelative)
    RelativeLayout titleRelative;

    @BindView(R.id.mail_open_html)
    WebView mailOpenHtml;
    /**
     * Stays 0 when there are no extras or no "tag" key, because Bundle.getInt defaults to 0. Then
     * no title is set and 0 is what setRequest sends.
     */
    private int tag;

    @Override
    protected void initViews() {
        //1:软件使用协议
        //2:网约车司机及转网用户协议
        //3:提车及取车协议
        //4:行车指南/禁酒令
        //5:隐私权政策
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Valid values are 1 to 5, matching the numbers LegalProvisionsActivity puts in; any
            // other value leaves the title unchanged.
            tag = extras.getInt("tag");
            switch (tag) {
                case 1:
                    setTitle(getString(R.string.tv_law_app));
                    break;
                case 2:
                    setTitle(getString(R.string.tv_law_share));
                    break;
                case 3:
                    setTitle(getString(R.string.tv_law_taxi));
                    break;
                case 4:
                    setTitle(getString(R.string.tv_law_guide));
                    break;
                case 5:
                    setTitle(getString(R.string.tv_law_private));
                    break;

            }
        }


    }


    @Override
    protected void setRequest() {
        // The loader shown here is closed in both success and fail, so every request path must end
        // in one of them.
        showLoading();
        Request.getLawDetail(this, tag, this);


    }

    @Override
    public void success(int requestCode, JSONObject object) {
        closeLoading();
        try {
            // The response is expected to have a boolean "code"; if it is missing or not a
            // boolean, getBoolean throws and the catch below swallows it, leaving the page blank.
            boolean code = object.getBoolean("code");
            if (code) {
                String data = object.getString("data");
                // An empty or missing document leaves the WebView untouched, with no message to
                // the user.
                if (!TextUtils.isEmpty(data)) {

                    Log.d("showPassageGuide  ", data);
                    // JavaScript is switched on before loading so that scripts inside the served
                    // HTML can run.
                    mailOpenHtml.getSettings().setJavaScriptEnabled(true);
                    // Loads the HTML string directly, with an empty base URL and history URL, so
                    // relative links inside the document have no base to resolve against.
                    mailOpenHtml.loadDataWithBaseURL("", data, "text/html", "UTF-8", "");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void toLoginActivity() {
        // Preferences are wiped first, then the background service is stopped, then login is
        // opened. Finally every open activity is closed, so back cannot return to a logged-out
        // screen.
        PrefUtils.removeAll();
        stopService(new Intent(getApplicationContext(), ServiceKilledByAppStop.class));
        startNewAct(LoginActivity.class);
        CommonApp.finishAllActivity();
    }

    @Override
    public void fail(int requestCode, int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        // The loader is dismissed, but no error is shown and nothing is retried, so the page stays
        // empty.
        closeLoading();


    }

    @OnClick({R.id.ibtBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtBack:
                // Back only finishes this screen and returns to the legal menu.
                finish();
                break;

        }
    }


    @Override
    protected int attachLayoutRes() {
        // Must contain the ids bound in LegalProvisionsDetailActivity_ViewBinding, including
        // mail_open_html for the WebView.
        return R.layout.act_legal_provisions_detail;
    }


}
