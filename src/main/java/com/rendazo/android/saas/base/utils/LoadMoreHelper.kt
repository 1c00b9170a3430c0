/*
 * Drives page-based loading for a BaseQuickAdapter. The caller fetches the page number handed to
 * its listener and passes the results back. A first batch replaces the list and later batches
 * append to it, and each batch tells the adapter's load-more module whether more can follow. page
 * holds the next page to request and advances on every delivered batch.
 */
package com.rendazo.android.saas.base.utils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.base.ui.views.DefaultLoadMoreView

/**
 * 分页帮助类
 */
class LoadMoreHelper<T>(val adapter: BaseQuickAdapter<T, BaseViewHolder>) {
    var page = 1
        private set
    /**
     * A batch smaller than this, or any batch while load-more is disabled, ends paging with
     * loadMoreEnd.
     */
    private var pageSize = 10
    private var enableLoadMore = true

    init {
        adapter.loadMoreModule.loadMoreView = DefaultLoadMoreView()
        adapter.loadMoreModule.isEnableLoadMore = true
        adapter.loadMoreModule.isAutoLoadMore = true
        // With this off, a first page that does not fill the screen does not trigger automatic
        // loading.
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
    }

    /**
     * 重置分页状态
     */
    fun doResetStatus(){
        // Resets only when the adapter holds less than one page; otherwise page keeps its value.
        if (adapter.data.size < pageSize){
            page = 1
        }
    }

    /**
     * 是否开启loadMore
     */
    fun isEnableLoadMore(enable:Boolean){
        // Stays in effect for later batches until changed, and finishSuccess sets it on every
        // call.
        enableLoadMore = enable
    }
    /**
     * 是否第一页数据返回
     */
    fun isFirstPage() = page - 1 <= 1

    /**
     * 分页加载失败
     */
    fun isLoadMoreFail(){
        adapter.loadMoreModule.loadMoreFail()
    }

    /**
     * 加载更多内容
     */
    fun loadMore(datas:List<T>){
        // resetStatus only rewinds page, so the old items are dropped here when the next batch
        // replaces them.
        if (page == 1) {
            adapter.setList(datas)
        } else {
            adapter.addData(datas)
        }
        if (datas.size >= pageSize && enableLoadMore) {
            adapter.loadMoreModule.loadMoreComplete()
        } else {
            adapter.loadMoreModule.loadMoreEnd()
        }
        // After this, page is the next page to fetch. So isFirstPage holds while page is 1 or 2:
        // it is true right after the first batch and false from the second on.
        page++
    }

    /**
     * 重置分页信息
     */
    fun resetStatus(){
        page = 1
    }

    /**
     * 设置loadMoreModule listener
     */
    fun setLoadMoreListener(loadMoreListener: (page:Int) -> Unit) {
        adapter.loadMoreModule.setOnLoadMoreListener {
            // The page passed is the value read at the moment loading fires.
            loadMoreListener.invoke(page)
        }
    }

    /**
     * 分页数据返回，同loadMore
     */
    fun onLoadComplete(datas: List<T>) = loadMore(datas)

    /**
     * 分页数据返回，null按空列表处理
     */
    fun setSuccess(datas: List<T>?) = loadMore(datas ?: emptyList())

    /**
     * 分页数据返回；canLoadMore为false时不再加载更多
     */
    fun finishSuccess(datas: List<T>?, canLoadMore: Boolean = true) {
        isEnableLoadMore(canLoadMore)
        loadMore(datas ?: emptyList())
    }

    /**
     * 分页加载失败，同isLoadMoreFail
     */
    fun onLoadFailed() = isLoadMoreFail()

    fun setFail() = isLoadMoreFail()

    /**
     * 结束本次加载：count不足一页时显示没有更多
     */
    fun loadFinish(count: Int) {
        // Same rule as loadMore, but it leaves the data and page untouched.
        if (count >= pageSize && enableLoadMore) {
            adapter.loadMoreModule.loadMoreComplete()
        } else {
            adapter.loadMoreModule.loadMoreEnd()
        }
    }
}
