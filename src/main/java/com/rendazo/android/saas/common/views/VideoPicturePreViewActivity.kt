/*
 * Shows a swipeable pager of video and picture items passed in the launching intent, opening at a
 * chosen index and starting playback for whichever page is selected while the title shows
 * "page/total". The base activity's getViewBinding must run before the other callbacks, because
 * onCallCreateData and onCallCreateView both use the lateinit binding it assigns. onCallCreateView
 * reads the parcelable data, picks the start index and builds the pager; onCallCreateData styles
 * the title bar's back icon and text colour.
 */
package com.rendazo.android.saas.common.views

import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.common.adapter.VideoPictureAdapter
import com.rendazo.android.saas.common.data.VideoPictureData
import com.rendazo.android.saas.common.databinding.UiActivityVideoPictureViewLayoutBinding
import com.xiaojinzi.component.anno.RouterAnno

@RouterAnno(path = "VIDEO_PICTURE_PAGE")
class VideoPicturePreViewActivity : BaseActivity() {
    private lateinit var mBind: UiActivityVideoPictureViewLayoutBinding

    companion object {
        const val KEY_DATA = "data"
    }

    private var videoPictureData: VideoPictureData? = null
    /**
     * Zero-based index of the page shown first; the title adds one, so index 2 of 5 items reads
     * "3/5".
     */
    private var currentIndex: Int = 0
    private val videoAdapter: VideoPictureAdapter by lazy {
        VideoPictureAdapter()
    }

    private fun initViews() {
        videoAdapter.setList(videoPictureData?.items)
        mBind.pagerView.adapter = videoAdapter
        // ViewPager2 keeps up to 8 pages on each side of the current one attached, so nearby items
        // are not rebuilt on every swipe.
        mBind.pagerView.offscreenPageLimit = 8
        // Passing false jumps straight to the start page without a scroll animation.
        mBind.pagerView.setCurrentItem(currentIndex, false)
        // Playback for the start page is started directly here, while later pages start from
        // onPageSelected.
        videoAdapter.doStartPlayVideo(currentIndex)
        mBind.titleView.setTitle("${currentIndex + 1}/${videoAdapter.data.size}")
        mBind.pagerView.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                mBind.titleView.setTitle("${position + 1}/${videoAdapter.data.size}")
                videoAdapter.doStartPlayVideo(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
        })
    }

    override fun getViewBinding(): ViewBinding {
        mBind = UiActivityVideoPictureViewLayoutBinding.inflate(LayoutInflater.from(this))
        return mBind
    }

    override fun onCallCreateData(savedInstanceState: Bundle?) {
        mBind.titleView.back(this, com.luck.picture.lib.R.drawable.ps_ic_back)
        mBind.titleView.setTitleColor(
            ContextCompat.getColor(this, com.rendazo.android.saas.watermark.R.color.white)
        )
    }

    override fun onCallCreateView(savedInstanceState: Bundle?) {
        // If the extra is missing, the data stays null, the adapter receives a null list and the
        // start index falls back to 0.
        videoPictureData = intent?.getParcelableExtra(KEY_DATA)
        currentIndex = videoPictureData?.defaultSelectIndex ?: 0
        initViews()
        setStatusBarMode(true)
    }
}
