/*
 * Collects photos of a driver's identity and licence documents, uploads each one, and then asks
 * the server to finish registration. Tapping one of ten image slots records a slot number in
 * img_type, asks for camera and storage permission, and shows PictureDialog. The chosen picture
 * comes back in onActivityResult and is uploaded under that slot number. The upload reply in
 * success stores the returned URL in that slot's field and displays it, so img_type is shared
 * state that must not change between picking and the reply. Submitting needs the first six slots
 * filled, and a successful reply opens RegisterSuccessActivity and closes this screen.
 */
package com.selletec.taxitotripDriver.activity.login;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selletec.taxitotripDriver.R;
import com.selletec.taxitotripDriver.activity.BaseActivity;
import com.selletec.taxitotripDriver.bean.BaseBean;
import com.selletec.taxitotripDriver.bean.UploadImgBean;
import com.selletec.taxitotripDriver.http.AsyncUtils;
import com.selletec.taxitotripDriver.http.Request;
import com.selletec.taxitotripDriver.server.ServiceKilledByAppStop;
import com.selletec.taxitotripDriver.tools.CommonApp;
import com.selletec.taxitotripDriver.tools.PictureDialog;
import com.selletec.taxitotripDriver.tools.PrefUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

public class RegisterFinishActivity extends BaseActivity implements AsyncUtils.AsyncCallback {
    @BindView(R.id.imgIDPositive)
    ImageView imgIDPositive;
    @BindView(R.id.imgIDNegative)
    ImageView imgIDNegative;
    @BindView(R.id.imgDriverLicensePositive)
    ImageView imgDriverLicensePositive;
    @BindView(R.id.imgDriverLicenseNegative)
    ImageView imgDriverLicenseNegative;
    @BindView(R.id.imgDrivingLicensePositive)
    ImageView imgDrivingLicensePositive;
    @BindView(R.id.imgDrivingLicenseNegative)
    ImageView imgDrivingLicenseNegative;
    @BindView(R.id.imgQualificationPositive)
    ImageView imgQualificationPositive;
    @BindView(R.id.imgQualificationNegative)
    ImageView imgQualificationNegative;
    @BindView(R.id.imgOtherWorkProofPositive)
    ImageView imgOtherWorkProofPositive;
    @BindView(R.id.imgOtherWorkProofNegative)
    ImageView imgOtherWorkProofNegative;
    @BindView(R.id.editJobNumber)
    EditText editJobNumber;
    @BindView(R.id.btSubmit)
    Button btSubmit;

    /**
     * Each field holds the URL the server returned for one slot and stays null until that slot's
     * upload succeeds. submit tests only the first six for null, so the last four are optional.
     */
    private String IDPositive;
    private String IDNegative;
    private String DriverLicensePositive;
    private String DriverLicenseNegative;
    private String DrivingLicensePositive;
    private String DrivingLicenseNegative;
    private String QualificationPositive;
    private String QualificationNegative;
    private String OtherWorkProofPositive;
    private String OtherWorkProofNegative;

    /**
     * Set when onNext in setPermission reports a refusal. onStart reads it to dismiss myDialog and
     * ask again once the screen is visible again.
     */
    private boolean isShow = false;

    @Override
    protected void setRequest() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_register_finish;
    }

    @Override
    protected void initViews() {
        setTitle(getString(R.string.documentUpload));

        // Submission is wired here by hand, while the ten image taps come through the @OnClick
        // binding on onViewClicked.
        btSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches onViewClicked to the ten image views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The flag is cleared before the retry, so each return to the screen asks once; another
        // refusal sets it again.
        if (isShow) {
            myDialog.dismiss();
            isShow = false;
            setPermission();
        }
    }

    /**
     * Slot number, 3 to 12, of the image last tapped, starting at 0. onActivityResult uses it to
     * tag the upload, and success uses it to pick which field receives the URL.
     */
    private int img_type;

    @OnClick({R.id.imgIDPositive, R.id.imgIDNegative, R.id.imgDriverLicensePositive, R.id.imgDriverLicenseNegative,
            R.id.imgDrivingLicensePositive, R.id.imgDrivingLicenseNegative, R.id.imgQualificationPositive,
            R.id.imgQualificationNegative, R.id.imgOtherWorkProofPositive, R.id.imgOtherWorkProofNegative})
    public void onViewClicked(View view) {
        // Example: tapping imgDrivingLicenseNegative sets 8, the upload is sent with 8, and case 8
        // in success fills DrivingLicenseNegative. An id not listed keeps the previous number.
        switch (view.getId()) {
            case R.id.imgIDPositive:
                img_type = 3;
                break;
            case R.id.imgIDNegative:
                img_type = 4;
                break;
            case R.id.imgDriverLicensePositive:
                img_type = 5;
                break;
            case R.id.imgDriverLicenseNegative:
                img_type = 6;
                break;
            case R.id.imgDrivingLicensePositive:
                img_type = 7;
                break;
            case R.id.imgDrivingLicenseNegative:
                img_type = 8;
                break;
            case R.id.imgQualificationPositive:
                img_type = 9;
                break;
            case R.id.imgQualificationNegative:
                img_type = 10;
                break;
            case R.id.imgOtherWorkProofPositive:
                img_type = 11;
                break;
            case R.id.imgOtherWorkProofNegative:
                img_type = 12;
                break;
            default:
                break;
        }
        // Runs on every tap, even when the slot already has an image; picking again overwrites
        // that slot's URL.
        setPermission();
    }

    private void submit() {
        // Only the ID, driver licence and driving licence fronts and backs are required;
        // qualification and other work proof may stay null.
        if (IDPositive == null || IDNegative == null || DriverLicensePositive == null || DriverLicenseNegative == null
                || DrivingLicensePositive == null || DrivingLicenseNegative == null) {
            toastShow(getString(R.string.pleaseDocumentUpload));
        } else {
            // The job number is sent as typed, possibly empty, and is the only value passed with
            // this request.
            String jobNumber = editJobNumber.getText().toString();
            showLoading();
            Request.setRegisterFinish(this, jobNumber, this);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code falls through without uploading.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureDialog.CHOOSE_REQUEST://图片选择返回
                    if (data == null) {
                        return;
                    }
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Uses only the first selected item, and its compressed path, as the file to
                    // upload.
                    File file = new File(selectList.get(0).getCompressPath());
                    // The loading state stays up until success or fail closes it.
                    showLoading();
                    Request.setUploadImg(this, file, img_type, this);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void success(int code, JSONObject json) {
        closeLoading();
        switch (code) {
            case 1003://注册完成
                // The reply's code flag decides the outcome. On false the server message is shown
                // and the user stays here to try again.
                BaseBean baseBean = new Gson().fromJson(json.toString(), BaseBean.class);
                if (baseBean.isCode()) {
                    startNewAct(RegisterSuccessActivity.class);
                    finish();
                } else {
                    toastShow(baseBean.getMsg());
                }
                break;
            case 1005://上传图片
                // The URL is stored by the current img_type, not by anything in the response. A
                // code outside 3 to 12 stores nothing. A refused upload shows the server message.
                UploadImgBean imgBean = new Gson().fromJson(json.toString(), UploadImgBean.class);
                if (!imgBean.isCode()) {
                    toastShow(imgBean.getMsg());
                    break;
                }
                switch (img_type) {
                    case 3://证件正面
                        IDPositive = imgBean.getData().getImg_url();
                        imgDisplay(IDPositive, imgIDPositive);
                        break;
                    case 4://证件反面
                        IDNegative = imgBean.getData().getImg_url();
                        imgDisplay(IDNegative, imgIDNegative);
                        break;
                    case 5://驾驶证正面
                        DriverLicensePositive = imgBean.getData().getImg_url();
                        imgDisplay(DriverLicensePositive, imgDriverLicensePositive);
                        break;
                    case 6://驾驶证反面
                        DriverLicenseNegative = imgBean.getData().getImg_url();
                        imgDisplay(DriverLicenseNegative, imgDriverLicenseNegative);
                        break;
                    case 7://行驶证正面
                        DrivingLicensePositive = imgBean.getData().getImg_url();
                        imgDisplay(DrivingLicensePositive, imgDrivingLicensePositive);
                        break;
                    case 8://行驶证反面
                        DrivingLicenseNegative = imgBean.getData().getImg_url();
                        imgDisplay(DrivingLicenseNegative, imgDrivingLicenseNegative);
                        break;
                    case 9://资格证正面
                        QualificationPositive = imgBean.getData().getImg_url();
                        imgDisplay(QualificationPositive, imgQualificationPositive);
                        break;
                    case 10://资格证反面
                        QualificationNegative = imgBean.getData().getImg_url();
                        imgDisplay(QualificationNegative, imgQualificationNegative);
                        break;
                    case 11://其他工作证明正面
                        OtherWorkProofPositive = imgBean.getData().getImg_url();
                        imgDisplay(OtherWorkProofPositive, imgOtherWorkProofPositive);
                        break;
                    case 12://其他工作证明反面
                        OtherWorkProofNegative = imgBean.getData().getImg_url();
                        imgDisplay(OtherWorkProofNegative, imgOtherWorkProofNegative);
                        break;
                }
                break;
        }
    }

    @Override
    public void fail(int requestCode, int statusCode, Header[] headers, Throwable throwable, JSONObject jsonObject) {
        // A failed request only hides the loading state: no message is shown and stored URLs are
        // untouched, so the user can tap or submit again.
        closeLoading();
    }

    private void setPermission() {
        // Both permissions are requested together, and the picker is shown only when onNext
        // reports true.
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean s) {
                        if (s) {
                            PictureDialog dialog = new PictureDialog(RegisterFinishActivity.this);
                            dialog.show();
                        } else {
                            isShow = true;
                            showPermission(getString(R.string.open_camera));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error shows the same prompt but leaves isShow false, so onStart will
                        // not repeat the request.
                        showPermission(getString(R.string.open_camera));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void toLoginActivity() {
        // Clears all saved preferences and stops ServiceKilledByAppStop before opening
        // LoginActivity, then closes the open activities through CommonApp.
        PrefUtils.removeAll();//清除Sp
        stopService(new Intent(getApplicationContext(), ServiceKilledByAppStop.class));
        startNewAct(LoginActivity.class);
        CommonApp.finishAllActivity();
    }
}
