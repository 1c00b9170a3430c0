/*
 * Binds video entries in a multi-type list to a preview player. Playback starts only on the row
 * chosen through doStartVideo, and every other bound row is paused.
 */
package com.rendazo.android.saas.common.adapter

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.base.data.ContractFileTypes
import com.rendazo.android.saas.common.R
import com.rendazo.android.saas.common.data.VideoPictureValueData
import com.rendazo.android.saas.module_video.ui.VideoPreView
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder

class VideoItemAdapter: BaseItemProvider<VideoPictureValueData>() {

    /**
     * -1 means no row plays, so convert pauses every row.
     */
    private var playPosition = -1
    /**
     * Built once on first use and shared by every row: it caches while playing, loops, starts once
     * prepared, and keeps playing after audio focus is lost.
     */
    private val optionBuilder : GSYVideoOptionBuilder by lazy {
        GSYVideoOptionBuilder().apply {
            setCacheWithPlay(true)
            setReleaseWhenLossAudio(false)
            setStartAfterPrepared(true)
            setLooping(true)
            setIsTouchWiget(true)
        }
    }


    override val itemViewType: Int
        get() = ContractFileTypes.VIDEO_TYPE.fileType
    override val layoutId: Int
        get() = R.layout.ui_item_video_preview_layout

    override fun convert(helper: BaseViewHolder, item: VideoPictureValueData) {
        val videoPreView = helper.getView<VideoPreView>(R.id.view_video)
        // A null url skips player setup, but the start or pause decision below still runs.
        item.url?.let { videoPreView.initVideo(it, optionBuilder) }
        if (playPosition >= 0 && helper.layoutPosition == playPosition) {
            videoPreView.doViewOnStart()
        }else {
            videoPreView.doViewOnPause()
        }
    }

    /**
     * Only records the position; rows must be rebound before playback changes.
     */
    fun doStartVideo(position:Int) {
        playPosition = position
    }
}
