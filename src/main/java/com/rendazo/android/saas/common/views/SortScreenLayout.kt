/*
 * Serves only as a namespace. The private constructor keeps the class from being instantiated, so
 * only its nested interface is used.
 */
package com.rendazo.android.saas.common.views

/**
 * Touch contract of the sort list in the list screens' top bar (BusinessFilterScreenLayout):
 * doHandleResult(true) when a touch outside the open sort list closes it.
 */
class SortScreenLayout private constructor() {
    interface OnResultInterceptCallBack {
        fun doHandleResult(isIntercept: Boolean)
    }
}
