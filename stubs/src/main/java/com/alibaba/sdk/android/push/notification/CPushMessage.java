// Plain stand-in for Alibaba EMAS push's CPushMessage (a message without a notification); no
// messages arrive here.
package com.alibaba.sdk.android.push.notification;

public class CPushMessage {
}
