/*
 * Holds the request callbacks and spacing decorations that OwnShopActivity uses. Each success
 * handler closes its progress indicator and hands the data to an activity method. Each failure
 * handler closes the same indicator and toasts the server message. Only the store list reports to
 * the activity's loadMoreHelper, while the filter and template requests drive just the loading
 * dialog.
 */
package com.rendazo.android.saas.business.ui.shop

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.business.data.ShopData
import com.rendazo.android.saas.common.data.ScreenModuleCustomEntity
import com.rendazo.android.saas.common.data.ShopTemplateData

/**
 * Store page loaded: the spinner stops, the header parts are bound and the rows go to the paging
 * helper (an empty page when there are none).
 */
internal class ShopListSuccessHandler(private val activity: OwnShopActivity) : Function1<ShopData?, Unit> {
    /**
     * The spinner stops and the header is bound before rows reach the helper, and a null response
     * is passed on as null.
     */
    override fun invoke(data: ShopData?) {
        activity.viewBinding.homeLayout.swipeRefreshLayout.isRefreshing = false
        activity.onShopDataLoaded(data)
        // Null records become a new empty list, so the helper always receives a page.
        activity.loadMoreHelper.loadMore(data?.data?.records ?: mutableListOf())
    }
}

/**
 * Store page failed: the spinner stops and the helper is marked as failed rather than given an
 * empty page, unlike the search failure handlers.
 */
internal class ShopListFailedHandler(private val activity: OwnShopActivity) :
    Function4<ShopData?, Int?, String?, Throwable?, Unit> {
    override fun invoke(data: ShopData?, code: Int?, msg: String?, throwable: Throwable?) {
        activity.viewBinding.homeLayout.swipeRefreshLayout.isRefreshing = false
        CommonToast.toastError(msg)
        activity.loadMoreHelper.isLoadMoreFail()
    }
}

/**
 * Filter config loaded: the loading dialog closes and the drawer opens with it.
 */
internal class ScreenListSuccessHandler(private val activity: OwnShopActivity) :
    Function1<List<ScreenModuleCustomEntity>?, Unit> {
    override fun invoke(data: List<ScreenModuleCustomEntity>?) {
        activity.dismissLoadingDialog()
        activity.onScreenDataLoaded(data)
    }
}

/**
 * Filter config failed: only the loading dialog closes and the message shows, and
 * onScreenDataLoaded is not called.
 */
internal class ScreenListFailedHandler(private val activity: OwnShopActivity) :
    Function4<List<ScreenModuleCustomEntity>?, Int?, String?, Throwable?, Unit> {
    override fun invoke(data: List<ScreenModuleCustomEntity>?, code: Int?, msg: String?, throwable: Throwable?) {
        activity.dismissLoadingDialog()
        CommonToast.toastError(msg)
    }
}

/**
 * Collect templates loaded: the loading dialog closes and the collect page opens.
 */
internal class ShopTemplateSuccessHandler(private val activity: OwnShopActivity) :
    Function1<ShopTemplateData?, Unit> {
    override fun invoke(data: ShopTemplateData?) {
        activity.dismissLoadingDialog()
        activity.onShopTemplateLoaded(data)
    }
}

/**
 * Template load failed: the loading dialog closes and the message shows, and onShopTemplateLoaded
 * is not called.
 */
internal class ShopTemplateFailedHandler(private val activity: OwnShopActivity) :
    Function4<ShopTemplateData?, Int?, String?, Throwable?, Unit> {
    override fun invoke(data: ShopTemplateData?, code: Int?, msg: String?, throwable: Throwable?) {
        activity.dismissLoadingDialog()
        CommonToast.toastError(msg)
    }
}

/**
 * 16dp below each filter widget of the drawer.
 */
internal class ScreenItemDecoration : RecyclerView.ItemDecoration() {
    /**
     * Only the bottom is set, and the other sides stay at the zero the superclass writes.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.bottom = SizeUtils.dp2px(16f)
    }
}

/**
 * 12dp at the sides and below each store card.
 */
internal class ShopItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.bottom = SizeUtils.dp2px(12f)
        outRect.right = SizeUtils.dp2px(12f)
        outRect.left = SizeUtils.dp2px(12f)
    }
}
