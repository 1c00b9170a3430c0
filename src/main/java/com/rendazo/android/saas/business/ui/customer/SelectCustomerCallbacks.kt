/*
 * Factories for the request and location callbacks of the select-customer page, each capturing the
 * activity. For collecting, locationTemplateCallback stores the fix as activity.poiItem and calls
 * loadShopTemplate. That request's result goes to the template callbacks. Every end of this chain,
 * success or failure, closes the loading dialog, so the dialog is opened before the chain starts.
 */
package com.rendazo.android.saas.business.ui.customer

import android.app.Activity
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.location.AMapLocation
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.blankj.utilcode.util.SizeUtils
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.utils.AmapLocationUtil
import com.rendazo.android.saas.business.data.CustomerData
import com.rendazo.android.saas.common.data.ShopTemplateData

/**
 * Customer page loaded: the spinner stops and the rows go to the paging helper (an empty page when
 * there are none).
 */
internal fun customerSuccessCallback(activity: SelectCustomerActivity): (CustomerData?) -> Unit =
    { data ->
        activity.binding.swipeRefreshLayout.isRefreshing = false
        activity.loadMoreHelper.loadMore(data?.data?.records ?: mutableListOf())
    }

/**
 * code and throwable are not used. The load-more footer is set to its failed state.
 */
internal fun customerFailedCallback(activity: SelectCustomerActivity): (CustomerData?, Int?, String?, Throwable?) -> Unit =
    { _, _, msg, _ ->
        activity.binding.swipeRefreshLayout.isRefreshing = false
        CommonToast.toastError(msg)
        activity.loadMoreHelper.isLoadMoreFail()
    }

/**
 * Collect templates loaded: the loading dialog closes and the collect page opens.
 */
internal fun templateSuccessCallback(activity: SelectCustomerActivity): (ShopTemplateData?) -> Unit =
    { data ->
        activity.dismissLoadingDialog()
        activity.handleShopTemplate(data)
    }

/**
 * Failure keeps the page open; only the dialog closes and msg shows.
 */
internal fun templateFailedCallback(activity: SelectCustomerActivity): (ShopTemplateData?, Int?, String?, Throwable?) -> Unit =
    { _, _, msg, _ ->
        activity.dismissLoadingDialog()
        CommonToast.toastError(msg)
    }

/**
 * Customer related: the server's message shows and the page closes with RESULT_OK, so the page
 * that opened it reloads.
 */
internal fun leagueSuccessCallback(activity: SelectCustomerActivity): (Boolean?, String?) -> Unit =
    { _, msg ->
        activity.dismissLoadingDialog()
        CommonToast.toastSuccess(msg)
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

/**
 * The page stays open, so the user can pick again.
 */
internal fun leagueFailedCallback(activity: SelectCustomerActivity): (Boolean?, Int?, String?, Throwable?) -> Unit =
    { _, _, msg, _ ->
        activity.dismissLoadingDialog()
        CommonToast.toastError(msg)
    }

/**
 * The current position becomes the POI (empty id) handed to the collect page, then the templates
 * are requested. Without a fix only the loading dialog closes.
 */
internal fun locationTemplateCallback(activity: SelectCustomerActivity): AmapLocationUtil.LocationListener =
    object : AmapLocationUtil.LocationListener {
        override fun onLocationSuc(amapLocation: AMapLocation?) {
            // A null fix ends the chain: loadShopTemplate is not called, so the dialog has to
            // close here.
            if (amapLocation == null) {
                activity.dismissLoadingDialog()
                return
            }
            // PoiItem takes the id, point, title and snippet in that order. That makes the fix's
            // poiName the title and its address the snippet.
            activity.poiItem = PoiItem(
                "",
                LatLonPoint(amapLocation.latitude, amapLocation.longitude),
                amapLocation.poiName,
                amapLocation.address
            )
            // The dialog stays open here; the template callbacks close it.
            activity.loadShopTemplate()
        }

        override fun onLocationFailed(msg: String?) {
            activity.dismissLoadingDialog()
            CommonToast.toastError(msg)
        }
    }

/**
 * 12dp at the sides and below each customer row.
 */
internal class SelectCustomerItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // The top stays 0, so rows are 12dp apart.
        outRect.bottom = SizeUtils.dp2px(12f)
        outRect.right = SizeUtils.dp2px(12f)
        outRect.left = SizeUtils.dp2px(12f)
    }
}
