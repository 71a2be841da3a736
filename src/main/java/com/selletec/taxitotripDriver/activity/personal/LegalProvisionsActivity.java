/*
 * Shows a static menu of five legal documents. Tapping a row opens LegalProvisionsDetailActivity
 * with an int extra "tag" from 1 to 5 that picks the document, and the back button closes the
 * screen. The views and click routing come from LegalProvisionsActivity_ViewBinding. The layout
 * comes from attachLayoutRes.
 */
package com.selletec.taxitotripDriver.activity.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selletec.taxitotripDriver.R;
import com.selletec.taxitotripDriver.activity.BaseActivity;

/**
 * 法律条款
 */
public class LegalProvisionsActivity extends BaseActivity {


    @BindView(R.id.ibtBack)
    ImageButton ibtBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btRight)
    TextView btRight;
    @BindView(R.id.titleRelative)
    RelativeLayout titleRelative;
    @BindView(R.id.relativeSoftwareUseAgreement)
    RelativeLayout relativeSoftwareUseAgreement;
    @BindView(R.id.relativeSharedCarDriverTerms)
    RelativeLayout relativeSharedCarDriverTerms;
    @BindView(R.id.relativePersonalTaxiAndPolicy)
    RelativeLayout relativePersonalTaxiAndPolicy;
    @BindView(R.id.relativePersonalGuideAndPolicy)
    RelativeLayout relativePersonalGuideAndPolicy;
    @BindView(R.id.relativePersonalPrivacyAndPolicy)
    RelativeLayout relativePersonalPrivacyAndPolicy;

    @Override
    protected void initViews() {
        setTitle(getString(R.string.legalProvisions));
    }


    @Override
    protected void setRequest() {


    }



    /**
     * titleRelative is registered but has no case in the switch, so a tap on the title bar reaches
     * this method and does nothing.
     */
    @OnClick({R.id.ibtBack, R.id.titleRelative, R.id.relativePersonalTaxiAndPolicy, R.id.relativePersonalGuideAndPolicy, R.id.relativePersonalPrivacyAndPolicy, R.id.relativeSharedCarDriverTerms, R.id.relativeSoftwareUseAgreement})
    public void onViewClicked(View view) {
        // A fresh Bundle is built for each click; on the back button it is simply unused.
        Bundle bundle=new Bundle();

        switch (view.getId()) {
            case R.id.ibtBack:
                finish();

                break;
            case R.id.relativeSoftwareUseAgreement://软件使用协议
                // These numbers must match the cases in LegalProvisionsDetailActivity.initViews
                // and are passed on to Request.getLawDetail, so renumbering one changes both the
                // title and the document that loads.
                bundle.putInt("tag",1);
                startNewAct(LegalProvisionsDetailActivity.class,bundle);
                break;
            case R.id.relativeSharedCarDriverTerms://网约车司机协议
                bundle.putInt("tag",2);
                startNewAct(LegalProvisionsDetailActivity.class,bundle);
                break;
            case R.id.relativePersonalTaxiAndPolicy://提车取车协议
                bundle.putInt("tag",3);
                startNewAct(LegalProvisionsDetailActivity.class,bundle);
                break;
            case R.id.relativePersonalGuideAndPolicy://行车指南/禁酒令
                bundle.putInt("tag",4);
                startNewAct(LegalProvisionsDetailActivity.class,bundle);
                break;
            case R.id.relativePersonalPrivacyAndPolicy://隐私政策
                bundle.putInt("tag",5);
                startNewAct(LegalProvisionsDetailActivity.class,bundle);
                break;
        }
    }


    @Override
    protected int attachLayoutRes() {
        // Every id bound in LegalProvisionsActivity_ViewBinding must exist in this layout, or
        // binding throws when the screen opens.
        return R.layout.act_legal_provision;
    }


}
