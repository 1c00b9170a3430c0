/*
 * Shows a share page for collecting customer intention. On create it asks the view model for the
 * share configuration and observes the result, switching between the loading, failed and normal
 * pages. On success it loads the background image and keeps the mini-program data. Tapping the
 * share button turns that data into one WeChat-friend mini-program entry and opens the share
 * dialog; until a load succeeds, the tap does nothing.
 */
package com.rendazo.android.saas.me.ui.intention

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import com.rendazo.android.saas.base.data.AppShareData
import com.rendazo.android.saas.base.data.MicroAppResp
import com.rendazo.android.saas.base.data.ShareChannelData
import com.rendazo.android.saas.base.data.ShareData
import com.rendazo.android.saas.base.data.ShareTypeData
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.ui.views.PageStateLayout
import com.rendazo.android.saas.base.utils.AppShareUtils
import com.rendazo.android.saas.base.utils.ImageLoadUtils
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.me.R
import com.rendazo.android.saas.me.databinding.MeActivityIntentionShareLayoutBinding
import com.xiaojinzi.component.anno.RouterAnno

/**
 * 客户意向收集页面
 */
@RouterAnno(path = "INTENTION_SHARE_PAGE")
class IntentionShareActivity : BaseActivity(), OnAntiShakeClickListener {

    /**
     * This is assigned only in getViewBinding, so that call must have run before onCallCreateView
     * or bindShareData touch any view.
     */
    private lateinit var viewBinding: MeActivityIntentionShareLayoutBinding
    private val shareViewModel: IntentionShareViewModel by viewModels()
    /**
     * Stays null until a non-null result is bound. A null result later leaves the earlier value in
     * place.
     */
    private var microAppResp: MicroAppResp? = null

    override fun getViewBinding(): ViewBinding {
        viewBinding = MeActivityIntentionShareLayoutBinding.inflate(layoutInflater)
        return viewBinding
    }

    override fun onCallCreateData(savedInstanceState: Bundle?) {
        // The retry action on the failed page runs the same request again through loadShareConfig.
        initLoadingPage { loadShareConfig() }
        // This one observer handles every request, including retries, and is tied to this
        // activity's lifecycle.
        shareViewModel.shareLiveData.observe(this) {
            onSuccess {
                showLoadingPage(false)
                bindShareData(it)
            }
            onFailed { _, errorCode, errorMsg, _ ->
                CommonToast.toastError(errorMsg)
                showLoadingPage(false)
                // An error code of -9999 shows the NO_NET page and any other code shows
                // LOAD_FAILED. The toast appears in both cases.
                if (errorCode == -9999) {
                    showFailedPage(true, PageStateLayout.Companion.State.NO_NET)
                } else {
                    showFailedPage(true, PageStateLayout.Companion.State.LOAD_FAILED)
                }
            }
        }
        loadShareConfig()
    }

    /**
     * 加载分享配置信息
     */
    private fun loadShareConfig() {
        // The loading page shown here is hidden again in both the success and failure branches of
        // the observer.
        showLoadingPage(true)
        shareViewModel.getShareConfig()
    }

    /**
     * 绑定从接口获取的分享配置信息
     */
    private fun bindShareData(result: ShareData?) {
        // With a null result, only the loading page is hidden; the background and stored share
        // data stay unchanged.
        result?.also {
            ImageLoadUtils.loadImage(viewBinding.bgImg.context, it.bgImage, viewBinding.bgImg)
            microAppResp = it.microAppResp
        }
    }

    override fun onCallCreateView(savedInstanceState: Bundle?) {
        viewBinding.tlTitle.run {
            setTitle("客户意向收集")
            back(this@IntentionShareActivity)
        }
        // The activity itself is the click listener, so taps reach onViewClick and are routed by
        // view id.
        viewBinding.shareTv.setOnClickListener(this)
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.share_tv -> {
                // If no configuration has been stored yet, the tap is silently ignored.
                microAppResp?.also { resp ->
                    val list = mutableListOf<AppShareData>()
                    // 微信好友
                    ShareChannelData.WX_FRIEND.run {
                        // The list passed to the dialog holds only this single WeChat-friend
                        // entry. All of its content comes from the stored response.
                        list.add(
                            AppShareData(
                                shareChannel = this.channelType,
                                channelValue = this.channelValue,
                                shareType = ShareTypeData.WE_CHAT_MINI_PROGRAM.type,
                                webpageUrl = resp.webPageUrl,
                                userName = resp.userName,
                                miniprogramType = resp.miniProgramType,
                                path = resp.path,
                                title = resp.title,
                                description = resp.description,
                                thumbData = resp.thumbData
                            )
                        )
                    }
                    // 分享
                    AppShareUtils.get().showAppShareDialog(
                        this@IntentionShareActivity,
                        this@IntentionShareActivity.supportFragmentManager,
                        list
                    )
                }
            }
        }
    }
}
