/*
 * Shows the stored language as a checked box. On any tap of a box or its row, it stores the new
 * choice, applies it with PreferenceUtil.switchLanguage, finishes every activity and starts
 * MainActivity, so all screens are rebuilt in that language.
 */
package com.selletec.taxitotripDriver.activity.personal;

import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.selletec.taxitotripDriver.R;
import com.selletec.taxitotripDriver.activity.BaseActivity;
import com.selletec.taxitotripDriver.activity.main.MainActivity;
import com.selletec.taxitotripDriver.tools.CommonApp;
import com.selletec.taxitotripDriver.tools.PreferenceUtil;

/**
 * 语言设置: Chinese, English or Italian. The choice is stored and the screens are opened anew in it.
 */
public class LanguageSettingActivity extends BaseActivity {
    @BindView(R.id.checkboxItaly)
    CheckBox checkboxItaly;
    @BindView(R.id.checkboxEnglish)
    CheckBox checkboxEnglish;
    @BindView(R.id.checkboxChinese)
    CheckBox checkboxChinese;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_language_setting;
    }

    @Override
    protected void initViews() {
        setTitle(getString(R.string.languageSetting));
        setChecked(getLanguage());
    }

    @Override
    protected void setRequest() {

    }

    /**
     * Exactly one box is checked for the three known values; any other value leaves all three
     * unchecked.
     */
    private void setChecked(String language) {
        checkboxChinese.setChecked(language.equals("China"));
        checkboxEnglish.setChecked(language.equals("English"));
        checkboxItaly.setChecked(language.equals("Italy"));
    }

    @OnClick({R.id.checkboxItaly, R.id.checkboxEnglish, R.id.checkboxChinese, R.id.relativeItaly, R.id.relativeEnglish, R.id.relativeChinese})
    public void onViewClicked(View view) {
        String language;
        switch (view.getId()) {
            case R.id.checkboxItaly:
            case R.id.relativeItaly:
                language = "Italy";
                break;
            case R.id.checkboxEnglish:
            case R.id.relativeEnglish:
                language = "English";
                break;
            // Covers the Chinese box and row, the only remaining bound ids.
            default:
                language = "China";
                break;
        }
        setChecked(language);
        // Tapping the language already chosen still stores it and restarts the screens.
        PreferenceUtil.setString("en_it", "true");
        PreferenceUtil.setString("language", language);
        PreferenceUtil.switchLanguage(this, language);
        CommonApp.finishAllActivity();
        startNewAct(MainActivity.class);
    }
}
