// Plain stand-in for Huawei HMS Scan Kit (camera scanning and a native decoder that can't run here):
// what a RemoteView calls with the codes it decodes.
package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

public interface OnResultCallback {
    void onResult(HmsScan[] result);
}
