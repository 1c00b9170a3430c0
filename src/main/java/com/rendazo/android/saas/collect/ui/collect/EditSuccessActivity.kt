/*
 * Shows a confirmation screen after an edit, reached through the router path on the class, with
 * one button that routes to the app's main page. getViewBinding creates the binding,
 * onCallCreateView fills in the text, and clicks arrive in onViewClick.
 */
package com.rendazo.android.saas.collect.ui.collect

import android.os.Bundle
import android.view.View

import androidx.viewbinding.ViewBinding

import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.collect.R
import com.rendazo.android.saas.collect.databinding.CollectActivityCollectSuccessBinding
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.Router

@RouterAnno(path = "EDIT_SUCCESS_PAGE")
class EditSuccessActivity : BaseActivity(), OnAntiShakeClickListener {
    private lateinit var mCollectActivityCollectSuccessBinding: CollectActivityCollectSuccessBinding

    override fun getViewBinding(): ViewBinding? {
        // The lateinit field is set here, so if onCallCreateView ran before this, reading the
        // field would throw UninitializedPropertyAccessException.
        mCollectActivityCollectSuccessBinding = CollectActivityCollectSuccessBinding.inflate(layoutInflater)
        return mCollectActivityCollectSuccessBinding
    }

    override fun onCallCreateData(savedInstanceState: Bundle?) {

        var id = intent?.getStringExtra("id")
        var params = intent?.getStringExtra("params")

    }

    override fun onCallCreateView(savedInstanceState: Bundle?) {
        mCollectActivityCollectSuccessBinding.tlTitle
            .setTitle("")
            .back(this)

        mCollectActivityCollectSuccessBinding.tvSuccessTitle.text = "编辑成功"
        // The shared success layout is set up for the edit case: the heading gets the edit-success
        // text and the description line is hidden.
        mCollectActivityCollectSuccessBinding.tvSuccessDesc.visibility = View.GONE
        mCollectActivityCollectSuccessBinding.btnHome.setOnClickListener(this)
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.btn_home -> {
                // Host and path both come from ModuleConfig.App, so the destination follows
                // whatever those values hold.
                Router.with(this).host(ModuleConfig.App.Host.value).path(ModuleConfig.App.Main.value)
                    .forward()
            }
        }
    }

}
