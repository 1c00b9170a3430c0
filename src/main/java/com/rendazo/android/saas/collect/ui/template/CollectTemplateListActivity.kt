/*
 * A router-registered activity that holds a view binding and a CollectTemplateModel obtained from
 * the activity-scoped ViewModel provider.
 */
package com.rendazo.android.saas.collect.ui.template

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import androidx.viewbinding.ViewBinding
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.collect.databinding.CollectActivityCollectTemplateListBinding
import com.xiaojinzi.component.anno.RouterAnno

@RouterAnno(path = "COLLECT_TEMPLATE_LIST_PAGE")
class CollectTemplateListActivity : BaseActivity() {

    private lateinit var mCollectTemplateModel: CollectTemplateModel
    private lateinit var mCollectActivityCollectTemplateListBinding: CollectActivityCollectTemplateListBinding

    override fun getViewBinding(): ViewBinding? {
        // The binding goes into a lateinit field here, so this must run before onCallCreateView
        // reads it, or that access throws.
        mCollectActivityCollectTemplateListBinding = CollectActivityCollectTemplateListBinding.inflate(layoutInflater)
        return mCollectActivityCollectTemplateListBinding
    }

    override fun onCallCreateData(savedInstanceState: Bundle?) {
        // ViewModelProviders.of(this) scopes the model to this activity, so a recreated activity
        // gets the same instance.
        mCollectTemplateModel = ViewModelProviders.of(this).get(CollectTemplateModel::class.java)
        mCollectTemplateModel.getTemplatePageDataHttpLiveData.observe(this) {
        }
    }

    override fun onCallCreateView(savedInstanceState: Bundle?) {
        mCollectActivityCollectTemplateListBinding.tlTitle.back(this).setTitle("勘店模板")
    }
}
