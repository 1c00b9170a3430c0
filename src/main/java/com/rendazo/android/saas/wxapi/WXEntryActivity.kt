/*
 * Handles callbacks from the WeChat SDK. Each intent this activity receives, at creation or on
 * reuse, goes to the shared wxApi from AppShareUtils with this activity as handler. onResp shows
 * an error toast for failed shares and then closes the screen.
 */
package com.rendazo.android.saas.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.LogUtils
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.utils.AppShareUtils
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppShareUtils.get().wxApi.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Keeps getIntent in step with the newest intent when the activity is reused.
        setIntent(intent)
        AppShareUtils.get().wxApi.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {

    }

    override fun onResp(resp: BaseResp?) {
        LogUtils.d("Wx分享 --- with BaseResp=${resp?.apply { this.toString() }}")
        if (resp?.type == 2) { // 分享到微信
            // A user cancel counts as a normal outcome; any other non-OK code shows the failure
            // toast.
            if (resp?.errCode != BaseResp.ErrCode.ERR_OK && resp?.errCode != BaseResp.ErrCode.ERR_USER_CANCEL) {
                CommonToast.toastError("分享失败")
            }
        }
        // Runs for every response, null included, so the activity closes after each callback.
        onBackPressed()
    }

}
