// Plain stand-in for the vivo push SDK's base of a received command (the SDK is not served here):
// the command type and the message id, written to and read from the command bundle.
package com.vivo.push.b;

import com.vivo.push.d_2;

public abstract class v {

    private final int command;
    private long msgId;

    public v(int command) {
        this.command = command;
    }

    protected void c(d_2 pushBundle) {
        pushBundle.a("command", String.valueOf(command));
        pushBundle.a("msg_id", String.valueOf(msgId));
    }

    protected void d(d_2 pushBundle) {
        String value = pushBundle.a("msg_id");
        msgId = value == null ? 0L : Long.parseLong(value);
    }

    public final long f() {
        return msgId;
    }
}
