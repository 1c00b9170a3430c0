/*
 * Shows a swipeable list of image URLs passed in as intent extras, with a page indicator and a
 * button that downloads the current image and saves it to the gallery. The companion start builds
 * the intent, and onCallCreateView finds the views and attaches the adapter over items.
 * onCallCreateData then fills items from the extras and jumps to the start index. The page
 * listener keeps selectPosition in step with the pager, and the download click reads it to pick
 * the URL. saveCallback ends the download flow by restoring the button and progress views.
 */
package com.rendazo.android.saas.imagepreview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.github.chrisbanes.photoview.PhotoView
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.ui.views.HackyViewPager
import com.rendazo.android.saas.base.ui.views.ViewPagerAdapter
import com.rendazo.android.saas.base.utils.ImageLoadUtils
import com.rendazo.android.saas.base.utils.MediaStoreUtils
import com.rendazo.android.saas.base.utils.UriUtils
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.download.ui.ProgressDownLoadView
import com.tencent.bugly.crashreport.CrashReport
import com.xiaojinzi.component.anno.RouterAnno
import java.io.File

@RouterAnno(path = "IMAGE_PREVIEW")
class ImagePreviewActivity(
) : BaseActivity() {

    private lateinit var viewPager: HackyViewPager
    private lateinit var indicator: TextView
    private lateinit var downloadButton: TextView
    private lateinit var progressView: ProgressDownLoadView
    /**
     * Index into picUrls of the page on screen. Only onPageSelected updates it, and the download
     * click reads it.
     */
    private var selectPosition: Int = 0
    /**
     * May be null when the external files directory is unavailable. It is passed on as-is to the
     * download.
     */
    private var saveDirectory: String? = null
    private var startIndex: Int = 0

    override fun getLayoutId(): Int {
        return R.layout.imagepreview_activity_image_preview
    }

    private val picUrls = ArrayList<String>()

    /**
     * 保存下载的图片
     */
    private val saveCallback: (success: Boolean, filePath: File?) -> Unit = { success, file ->
        if (success) {
            MediaStoreUtils.saveImageToGallery(this@ImagePreviewActivity, file)
            CommonToast.toastSuccess("已保存至系统相册")
        } else {
            CommonToast.toastError("保存失败！请重试~")
        }
        progressView.visibility = View.GONE
        downloadButton.visibility = if (success) View.GONE else View.VISIBLE
    }

    private val items = ArrayList<ViewPagerAdapter.ViewItem>()

    /**
     * This reads viewPager, so it depends on onCallCreateView having run first. Otherwise the
     * lateinit access throws, and the catch below finishes the activity.
     */
    override fun onCallCreateData(savedInstanceState: Bundle?) {
        try {
            startIndex = intent?.getIntExtra(PIC_URLS_EXTRA_POSITION, 0) ?: 0
            val hasInfo = intent?.hasExtra(PIC_URLS_EXTRA_KEY) ?: false
            if (hasInfo) {
                val urls = intent?.getStringArrayListExtra(PIC_URLS_EXTRA_KEY)
                // If the key is present but the list is null or empty, the activity closes. If the
                // key is absent, nothing is added and the range check below skips, so an empty
                // pager is shown.
                if (urls.isNullOrEmpty()) {
                    finish()
                    return
                } else {
                    picUrls.clear()
                    picUrls.addAll(urls)
                    picUrls.forEach {
                        // Each URL gets its own PhotoView, and tapping it acts as back.
                        val context = viewPager.context
                        val photoView = PhotoView(context)
                        ImageLoadUtils.loadImage(photoView.context, it, photoView)
                        photoView.setOnClickListener(::onBackClick)
                        items.add(ViewPagerAdapter.ViewItem("", photoView))
                    }
                    // The adapter was built over items in onCallCreateView, so it is told to
                    // refresh after items is filled.
                    viewPager.adapter?.notifyDataSetChanged()
                }
            }
            // With 3 URLs and index 1, the pager opens on page 1 and shows "2/3". An index of 3 or
            // -1 is skipped, which leaves page 0 and the indicator text untouched.
            if (startIndex >= 0 && startIndex < items.size) {
                viewPager.setCurrentItem(startIndex)
                indicator.text = "${startIndex + 1}/${items.size}"
            }
        } catch (e: Throwable) {
            // Reports a new Throwable with a fixed message rather than the caught exception e.
            CrashReport.postCatchedException(Throwable("ImagePreviewActivity init data error"))
            finish()
        }
    }

    override fun onCallCreateView(savedInstanceState: Bundle?) {
        indicator = findViewById(R.id.tv_indicator)
        viewPager = findViewById(R.id.view_pager)
        viewPager.addOnPageChangeListener(pageListener)
        // The adapter is created here over the still-empty items list.
        viewPager.adapter = ViewPagerAdapter(items)

        progressView = findViewById(R.id.view_progress)
        saveDirectory = getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath
        downloadButton = findViewById(R.id.tv_down_load)
        // 下载
        downloadButton.setOnClickListener(object : OnAntiShakeClickListener {
            override fun onViewClick(v: View) {
                progressView.visibility = View.VISIBLE
                downloadButton.visibility = View.GONE
                val fileName = UriUtils.getFileName(picUrls[selectPosition])
                Log.v(
                    "DL",
                    "fileUrl=${picUrls}[mSelectPosition]   \n fileName=$fileName"
                )
                progressView.start(
                    fileUrl = picUrls[selectPosition],
                    fileLocalPath = saveDirectory,
                    fileName = fileName,
                    cancelable = true,
                    operation = saveCallback
                )
            }
        })
        setStatusBarMode(true)
    }

    private fun onBackClick(v: View?) {
        onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewPager.removeOnPageChangeListener(pageListener)
    }

    /**
     * Only onPageSelected does work. It sets the 1-based indicator, for example position 0 of 4
     * gives "1/4", and records the page for the download.
     */
    private val pageListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {

        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {

        }

        override fun onPageSelected(position: Int) {
            indicator.text = "${position + 1}/${items.size}"
            selectPosition = position
        }
    }

    companion object {

        private const val PIC_URLS_EXTRA_KEY: String = "pic_urls"
        private const val PIC_URLS_EXTRA_POSITION: String = "index"

        /**
         * Returns without launching when the context is null or the list is null or empty.
         * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the activity, and the list is
         * copied into an ArrayList because putStringArrayListExtra takes that type.
         */
        fun start(context: Context?, list: List<String>?, index: Int = 0) {
            if (context == null || list.isNullOrEmpty()) {
                return
            }
            val intent = Intent(context, ImagePreviewActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(PIC_URLS_EXTRA_POSITION, index)
            intent.putStringArrayListExtra(PIC_URLS_EXTRA_KEY, ArrayList(list))
            context.startActivity(intent)
        }
    }
}
