/*
 * Click handler for the video grid. Tapping the DEFAULT entry opens video selection with an upload
 * listener bound to the same scope and adapter. Tapping any other entry builds a list of paths
 * from all adapter data and routes to the video player with the path at the tapped position.
 * invoke delegates to onItemClick, so an instance fits the adapter's (adapter, view, position)
 * click callback.
 */
package com.rendazo.android.saas.collect.ui.views

import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.collect.data.CollectModuleContentData
import com.rendazo.android.saas.collect.ui.adapter.ImageGroupAdapter
import com.xiaojinzi.component.impl.Router

//点击显示视频
class VideoGroupItemClick : ((BaseQuickAdapter<*, *>,
                             View,
                             Int) -> Unit) {


        override fun invoke(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                onItemClick(adapter, view, position)
        }

        /**
         * These references must belong to the same section, because the selection flow and the
         * title refresh use them together.
         */
        private val imageGroupAdapter : ImageGroupAdapter
        private val collectModuleView : CollectModuleView
        private val scope : LifecycleCoroutineScope
        private val data : CollectModuleContentData
        private val tvTitle : TextView

        constructor(imageGroupAdapter: ImageGroupAdapter,collectModuleView : CollectModuleView, scope : LifecycleCoroutineScope, data : CollectModuleContentData, tvTitle : TextView) {
                this.imageGroupAdapter = imageGroupAdapter
                this.collectModuleView = collectModuleView
                this.scope = scope
                this.data = data
                this.tvTitle = tvTitle
        }

        fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int){
                // The adapter argument is not used; the lookup goes through imageGroupAdapter.
                if (imageGroupAdapter.getItem(position) == ImageGroupAdapter.DEFAULT) {
                        collectModuleView.onSelectVideo(scope, data, tvTitle, imageGroupAdapter, VideoGroupUpLoadListener(scope, imageGroupAdapter))
                } else {
                        val imageList = ArrayList<String>()
                        for (data in imageGroupAdapter.allData) {
                                // An entry whose realPath is "NetImage" contributes its path.
                                // Every other entry contributes its realPath. Null values are
                                // skipped.
                                if (data.realPath == "NetImage"){
                                        data.path?.let { imageList.add(it) }
                                } else {
                                        data.realPath?.let { imageList.add(it) }
                                }
                        }
                        // When DEFAULT is in adapter.data, the index is shifted down by one. For
                        // example, tapping position 2 then plays imageList[1].
                        var imagePosition = position
                        if (imageGroupAdapter.data.contains(ImageGroupAdapter.DEFAULT)) {
                                imagePosition = position - 1
                        }
                        // The player route is opened from the current top activity, with the
                        // selected path passed as the URL extra.
                        Router.with(ActivityUtils.getTopActivity())
                                .host(ModuleConfig.Video.HOST.value)
                                .path(ModuleConfig.Video.VIDEO_PLAYER.value)
                                .putString(ModuleConfig.Video.EXTRA_URL.value, imageList[imagePosition])
                                .forward()
                }
        }

}
