// Plain stand-in for the vivo push SDK's notification item (the SDK is not served here): title,
// content and message id.
package com.vivo.push.model;

public class InsideNotificationItem {

    private String title;
    private String content;
    private long msgId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }
}
