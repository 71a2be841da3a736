/*
 * Shows the registration-complete screen, whose OK button simply closes it.
 */
package com.selletec.taxitotripDriver.activity.login;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selletec.taxitotripDriver.R;
import com.selletec.taxitotripDriver.activity.BaseActivity;

public class RegisterSuccessActivity extends BaseActivity {
    @Override
    protected void setRequest() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_register_success;
    }

    @Override
    protected void initViews() {
        setTitle(getString(R.string.registerSuccess));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * RegisterFinishActivity finishes itself after starting this screen, so closing here does not
     * return to the upload form.
     */
    @OnClick(R.id.btOK)
    public void onViewClicked() {
        finish();
    }
}
