package com.rendazo.android.saas.webView.utils;

/**
 * H5 页面埋点：onEventPageView 传来的一次页面浏览（字段见 webView.data.H5TractData）。
 */
public class PageTrackPoint {
}
