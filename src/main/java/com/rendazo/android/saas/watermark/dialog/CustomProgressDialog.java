/*
 * A horizontal ProgressDialog with a 0 to 100 scale and a fixed processing message.
 */
package com.rendazo.android.saas.watermark.dialog;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The progress of joining the recorded sections into one video, 0 to 100 %. Back cancels it, which
 * calls the dialog's cancel listener.
 */
public class CustomProgressDialog extends ProgressDialog {

    public CustomProgressDialog(Context context) {
        super(context);
        setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        setMax(100);
        setMessage("视频处理中，请稍候...");
        setCancelable(true);
        // Taps outside do nothing, so only back or code closes it.
        setCanceledOnTouchOutside(false);
    }
}
