// Plain stand-in for the vivo push SDK's notification codec (the SDK is not served here): an
// InsideNotificationItem to JSON text (b) and back (a; null for text that is not such JSON).
package com.vivo.push.util;

import com.vivo.push.model.InsideNotificationItem;

import org.json.JSONException;
import org.json.JSONObject;

public final class v {

    private v() {
    }

    public static InsideNotificationItem a(String json) {
        try {
            JSONObject object = new JSONObject(json);
            InsideNotificationItem item = new InsideNotificationItem();
            item.setTitle(object.optString("title", null));
            item.setContent(object.optString("content", null));
            item.setMsgId(object.optLong("msgId"));
            return item;
        } catch (JSONException e) {
            return null;
        }
    }

    public static String b(InsideNotificationItem item) {
        if (item == null) {
            return null;
        }
        try {
            JSONObject object = new JSONObject();
            object.put("title", item.getTitle());
            object.put("content", item.getContent());
            object.put("msgId", item.getMsgId());
            return object.toString();
        } catch (JSONException e) {
            return null;
        }
    }
}
