package com.rendazo.android.saas.webView.utils;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 带 JS 桥的 X5 WebView
 * H5 经 window.WebViewJavascriptBridge（页面加载完由 BridgeWebViewClient 注入）调用这里 registerHandler 注册的方法，
 * Native 用 callHandler 调用 H5 注册的方法。消息是 JSON：H5 → Native 走 BridgeWebViewClient 拦下的 yy:// 地址，
 * Native → H5 执行 WebViewJavascriptBridge._handleMessageFromNative。
 */
public class BridgeWebView extends WebView {

    static final String YY_RETURN_DATA = "yy://return/";
    static final String YY_OVERRIDE_SCHEMA = "yy://";
    /**
     * A fixed callback id for the reply to _fetchQueue, reused on every flush.
     */
    private static final String FETCH_QUEUE = "_fetchQueue";

    /**
     * Pending answers keyed by callback id; each is removed when its answer arrives, so it runs at
     * most once.
     */
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    // 桥脚本注入前（页面第一次加载完之前）发给 H5 的消息先攒着
    private List<JSONObject> startupMessages = new ArrayList<>();
    private long uniqueId = 0;

    public BridgeWebView(Context context) {
        super(context);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 注册 H5 可调用的方法
     */
    public void registerHandler(String handlerName, BridgeHandler handler) {
        // A null handler is ignored and any earlier one is kept; a second non-null handler for the
        // same name replaces the first.
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    /**
     * 调用 H5 注册的方法，H5 的回答经 callBack 返回
     */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        JSONObject message = new JSONObject();
        try {
            if (callBack != null) {
                // For example, the third call with a callback gets JAVA_CB_3_ followed by the
                // current time in ms.
                String callbackId = "JAVA_CB_" + (++uniqueId) + "_" + System.currentTimeMillis();
                responseCallbacks.put(callbackId, callBack);
                message.put("callbackId", callbackId);
            }
            message.put("handlerName", handlerName);
            message.put("data", data);
        } catch (JSONException ignored) {
        }
        queueMessage(message);
    }

    /**
     * 桥脚本已注入：发出之前攒下的消息
     */
    void onBridgeLoaded() {
        // startupMessages becomes null after the first call, so later calls send nothing and
        // queueMessage dispatches directly from then on.
        if (startupMessages != null) {
            for (JSONObject message : startupMessages) {
                dispatchMessage(message);
            }
            startupMessages = null;
        }
    }

    /**
     * H5 有消息要发（yy://__QUEUE_MESSAGE__/）：取 H5 的消息队列，H5 以 yy://return/_fetchQueue/ 交回
     */
    void flushMessageQueue() {
        // Set again on each flush, since handlerReturnData removes it after one reply.
        responseCallbacks.put(FETCH_QUEUE, this::handleMessages);
        runJavascript("WebViewJavascriptBridge._fetchQueue();");
    }

    /**
     * yy://return/<方法名>/<数据>：H5 交回的数据
     */
    void handlerReturnData(String url) {
        String rest = url.substring(YY_RETURN_DATA.length());
        int slash = rest.indexOf('/');
        // With no slash, the whole rest is the name and data is empty.
        String functionName = slash < 0 ? rest : rest.substring(0, slash);
        String data = slash < 0 ? "" : rest.substring(slash + 1);
        try {
            // '+' is escaped first so it stays '+' instead of becoming a space; malformed input
            // leaves data as it arrived.
            data = URLDecoder.decode(data.replace("+", "%2B"), "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException ignored) {
        }
        // Unknown or already answered names are dropped.
        CallBackFunction function = responseCallbacks.remove(functionName);
        if (function != null) {
            function.onCallBack(data);
        }
    }

    private void handleMessages(String data) {
        JSONArray messages;
        try {
            messages = new JSONArray(data);
        } catch (JSONException e) {
            return;
        }
        for (int i = 0; i < messages.length(); i++) {
            JSONObject message = messages.optJSONObject(i);
            if (message == null) {
                continue;
            }
            // An answer never also runs a handler.
            if (hasValue(message, "responseId")) {
                // H5 对 callHandler 的回答
                CallBackFunction function = responseCallbacks.remove(message.optString("responseId"));
                if (function != null) {
                    function.onCallBack(valueOf(message, "responseData"));
                }
                continue;
            }
            // H5 调用 Native
            // H5 不要回答时给一个空回调
            CallBackFunction responseFunction = responseData -> {
            };
            // Replies echo callbackId as responseId and go out through queueMessage like any other
            // message.
            if (hasValue(message, "callbackId")) {
                final String callbackId = message.optString("callbackId");
                responseFunction = responseData -> {
                    JSONObject response = new JSONObject();
                    try {
                        response.put("responseId", callbackId);
                        response.put("responseData", responseData);
                    } catch (JSONException ignored) {
                    }
                    queueMessage(response);
                };
            }
            // Unregistered names are ignored, and H5 gets no answer for them.
            BridgeHandler handler = messageHandlers.get(message.optString("handlerName"));
            if (handler != null) {
                handler.handler(valueOf(message, "data"), responseFunction);
            }
        }
    }

    private static boolean hasValue(JSONObject message, String name) {
        return message.has(name) && !message.isNull(name);
    }

    private static String valueOf(JSONObject message, String name) {
        // JSON null and missing fields give Java null, where optString alone would give the text
        // "null" or an empty string.
        return hasValue(message, name) ? message.optString(name) : null;
    }

    private void queueMessage(JSONObject message) {
        if (startupMessages != null) {
            startupMessages.add(message);
        } else {
            dispatchMessage(message);
        }
    }

    private void dispatchMessage(JSONObject message) {
        // quote turns the JSON into a JavaScript string literal, so H5 receives text to parse.
        runJavascript("WebViewJavascriptBridge._handleMessageFromNative(" + JSONObject.quote(message.toString()) + ");");
    }

    void runJavascript(String script) {
        // evaluateJavascript must run on the UI thread, so calls from other threads are posted to
        // it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(script, null);
        } else {
            post(() -> evaluateJavascript(script, null));
        }
    }
}
