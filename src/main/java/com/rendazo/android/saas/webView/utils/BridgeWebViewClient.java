package com.rendazo.android.saas.webView.utils;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * BridgeWebView 的 WebViewClient：页面加载完注入桥脚本（window.WebViewJavascriptBridge），
 * 拦下桥的 yy:// 地址交给 BridgeWebView。
 */
public class BridgeWebViewClient extends WebViewClient {

    /**
     * H5 端的桥：registerHandler / callHandler / init / send，页面就绪时发 WebViewJavascriptBridgeReady 事件。
     * H5 有消息时把隐藏 iframe 指向 yy://__QUEUE_MESSAGE__/，Native 取队列时以 yy://return/_fetchQueue/ 交回。
     */
    static final String BRIDGE_JS = """
            (function() {
                if (window.WebViewJavascriptBridge) {
                    return;
                }
                var messagingIframe;
                var sendMessageQueue = [];
                var receiveMessageQueue = [];
                var messageHandlers = {};
                var responseCallbacks = {};
                var uniqueId = 1;

                function _createQueueReadyIframe(doc) {
                    messagingIframe = doc.createElement('iframe');
                    messagingIframe.style.display = 'none';
                    doc.documentElement.appendChild(messagingIframe);
                }

                function init(messageHandler) {
                    if (WebViewJavascriptBridge._messageHandler) {
                        throw new Error('WebViewJavascriptBridge.init called twice');
                    }
                    WebViewJavascriptBridge._messageHandler = messageHandler;
                    var receivedMessages = receiveMessageQueue;
                    receiveMessageQueue = null;
                    for (var i = 0; i < receivedMessages.length; i++) {
                        _dispatchMessageFromNative(receivedMessages[i]);
                    }
                }

                function send(data, responseCallback) {
                    _doSend({ data: data }, responseCallback);
                }

                function registerHandler(handlerName, handler) {
                    messageHandlers[handlerName] = handler;
                }

                function callHandler(handlerName, data, responseCallback) {
                    _doSend({ handlerName: handlerName, data: data }, responseCallback);
                }

                function _doSend(message, responseCallback) {
                    if (responseCallback) {
                        var callbackId = 'cb_' + (uniqueId++) + '_' + new Date().getTime();
                        responseCallbacks[callbackId] = responseCallback;
                        message.callbackId = callbackId;
                    }
                    sendMessageQueue.push(message);
                    messagingIframe.src = 'yy://__QUEUE_MESSAGE__/';
                }

                function _fetchQueue() {
                    var messageQueueString = JSON.stringify(sendMessageQueue);
                    sendMessageQueue = [];
                    messagingIframe.src = 'yy://return/_fetchQueue/' + encodeURIComponent(messageQueueString);
                }

                function _dispatchMessageFromNative(messageJSON) {
                    setTimeout(function() {
                        var message = JSON.parse(messageJSON);
                        var responseCallback;
                        if (message.responseId) {
                            responseCallback = responseCallbacks[message.responseId];
                            if (!responseCallback) {
                                return;
                            }
                            responseCallback(message.responseData);
                            delete responseCallbacks[message.responseId];
                        } else {
                            if (message.callbackId) {
                                var callbackResponseId = message.callbackId;
                                responseCallback = function(responseData) {
                                    _doSend({ responseId: callbackResponseId, responseData: responseData });
                                };
                            }
                            var handler = WebViewJavascriptBridge._messageHandler;
                            if (message.handlerName) {
                                handler = messageHandlers[message.handlerName];
                            }
                            try {
                                handler(message.data, responseCallback);
                            } catch (exception) {
                                if (typeof console != 'undefined') {
                                    console.log('WebViewJavascriptBridge: WARNING: javascript handler threw.', message, exception);
                                }
                            }
                        }
                    });
                }

                function _handleMessageFromNative(messageJSON) {
                    if (receiveMessageQueue) {
                        receiveMessageQueue.push(messageJSON);
                    } else {
                        _dispatchMessageFromNative(messageJSON);
                    }
                }

                window.WebViewJavascriptBridge = {
                    init: init,
                    send: send,
                    registerHandler: registerHandler,
                    callHandler: callHandler,
                    _fetchQueue: _fetchQueue,
                    _handleMessageFromNative: _handleMessageFromNative
                };

                var doc = document;
                _createQueueReadyIframe(doc);
                var readyEvent = doc.createEvent('Events');
                readyEvent.initEvent('WebViewJavascriptBridgeReady');
                readyEvent.bridge = WebViewJavascriptBridge;
                doc.dispatchEvent(readyEvent);
            })();
            """;

    /**
     * The view that owns this client; every bridge URL and every page-finished event is handed
     * back to it.
     */
    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url != null && url.startsWith(BridgeWebView.YY_RETURN_DATA)) {
            webView.handlerReturnData(url);
            return true;
        } else if (url != null && url.startsWith(BridgeWebView.YY_OVERRIDE_SCHEMA)) {
            // This URL only signals that the page has queued messages; the messages themselves
            // arrive later as return data.
            webView.flushMessageQueue();
            return true;
        }
        // Every other URL gets the default handling.
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The script is injected after every finished load, and its check for an existing
        // window.WebViewJavascriptBridge makes a second injection into the same page do nothing.
        // Messages from Native that arrive before the page calls init are buffered and then
        // replayed by init, and a second init throws. Each dispatch runs later through setTimeout.
        // A reply with an unknown responseId is dropped; a known one runs its callback once and is
        // then deleted. A message naming an unregistered handler throws inside the try and is only
        // logged.
        webView.runJavascript(BRIDGE_JS);
        // onBridgeLoaded is called only after the script has been handed to runJavascript.
        webView.onBridgeLoaded();
    }
}
