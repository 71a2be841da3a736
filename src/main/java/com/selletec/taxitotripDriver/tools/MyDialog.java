/*
 * A dialog with a text, an OK button, and a cancel button that only dismisses it. The
 * three-argument setContext hides cancel, while the four-argument one calls it first and then
 * shows cancel, so that order must stay as it is.
 */
package com.selletec.taxitotripDriver.tools;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.selletec.taxitotripDriver.R;

/**
 * The app's prompt: a text, an optional cancel button that closes it, and a button that runs the
 * given action.
 */
public class MyDialog extends Dialog {
    private final TextView tvContent;
    private final Button btCancel;
    private final Button btOk;

    public MyDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.dialog_my);
        tvContent = findViewById(R.id.tvDialogContent);
        btCancel = findViewById(R.id.btDialogCancel);
        btOk = findViewById(R.id.btDialogOk);
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setContext(String content, String cancel, String ok, View.OnClickListener onOk) {
        setContext(content, ok, onOk);
        btCancel.setText(cancel);
        btCancel.setVisibility(View.VISIBLE);
    }

    public void setContext(String content, String ok, View.OnClickListener onOk) {
        tvContent.setText(content);
        btOk.setText(ok);
        // OK does not dismiss the dialog by itself; the given listener must call dismiss if the
        // dialog should close.
        btOk.setOnClickListener(onOk);
        btCancel.setVisibility(View.GONE);
    }
}
