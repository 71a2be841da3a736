/*
 * Common base for the app's screens. onCreate locks portrait orientation and inflates the subclass
 * layout from attachLayoutRes, then binds views with ButterKnife and registers the activity with
 * CommonApp. It then builds the loading dialog, MyDialog and RxPermissions, applies the chosen
 * language, and calls initViews and setRequest last, in that order. The title, image, extra,
 * navigation, toast and dialog helpers use the views and dialogs set up there, so they work only
 * after onCreate has run. One MyDialog instance serves the phone, permission, notification and GPS
 * prompts; each calls setContext on it before show.
 */
package com.selletec.taxitotripDriver.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDailog;
import com.selletec.taxitotripDriver.R;
import com.selletec.taxitotripDriver.tools.CommonApp;
import com.selletec.taxitotripDriver.tools.MyDialog;
import com.selletec.taxitotripDriver.tools.NotificationUtil;
import com.selletec.taxitotripDriver.tools.PrefUtils;
import com.selletec.taxitotripDriver.tools.PreferenceUtil;
import com.jaeger.library.StatusBarUtil;
import com.squareup.picasso.Picasso;
import com.tbruyelle.rxpermissions2.RxPermissions;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Request code that openGPS passes to startActivityForResult, so a subclass's onActivityResult
     * can tell a return from the location settings screen.
     */
    public int GPS_REQUEST_CODE = 10;
    public LoadingDailog mLoadingDialog;
    public MyDialog myDialog;
    public RxPermissions rxPermissions;

    /**
     * Layout id given to setContentView before ButterKnife.bind, so the views a subclass binds
     * must exist in this layout.
     */
    protected abstract int attachLayoutRes();

    /**
     * Called after views are bound, dialogs exist and the language is applied, and always before
     * setRequest.
     */
    protected abstract void initViews();

    protected abstract void setRequest();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every screen is locked to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        PrefUtils.init(getApplicationContext(), getPackageName());
        setContentView(attachLayoutRes());
        // Must follow setContentView, because binding looks the views up in the layout that was
        // just inflated.
        ButterKnife.bind(this);
        CommonApp.getInstance().addActivity(this);
        StatusBarUtil.setTransparent(this);
        // The null checks keep a dialog already created on this instance; each new activity
        // instance builds its own dialogs bound to itself.
        if (this.mLoadingDialog == null) {
            this.mLoadingDialog = new LoadingDailog.Builder(this).setMessage(getString(R.string.loading)).setCancelable(true).setCancelOutside(false).create();
        }
        if (this.myDialog == null) {
            this.myDialog = new MyDialog(this);
        }
        if (this.rxPermissions == null) {
            this.rxPermissions = new RxPermissions(this);
        }
        PreferenceUtil.init(this);
        // When the stored "en_it" flag is the string "true", the stored language is applied, with
        // "zh" if none is stored. Otherwise PreferenceUtil.isLanguage picks the language from this
        // context.
        if (PreferenceUtil.getString("en_it", "").equals("true")) {
            PreferenceUtil.switchLanguage(this, PreferenceUtil.getString("language", "zh"));
        } else {
            PreferenceUtil.switchLanguage(this, PreferenceUtil.isLanguage(this));
        }
        // The subclass hooks run last, so they can already call showLoading, takePhone or the
        // other dialog helpers.
        initViews();
        setRequest();
    }

    /**
     * Shows the call text with the number appended. Only the OK button gets a listener here; it
     * opens the dialer and then dismisses the dialog.
     */
    public void takePhone(final String phone) {
        this.myDialog.setContext(getString(R.string.call) + phone, getString(R.string.cancel), getString(R.string.ok), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                // ACTION_DIAL only opens the dialer with the number filled in and places no call.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                BaseActivity.this.startActivity(intent);
                BaseActivity.this.myDialog.dismiss();
            }
        });
        this.myDialog.show();
    }

    /**
     * Returns "China", "English" or "Italy" when an explicit choice is stored. Any other stored
     * value gives "". Without an explicit choice, the result is whatever PreferenceUtil.isZh
     * returns.
     */
    public String getLanguage() {
        String language = "";
        if (PreferenceUtil.getString("en_it", "").equals("true")) {
            if (PreferenceUtil.getString("language", "").equals("China")) {
                language = "China";
            } else if (PreferenceUtil.getString("language", "").equals("English")) {
                language = "English";
            } else if (PreferenceUtil.getString("language", "").equals("Italy")) {
                language = "Italy";
            }
        } else {
            language = PreferenceUtil.isZh(this);
        }
        return language;
    }

    /**
     * mLoadingDialog is created in onCreate, so calling this earlier throws a
     * NullPointerException.
     */
    public void showLoading() {
        this.mLoadingDialog.show();
    }

    public void closeLoading() {
        this.mLoadingDialog.dismiss();
    }

    /**
     * Needs ibtBack and tvTitle in the layout. When isFinish is false the back button is hidden;
     * when true, tapping it finishes the screen.
     */
    public void setTitle(boolean isFinish, String title) {
        ImageButton ibtBack = findViewById(R.id.ibtBack);
        TextView tvTitle = findViewById(R.id.tvTitle);
        if (isFinish) {
            ibtBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseActivity.this.finish();
                }
            });
        } else {
            ibtBack.setVisibility(View.GONE);
        }
        tvTitle.setText(title);
    }

    /**
     * Same as setTitle(true, title): the back button stays visible and finishes the screen when
     * tapped.
     */
    public void setTitle(String title) {
        ImageButton ibtBack = findViewById(R.id.ibtBack);
        TextView tvTitle = findViewById(R.id.tvTitle);
        ibtBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseActivity.this.finish();
            }
        });
        tvTitle.setText(title);
    }

    /**
     * Uses icon as the back button's background. The attached listener has an empty body, so
     * tapping the button does not close the screen.
     */
    public void setTitle(int icon, String title) {
        ImageButton ibtBack = findViewById(R.id.ibtBack);
        TextView tvTitle = findViewById(R.id.tvTitle);
        ibtBack.setBackgroundResource(icon);
        ibtBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        tvTitle.setText(title);
    }

    /**
     * Needs a TextView with id btRight in the current layout; otherwise findViewById returns null
     * and setText throws.
     */
    public void setRight(String text, View.OnClickListener onClickListener) {
        TextView btRight = findViewById(R.id.btRight);
        btRight.setText(text);
        btRight.setOnClickListener(onClickListener);
    }

    /**
     * A null url, an empty url or the literal text "null" loads rid instead of the url. rid is
     * also the placeholder and error image, and both paths fit and center-crop the image to the
     * view's size.
     */
    public void imgDisplay(String url, int rid, ImageView view) {
        if (url != null && !url.equals("") && !url.equals("null")) {
            Picasso.with(this).load(url).placeholder(rid).error(rid).fit().centerCrop().into(view);
        } else {
            Picasso.with(this).load(rid).fit().placeholder(rid).error(rid).centerCrop().into(view);
        }
    }

    /**
     * Same rules as the overload above, with home_logo_bg as the fallback, placeholder and error
     * image.
     */
    public void imgDisplay(String url, ImageView view) {
        if (url != null && !url.equals("") && !url.equals("null")) {
            Picasso.with(this).load(url).placeholder(R.drawable.home_logo_bg).error(R.drawable.home_logo_bg).fit().centerCrop().into(view);
        } else {
            Picasso.with(this).load(R.drawable.home_logo_bg).fit().placeholder(R.drawable.home_logo_bg).error(R.drawable.home_logo_bg).centerCrop().into(view);
        }
    }

    /**
     * Same url checks as imgDisplay, with avatar_driver as the fallback for driver photos.
     */
    public void avatarDisplay(String url, ImageView view) {
        if (url != null && !url.equals("") && !url.equals("null")) {
            Picasso.with(this).load(url).placeholder(R.drawable.avatar_driver).error(R.drawable.avatar_driver).fit().centerCrop().into(view);
        } else {
            Picasso.with(this).load(R.drawable.avatar_driver).fit().placeholder(R.drawable.avatar_driver).error(R.drawable.avatar_driver).centerCrop().into(view);
        }
    }

    /**
     * Same url checks as imgDisplay, with avatar_passengers as the fallback.
     */
    public void passengersAvatarLoading(String url, ImageView view) {
        if (url != null && !url.equals("") && !url.equals("null")) {
            Picasso.with(this).load(url).placeholder(R.drawable.avatar_passengers).error(R.drawable.avatar_passengers).fit().centerCrop().into(view);
        } else {
            Picasso.with(this).load(R.drawable.avatar_passengers).fit().placeholder(R.drawable.avatar_passengers).error(R.drawable.avatar_passengers).centerCrop().into(view);
        }
    }

    /**
     * A missing extra gives "". An extra that is present but holds null still returns null, so
     * callers can't assume a non-null result.
     */
    public String getIntentStringValue(String INTENT_ID) {
        return getIntent().hasExtra(INTENT_ID) ? getIntent().getStringExtra(INTENT_ID) : "";
    }

    /**
     * A missing extra gives 0, the same as getIntExtra's own default, so a stored 0 and an absent
     * extra look alike.
     */
    public int getIntentIntValue(String INTENT_ID) {
        return getIntent().hasExtra(INTENT_ID) ? getIntent().getIntExtra(INTENT_ID, 0) : 0;
    }

    public void setSelection(EditText etName) {
        // Places the cursor after the last character, e.g. at index 5 for "hello".
        etName.setSelection(etName.getText().toString().length());
    }

    public void toastShow(EditText editText) {
        // The EditText must have a hint set, because getHint() returns null otherwise.
        Toast.makeText(this, editText.getHint().toString(), Toast.LENGTH_SHORT).show();
    }

    public void toastShow(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Passes null as the Bundle, so the two-argument Bundle overload adds no extras.
     */
    public void startNewAct(Class<?> to) {
        startNewAct(to, null);
    }

    /**
     * Starts the next screen first and only then finishes this one, when isFinish is true.
     */
    public void startNewAct(Class<?> to, boolean isFinish) {
        startNewAct(to, null);
        if (isFinish) {
            finish();
        }
    }

    public void startNewAct(Class<?> to, Bundle params) {
        Intent intent = new Intent();
        intent.setClass(this, to);
        if (params != null) {
            intent.putExtras(params);
        }
        startActivity(intent);
    }

    public void startNewAct(Class<?> to, Bundle params, boolean isFinish) {
        Intent intent = new Intent();
        intent.setClass(this, to);
        if (params != null) {
            intent.putExtras(params);
        }
        startActivity(intent);
        if (isFinish) {
            finish();
        }
    }

    /**
     * The result comes back to this activity's onActivityResult under the given request code.
     */
    public void startNewAct(Class<?> to, Bundle params, int code) {
        Intent intent = new Intent();
        intent.setClass(this, to);
        if (params != null) {
            intent.putExtras(params);
        }
        startActivityForResult(intent, code);
    }

    /**
     * Called only for touches that no view consumed. When a view has focus, it asks to hide the
     * keyboard and returns that call's result in place of the default handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCurrentFocus() != null) {
            return ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View v;
        // Checked on ACTION_DOWN only, so once per press. The event is always passed on
        // afterwards.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && isShouldHideKeyboard(v = getCurrentFocus(), ev)) {
            // v is the focused view assigned in the condition; isShouldHideKeyboard has already
            // checked that it is a non-null EditText.
            hideKeyboard(v.getWindowToken());
        }
        return super.dispatchTouchEvent(ev);
    }

    // True when the focused view is an EditText and the touch falls outside its bounds
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            // Example: an EditText at (20, 100) sized 300x50 covers x from 20 to 320 and y from
            // 100 to 150. A tap at (200, 160) is outside, so the result is true. The comparisons
            // are strict, so a tap exactly on an edge also counts as outside.
            return !(event.getX() > left && event.getX() < v.getWidth() + left && event.getY() > top && event.getY() < v.getHeight() + top);
        }
        return false;
    }

    private void hideKeyboard(IBinder token) {
        // getWindowToken is null for a view not attached to a window; in that case the call is
        // skipped.
        if (token != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Matches by index, so both arrays must be parallel. The first entry with a matching name
     * decides. A name that is not listed gives false.
     */
    public static boolean isPermissionGranted(String[] grantPermissions, int[] grantResults, String permission) {
        // Example: names [CAMERA, LOCATION] with results [GRANTED, DENIED], checked for LOCATION,
        // stop at index 1 and return false.
        for (int i = 0; i < grantPermissions.length; i++) {
            if (permission.equals(grantPermissions[i])) {
                return grantResults[i] == PackageManager.PERMISSION_GRANTED;
            }
        }
        return false;
    }

    /**
     * The settings listener opens this app's details page and does not dismiss the dialog. show is
     * skipped when MyDialog is already showing.
     */
    public void showPermission(String info) {
        this.myDialog.setContext(info, getString(R.string.setting), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseActivity.this.getAppDetailSettingIntent();
            }
        });
        if (!this.myDialog.isShowing()) {
            this.myDialog.show();
        }
    }

    public void getAppDetailSettingIntent() {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The two branches cover every API level. From API 9 the app's details screen opens
        // through a "package:" URI; at API 8 and below the Settings InstalledAppDetails component
        // is named directly, with the package passed as an extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        startActivity(localIntent);
    }

    /**
     * The settings listener hands off to NotificationUtil with the application context, then
     * dismisses the dialog.
     */
    public void openNotification() {
        this.myDialog.setContext(getString(R.string.open_notification), getString(R.string.setting), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NotificationUtil.openNotification(BaseActivity.this.getApplicationContext());
                BaseActivity.this.myDialog.dismiss();
            }
        });
        if (!this.myDialog.isShowing()) {
            this.myDialog.show();
        }
    }

    /**
     * Checks only the GPS provider, so it returns false even when network location is on.
     */
    public boolean checkGPSIsOpen() {
        return ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * The location settings screen is started for a result with GPS_REQUEST_CODE, so a subclass
     * can call checkGPSIsOpen again when the user returns.
     */
    public void openGPS() {
        this.myDialog.setContext(getString(R.string.open_gps), getString(R.string.setting), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                BaseActivity.this.startActivityForResult(intent, BaseActivity.this.GPS_REQUEST_CODE);
                BaseActivity.this.myDialog.dismiss();
            }
        });
        if (!this.myDialog.isShowing()) {
            this.myDialog.show();
        }
    }
}
