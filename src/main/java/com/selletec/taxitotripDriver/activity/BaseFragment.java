/*
 * Fragment counterpart of BaseActivity. onCreateView inflates attachLayoutRes without attaching it
 * to the container. onActivityCreated then binds views against getView, creates the loading dialog
 * and MyDialog, and calls initViews and setRequest in that order. Unlike the activity, it locks no
 * orientation, switches no language and does not register with CommonApp. The extra helpers read
 * the host activity's intent, and the finishing startNewAct variants finish the host activity.
 */
package com.selletec.taxitotripDriver.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDailog;
import com.selletec.taxitotripDriver.R;
import com.selletec.taxitotripDriver.tools.MyDialog;
import com.selletec.taxitotripDriver.tools.PrefUtils;
import com.squareup.picasso.Picasso;

public abstract class BaseFragment extends Fragment {
    public LoadingDailog mLoadingDialog;
    public MyDialog myDialog;

    protected abstract int attachLayoutRes();

    protected abstract void initViews();

    protected abstract void setRequest();

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing true would add it twice.
        return inflater.inflate(attachLayoutRes(), container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        PrefUtils.init(getContext(), getContext().getPackageName());
        // getView is non-null here because onCreateView has already returned the inflated layout.
        ButterKnife.bind(this, getView());
        if (this.mLoadingDialog == null) {
            this.mLoadingDialog = new LoadingDailog.Builder(getContext()).setMessage(getString(R.string.loading)).setCancelable(true).setCancelOutside(false).create();
        }
        if (this.myDialog == null) {
            // MyDialog takes the host activity, while the loading dialog is built from getContext.
            this.myDialog = new MyDialog(getActivity());
        }
        initViews();
        setRequest();
    }

    /**
     * Same prompt as BaseActivity.takePhone. The dialer is started through the fragment, which
     * needs the fragment to be attached to its host.
     */
    public void takePhone(final String phone) {
        this.myDialog.setContext(getString(R.string.call) + phone, getString(R.string.cancel), getString(R.string.ok), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                // DIAL only pre-fills the dialer.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                BaseFragment.this.startActivity(intent);
                BaseFragment.this.myDialog.dismiss();
            }
        });
        this.myDialog.show();
    }

    public void showLoading() {
        this.mLoadingDialog.show();
    }

    public void closeLoading() {
        this.mLoadingDialog.dismiss();
    }

    /**
     * Falls back to R.drawable.pic for a null url, an empty url or the literal text "null".
     */
    public void imgDisplay(String url, ImageView view) {
        if (url != null && !url.equals("") && !url.equals("null")) {
            Picasso.with(getContext()).load(url).placeholder(R.drawable.pic).error(R.drawable.pic).fit().centerCrop().into(view);
        } else {
            Picasso.with(getContext()).load(R.drawable.pic).fit().placeholder(R.drawable.pic).error(R.drawable.pic).centerCrop().into(view);
        }
    }

    /**
     * Reads the host activity's launch intent, not the fragment's arguments, so extras must be
     * placed on the activity's intent.
     */
    public String getIntentStringValue(String INTENT_ID) {
        return getActivity().getIntent().hasExtra(INTENT_ID) ? getActivity().getIntent().getStringExtra(INTENT_ID) : "";
    }

    public int getIntentIntValue(String INTENT_ID) {
        return getActivity().getIntent().hasExtra(INTENT_ID) ? getActivity().getIntent().getIntExtra(INTENT_ID, 0) : 0;
    }

    public void setSelection(EditText etName) {
        etName.setSelection(etName.getText().toString().length());
    }

    public void toastShow(EditText editText) {
        // getHint must be non-null, or toString throws.
        Toast.makeText(getContext(), editText.getHint().toString(), Toast.LENGTH_SHORT).show();
    }

    public void toastShow(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public void startNewAct(Class<?> to) {
        startNewAct(to, null);
    }

    /**
     * With isFinish true, the whole host activity finishes, taking this fragment with it.
     */
    public void startNewAct(Class<?> to, boolean isFinish) {
        startNewAct(to, null);
        if (isFinish) {
            getActivity().finish();
        }
    }

    public void startNewAct(Class<?> to, Bundle params) {
        Intent intent = new Intent();
        intent.setClass(getContext(), to);
        if (params != null) {
            intent.putExtras(params);
        }
        startActivity(intent);
    }

    public void startNewAct(Class<?> to, Bundle params, boolean isFinish) {
        Intent intent = new Intent();
        intent.setClass(getContext(), to);
        if (params != null) {
            intent.putExtras(params);
        }
        startActivity(intent);
        if (isFinish) {
            getActivity().finish();
        }
    }

    /**
     * Calling startActivityForResult through the fragment sends the result to this fragment's
     * onActivityResult, under request code code.
     */
    public void startNewAct(Class<?> to, Bundle params, int code) {
        Intent intent = new Intent();
        intent.setClass(getContext(), to);
        if (params != null) {
            intent.putExtras(params);
        }
        startActivityForResult(intent, code);
    }
}
