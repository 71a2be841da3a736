/*
 * Launch screen that asks for a set of permissions and, once the request completes, waits two
 * seconds before opening MainActivity or LoginActivity and closing itself. Control runs from
 * initViews to setPermission, then onComplete, then time, then the timer task. The permission
 * answers are ignored, so the next screen opens whether or not they were granted. An error from
 * the request skips onComplete, so no timer starts and the screen stays. If the activity is not
 * the root of its task, it closes at once without asking anything.
 */
package com.selletec.taxitotripDriver.activity.login;

import android.Manifest;
import android.content.Intent;

import com.selletec.taxitotripDriver.R;
import com.selletec.taxitotripDriver.activity.BaseActivity;
import com.selletec.taxitotripDriver.activity.main.MainActivity;
import com.selletec.taxitotripDriver.http.AsyncUtils;
import com.selletec.taxitotripDriver.server.ServiceKilledByAppStop;
import com.selletec.taxitotripDriver.tools.CommonApp;
import com.selletec.taxitotripDriver.tools.PrefUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.Header;
import org.json.JSONObject;

public class WelcomeAct extends BaseActivity implements AsyncUtils.AsyncCallback {
    /**
     * Created only by time(). It stays null if the screen closed early or the permission request
     * ended in an error, which is why onDestroy checks it.
     */
    private Timer timer;

    @Override
    protected void setRequest() {

    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.act_welcome;
    }


    @Override
    protected void initViews() {
        if (!isTaskRoot()) { //不是任务栈的根Activity时直接结束
            finish();
            return;
        }
        setPermission();
    }

    private void setPermission() {
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.CALL_PHONE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.VIBRATE, Manifest.permission.CHANGE_CONFIGURATION)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        time();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    public void success(int type, JSONObject json) {

    }

    @Override
    public void fail(int requestCode, int statusCode, Header[] headers, Throwable throwable, JSONObject jsonObject) {

    }

    @Override
    public void toLoginActivity() {
        PrefUtils.removeAll();//清除Sp
        stopService(new Intent(getApplicationContext(), ServiceKilledByAppStop.class));
        startNewAct(LoginActivity.class);
        CommonApp.finishAllActivity();
    }

    private void time() {
        timer = new Timer();
        //延时后跳转主页或登录页
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // A saved driver id other than 0 together with a saved status of 1 opens
                // MainActivity. For example, id 12 with status 0, or id 0 with status 1, goes to
                // LoginActivity.
                if (PrefUtils.getDriverId() != 0 && PrefUtils.getInt("status") == 1) {
                    startNewAct(MainActivity.class);
                } else {
                    startNewAct(LoginActivity.class);
                }
                // Finishing removes this screen, so pressing back on the next screen does not
                // return here.
                finish();
            }
        };
        // Fires once, 2000 ms later, on the Timer's own thread rather than the main thread. Leaving
        // the screen first cancels it.
        timer.schedule(task, 2000L);
    }

}
