// Stand-in for a library that no registry serves (see README.md); what it replaces is said below.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for PictureSelector (com.luck.picture.lib), which is not served: it hands the pick to
 * the system's camera or gallery, and turns the image that comes back into a LocalMedia whose
 * compress path is a readable file.
 */
public class PictureSelector {
    private static Context appContext;
    private final Activity activity;
    private Intent intent;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        appContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    public PictureSelector openGallery() {
        intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        return this;
    }

    /** Without an output file the camera returns its picture as the "data" extra. */
    public PictureSelector openCamera() {
        intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        return this;
    }

    public void forResult(int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        Uri uri = data.getData();
        if (uri != null && "file".equals(uri.getScheme())) {
            result.add(new LocalMedia(uri.getPath()));
            return result;
        }
        try {
            File file = File.createTempFile("picture", ".jpg", appContext.getCacheDir());
            try (OutputStream out = new FileOutputStream(file)) {
                if (uri != null) {
                    try (InputStream in = appContext.getContentResolver().openInputStream(uri)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                } else {
                    Bitmap picture = data.getParcelableExtra("data");
                    picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
            }
            result.add(new LocalMedia(file.getPath()));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }
}
