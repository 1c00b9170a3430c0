/*
 * Holds an InsideNotificationItem that travels through a d_2 bundle as a string under the key
 * "notification_v1". c stores the string that util class v makes from the item, and d reads that
 * string back, rebuilds the item and sets its message id from f().
 */
package com.vivo.push.b;

import android.text.TextUtils;

import com.vivo.push.d_2;
import com.vivo.push.model.InsideNotificationItem;

/**
 * 到达通知栏命令，包含通知栏详情
 */
public final class q_2 extends v {
    protected InsideNotificationItem a;
    private String b;

    public q_2() {
        super(4);
    }

    @Override
    protected final void c(d_2 pushBundle) {
        super.c(pushBundle);
        b = com.vivo.push.util.v.b(a);

        pushBundle.a("notification_v1", b);
    }

    public final InsideNotificationItem d() {
        return a;
    }

    /**
     * Returns the stored string when it is non-empty; otherwise it builds one from the item on
     * each call without storing it, or returns null when there is no item.
     */
    public final String e() {
        if (TextUtils.isEmpty(b)) {
            InsideNotificationItem item = this.a;
            if (item != null) {
                return com.vivo.push.util.v.b(item);
            }
            return null;
        }
        return b;
    }

    @Override
    protected final void d(d_2 pushBundle) {
        super.d(pushBundle);

        b = pushBundle.a("notification_v1");

        if (!TextUtils.isEmpty(b)) {
            a = com.vivo.push.util.v.a(b);
            if (a != null) {
                a.setMsgId(f());
            }
        }
    }

    @Override
    public final String toString() {
        return "OnNotifyArrivedCommand";
    }
}
