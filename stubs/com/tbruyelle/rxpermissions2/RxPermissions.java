// Stand-in for a library that no registry serves (see README.md); what it replaces is said below.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), which is not served: asks Android for
 * the permissions not yet granted through a headless fragment, then emits once whether all are
 * granted, and completes.
 */
public class RxPermissions {
    private static final int REQUEST_CODE = 42;
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                List<String> missing = new ArrayList<>();
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                        missing.add(permission);
                    }
                }
                if (missing.isEmpty()) {
                    emitter.onNext(true);
                    emitter.onComplete();
                    return;
                }
                // This stub adds a new headless fragment for each request that lacks a permission
                // and removes it after the result, where RxPermissions keeps a single fragment for
                // the activity.
                PermissionsFragment fragment = new PermissionsFragment();
                fragment.emitter = emitter;
                activity.getSupportFragmentManager().beginTransaction().add(fragment, "RxPermissions").commitNow();
                fragment.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
            }
        });
    }

    public static class PermissionsFragment extends Fragment {
        ObservableEmitter<Boolean> emitter;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean granted = grantResults.length == permissions.length;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            emitter.onNext(granted);
            emitter.onComplete();
        }
    }
}
