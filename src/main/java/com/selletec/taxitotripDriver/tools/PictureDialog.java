/*
 * A dialog with three options. Camera or gallery opens PictureSelector on the given activity under
 * CHOOSE_REQUEST, and every option closes the dialog.
 */
package com.selletec.taxitotripDriver.tools;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.selletec.taxitotripDriver.R;
import com.luck.picture.lib.PictureSelector;

/**
 * Lets the driver take a picture or pick one from the album. The image comes back to the activity's
 * onActivityResult with request code 188.
 */
public class PictureDialog extends Dialog implements View.OnClickListener {
    public static final int CHOOSE_REQUEST = 188;
    /**
     * The picker is created on this activity, so the result goes back to the activity and not to
     * the dialog.
     */
    private final Activity activity;

    public PictureDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        setContentView(R.layout.dialog_picture);
        findViewById(R.id.tvCamera).setOnClickListener(this);
        findViewById(R.id.tvAlbum).setOnClickListener(this);
        findViewById(R.id.tvCancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCamera:
                PictureSelector.create(activity).openCamera().forResult(CHOOSE_REQUEST);
                break;
            case R.id.tvAlbum:
                PictureSelector.create(activity).openGallery().forResult(CHOOSE_REQUEST);
                break;
        }
        // Reached after every option, including tvCancel, which has no case and so only closes the
        // dialog.
        dismiss();
    }
}
