/*
 * Shows the saved collect drafts as a list, reloading them each time the screen resumes. The view
 * model works in two steps: it first supplies the draft file paths, then the parsed page data for
 * those paths as pairs. The observer splits those pairs into `filePaths` and the adapter's rows,
 * keeping both lists aligned by position. A tap reopens the draft in the collect page through the
 * router, and a long press asks for confirmation before deleting the row and its file.
 */
package com.rendazo.android.saas.collect.ui.draft

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendazo.android.common.utils.anti.OnAntiShakeItemClickListener
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.ui.DialogHelper
import com.rendazo.android.saas.base.utils.files.DraftsFileUtils
import com.rendazo.android.saas.collect.R
import com.rendazo.android.saas.collect.data.CollectPageData
import com.rendazo.android.saas.collect.databinding.CollectActivityDraftListBinding
import com.rendazo.android.saas.collect.ui.adapter.CollectDraftListAdapter
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@RouterAnno(path = "COLLECT_DRAFT_LIST_PAGE")
class CollectDraftListActivity : BaseActivity() {
    /**
     * Assigned inside getViewBinding, so the base class must call that before onCallCreateView
     * touches the toolbar or list.
     */
    private lateinit var viewBinding: CollectActivityDraftListBinding
    private val listAdapterLazy = lazy { CollectDraftListAdapter() }
    private val viewModelLazy = viewModels<CollectDraftViewModel>()
    /**
     * Parallel to listAdapter.data: index i holds the draft file behind row i, which is how taps
     * and deletes find the file for a row.
     */
    private val filePaths = mutableListOf<String>()
    override fun getViewBinding() = CollectActivityDraftListBinding.inflate(layoutInflater).also {
        viewBinding = it
    }

    /**
     * Loading runs as a chain: loadDraftFilePaths asks for paths, the path observer passes them to
     * getCollectDraftFileData, and the data observer fills the list; null emissions stop the chain
     * at either step.
     */
    override fun onCallCreateData(savedInstanceState: Bundle?) {
        initLoadingPage {
            loadDraftFilePaths()
        }
        viewModel.collectDraftFilePathLiveData.observe(this) {
            it?.run {
                loadDraftFileData(it)
            }
        }
        viewModel.collectDraftFileData.observe(this){
            // Hidden before the null check, so the loading page also goes away when no data
            // arrives.
            showLoadingPage(false)
            it?.run {
                filePaths.clear()
                // With pairs [("a", d1), ("b", d2)], filePaths becomes ["a", "b"] and the list
                // shows [d1, d2].
                filePaths.addAll(map { p -> p.first })
                showDraftList(map { p -> p.second })
            }
        }
    }

    /**
     * Used by the loading page callback and by onResume, so drafts saved or removed elsewhere
     * appear on return.
     */
    private fun loadDraftFilePaths() {
        showLoadingPage(true)
        viewModel.getCollectDraftFilePathList()
    }

    private fun loadDraftFileData(path: List<String>) {
        viewModel.getCollectDraftFileData(path)
    }

    override fun onCallCreateView(savedInstanceState: Bundle?) {
        viewBinding.tlTitle.run {
            setTitle("草稿箱")
            back(this@CollectDraftListActivity)
        }
        viewBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@CollectDraftListActivity)
            adapter = listAdapter
        }
        listAdapter.setEmptyView(com.rendazo.android.saas.base.R.layout.lib_base_view_no_content)
        listAdapter.setOnItemClickListener(object : OnAntiShakeItemClickListener {
            // The template id is stored as a string and parsed to an int here; the row's file path
            // goes along so the collect page can open this draft.
            override fun onAntiShakeItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // Reopen the draft in the collect page, -1 when no id is set
                Router.with(this@CollectDraftListActivity)
                    .host(ModuleConfig.Collect.Host.value)
                    .path(ModuleConfig.Collect.CollectPage.value)
                    .putInt(
                        ModuleConfig.Collect.CollectMapPageTaskId.value,
                        listAdapter.data[position].mCollectSourceId
                            ?: -1
                    )
                    .putInt(
                        ModuleConfig.Collect.CollectAssociatedBunkId.value,
                        listAdapter.data[position].mAssociatedBunkId
                            ?: -1
                    )
                    .putInt(
                        "templateId",
                        Integer.parseInt(listAdapter.data[position].mCollectionTemplateId)
                    )
                    .putInt(ModuleConfig.Collect.CollectDataStatusValues.value, 2)
                    .putString(
                        "params",
                        listAdapter.data[position].mCollectType
                    )
                    .putString(ModuleConfig.Collect.CollectDraftPathValues.value, filePaths[position])
                    .forward()
            }
        })
        // Returning true consumes the long press, so the click listener does not also fire.
        listAdapter.setOnItemLongClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position:Int ->
            showDeleteDialog(position)
            true
        }
    }

    private val listAdapter by listAdapterLazy

    private val viewModel by viewModelLazy

    /**
     * Replaces the whole list instead of appending, because every reload delivers the full draft
     * set.
     */
    private fun showDraftList(data: List<CollectPageData>) {
        listAdapter.data.clear()
        listAdapter.addData(data)
        listAdapter.notifyDataSetChanged()
    }

    private fun showDeleteDialog(position: Int){
        val view: View = LayoutInflater.from(this).inflate(com.rendazo.android.saas.base.R.layout.lib_base_dialog_base_hint, null)
        val title = view.findViewById<TextView>(R.id.tv_title)
        title.text = "是否确认删除该条数据？"
        val dialog = DialogHelper.getDoubleBtDialog(this,
            view, "取消", "确定", object : DialogHelper.DoubleClickListener {
                override fun onLeftClicked(dialog: Dialog) {
                    dialog.dismiss()
                }
                // The row leaves the list at once, while the file deletion and the matching
                // `filePaths` removal run afterwards on the IO dispatcher.
                override fun onRightClicked(dialog: Dialog) {
                    dialog.dismiss()
                    listAdapter.removeAt(position)
                    listAdapter.notifyDataSetChanged()
                    lifecycleScope.launch(Dispatchers.IO) {
                        DraftsFileUtils.deleteCollectFileFromPath(filePaths[position])
                        filePaths.removeAt(position)
                    }
                }
            })
        // The helper's result may be null, hence the safe calls; taps outside the dialog do not
        // dismiss it.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.show()
    }

    /**
     * Reloads on every resume, including the first, after onCallCreateData has already set up the
     * observers.
     */
    override fun onResume() {
        super.onResume()
        loadDraftFilePaths()
    }
}
