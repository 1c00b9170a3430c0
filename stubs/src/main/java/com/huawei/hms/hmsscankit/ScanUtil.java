// Plain stand-in for Huawei HMS Scan Kit (camera scanning and a native decoder that can't run here):
// decoding a picture. There is no decoder here, so no picture gives a code: the result is empty,
// as the SDK's is for a picture without a code.
package com.huawei.hms.hmsscankit;

import android.content.Context;
import android.graphics.Bitmap;

import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

public class ScanUtil {

    private ScanUtil() {
    }

    public static HmsScan[] decodeWithBitmap(Context context, Bitmap bitmap, HmsScanAnalyzerOptions options) {
        return new HmsScan[0];
    }
}
