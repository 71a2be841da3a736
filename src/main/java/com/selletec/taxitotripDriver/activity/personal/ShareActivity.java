/*
 * Shows the driver's share QR code and lets the user share that image through Facebook, Twitter or
 * WeChat. setRequest requests the share data; success decodes the reply with Gson, keeps the image
 * URL in image and displays it, or toasts the server message. The Facebook path loads that URL as
 * a bitmap with Glide and hands it to a ShareDialog whose results come back through
 * callbackManager, so onActivityResult must forward to it. Twitter and WeChat pass the URL to
 * OnekeyShare instead.
 */
package com.selletec.taxitotripDriver.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;
import cn.sharesdk.twitter.Twitter;
import cn.sharesdk.wechat.friends.Wechat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.selletec.taxitotripDriver.R;
import com.selletec.taxitotripDriver.activity.BaseActivity;
import com.selletec.taxitotripDriver.activity.login.LoginActivity;
import com.selletec.taxitotripDriver.bean.ShareQRCodeBean;
import com.selletec.taxitotripDriver.http.AsyncUtils;
import com.selletec.taxitotripDriver.http.Request;
import com.selletec.taxitotripDriver.server.ServiceKilledByAppStop;
import com.selletec.taxitotripDriver.tools.CommonApp;
import com.selletec.taxitotripDriver.tools.PrefUtils;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.ShareMediaContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.widget.ShareDialog;
import com.google.gson.Gson;

import java.util.HashMap;

import org.apache.http.Header;
import org.json.JSONObject;

public class ShareActivity extends BaseActivity implements AsyncUtils.AsyncCallback {
    @BindView(R.id.imgQRCode)
    ImageView imgQRCode;
    /**
     * URL of the QR image; it is set only by a successful reply in success and is read by both
     * share paths, so it stays null until that reply arrives.
     */
    private String image;
    //Facebook
    private CallbackManager callbackManager;
    /**
     * Created once in initFacebook with its callback registered there; shareToFacebook reuses it
     * for every share.
     */
    private ShareDialog shareDialog;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_share;
    }

    @Override
    protected void initViews() {
        setTitle(getString(R.string.share));

        //Facebook
        FacebookSdk.setApplicationId("YOUR_FACEBOOK_APP_ID");
        // The SDK is initialised before initFacebook builds the CallbackManager and ShareDialog
        // that depend on it.
        FacebookSdk.sdkInitialize(this);

        initFacebook();
    }

    @Override
    protected void setRequest() {
        // The loading indicator shown here is closed in both success and fail.
        showLoading();
        Request.getShare(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Wires imgQRCode and the click handler on the three share rows through
        // ShareActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.linearFacebook, R.id.linearTwitter, R.id.linearWeChat})
    public void onViewClicked(View view) {
        // Twitter opens the edit page (showEditPage true) while WeChat shares silently; Facebook
        // uses its own SDK dialog rather than OnekeyShare.
        switch (view.getId()) {
            case R.id.linearFacebook:
                shareToFacebook();
                break;
            case R.id.linearTwitter:
                showShare(ShareActivity.this, Twitter.NAME, true);
                break;
            case R.id.linearWeChat:
                showShare(ShareActivity.this, Wechat.NAME, false);
                break;
        }
    }

    /**
     * Must run before any share or onActivityResult call, since both use callbackManager and
     * shareDialog. Each outcome is reported as a toast, and on error the toast shows the
     * exception's message.
     */
    private void initFacebook() {
        callbackManager = CallbackManager.Factory.create();
        shareDialog = new ShareDialog(this);

        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                Log.d("ShareBace", "ayit  callbackManager onSuccess");
                toastShow(getString(R.string.share_succ));
            }

            @Override
            public void onCancel() {
                Log.d("ShareBace", "ayit callbackManager  onCancel");
                toastShow(getString(R.string.share_cancel));
            }

            @Override
            public void onError(FacebookException error) {
                Log.d("ShareBace", "ayit callbackManagererror");
                toastShow(error.getMessage());
            }
        });
    }

    /**
     * The dialog opens only once Glide delivers the bitmap, so it appears after the download
     * rather than on the click itself. When canShow reports false, the click does nothing.
     */
    public void shareToFacebook() {

        if (ShareDialog.canShow(ShareLinkContent.class)) {
            Glide.with(this)
                    .asBitmap()
                    .load(image)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            Log.d("ShareBace", "AYIT  SHARE facebook onResourceReady   bitmap=  " + resource);

                            SharePhoto photo = new SharePhoto.Builder()
                                    .setBitmap(resource)
                                    .build();

                            // The photo is wrapped as media content with no text or link, and
                            // AUTOMATIC lets the SDK pick how the dialog is shown.
                            ShareMediaContent content = new ShareMediaContent.Builder()
                                    .addMedium(photo)
                                    .build();

                            shareDialog.show(content, ShareDialog.Mode.AUTOMATIC);
                        }
                    });

        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding, the callback registered in initFacebook would never receive the
        // share dialog's result.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void success(int tag, JSONObject jsonObject) {
        closeLoading();
        // Only replies tagged 1018 are handled; any other tag just closes the loading indicator.
        if (tag == 1018) {
            ShareQRCodeBean shareQRCodeBean = new Gson().fromJson(jsonObject.toString(), ShareQRCodeBean.class);
            // A false code means the server refused, so its msg is toasted and image keeps its
            // previous value.
            if (shareQRCodeBean.isCode()) {
                image=shareQRCodeBean.getData().getImg();
                imgDisplay(image, imgQRCode);
            } else {
                toastShow(shareQRCodeBean.getMsg());
            }
        }
    }

    @Override
    public void toLoginActivity() {
        // Clears all stored preferences and stops the background service before opening login,
        // then closes every open activity so none survives the logout.
        PrefUtils.removeAll();
        stopService(new Intent(getApplicationContext(), ServiceKilledByAppStop.class));
        startNewAct(LoginActivity.class);
        CommonApp.finishAllActivity();
    }

    @Override
    public void fail(int tag, int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        // A failed request only hides the loading indicator; no message is shown and image stays
        // unset.
        closeLoading();

    }

    /**
     * Shares the QR image URL, not a local bitmap. showEditPage is inverted into setSilent, so
     * true shows the edit page and false shares at once. A null platform skips setPlatform.
     */
    public void showShare(Context context, String platform, boolean showEditPage) {
        final OnekeyShare oks = new OnekeyShare();
        //是否显示编辑页面
        oks.setSilent(!showEditPage);

        if (platform != null) {
            oks.setPlatform(platform);
        }

        oks.setTheme(OnekeyShareTheme.CLASSIC);
        oks.setDialogMode(true);
        //授权时禁用SSO
        oks.disableSSOWhenAuthorize();
        //标题
        oks.setTitle(getString(R.string.app_name));
        //分享文本
        oks.setText("");
        //分享图片
        oks.setImageUrl(image);
        //站点
        oks.setSite(getString(R.string.app_name));
        oks.setVenueName("taxitotripDriver");
        // 分享回调
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                toastShow(getString(R.string.share_succ));
                Log.d("ShareBace", "onComplete: " + platform + "    i=" + i);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                toastShow(getString(R.string.share_fail));
                Log.d("ShareBace", "onError: " + platform + "     " + throwable.getMessage() + "     i=" + i);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                toastShow(getString(R.string.share_cancel));
                Log.d("ShareBace", "onCancel: " + platform);
            }
        });
        oks.show(context);
    }


}
