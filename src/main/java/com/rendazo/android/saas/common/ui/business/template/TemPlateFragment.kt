/*
 * Shows a list of template items passed in through the arguments and lets the user pick one,
 * storing that item's value in mTemplateId. newInstance puts the list into the argument bundle
 * under "titleList", and onCallCreateData reads it back from there. If nothing arrives checked,
 * onCallCreateData preselects the first item before adding the list to the adapter. Taps reach
 * selectTemplate, which moves the single check flag to the tapped item and redraws the list.
 */
package com.rendazo.android.saas.common.ui.business.template

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendazo.android.common.utils.anti.OnAntiShakeItemClickListener
import com.rendazo.android.saas.base.R
import com.rendazo.android.saas.base.ui.BaseFragment
import com.rendazo.android.saas.common.adapter.TemPlateItemAdapter
import com.rendazo.android.saas.common.data.TemplateItem
import com.rendazo.android.saas.common.databinding.UiFragmentTemplateLayoutBinding

class TemPlateFragment : BaseFragment() {

    private lateinit var viewBinding: UiFragmentTemplateLayoutBinding

    private val mAdapter: TemPlateItemAdapter by lazy { TemPlateItemAdapter() }
    /**
     * Value of the chosen template, public so it can be read from outside the fragment; stays null
     * when the argument list is missing or empty.
     */
    var mTemplateId: Int? = null

    companion object {
        fun newInstance(itemListData: ArrayList<TemplateItem>): TemPlateFragment {

            val arguments = Bundle()
            arguments.putParcelableArrayList("titleList", itemListData)
            val fragment = TemPlateFragment()
            fragment.arguments = arguments
            return fragment
        }


    }

    private fun onCreateInitView() {

        viewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mAdapter.also {
            viewBinding.recyclerView.adapter = it
            it.setEmptyView(R.layout.lib_base_view_no_content)
            // Item clicks go through the anti-shake listener to ignore rapid repeated taps
            it.setOnItemClickListener(object : OnAntiShakeItemClickListener {
                override fun onAntiShakeItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int,
                ) {
                    selectTemplate(adapter, view, position)
                }
            })
        }

    }

    private fun selectTemplate(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        mTemplateId = (mAdapter.data[position] as TemplateItem).value
        LogUtils.d("Fragment --- 选中得模板ID：${mTemplateId}")

        // Clearing every flag first keeps at most one item checked; for example, tapping position
        // 2 after position 0 leaves only position 2 true.
        for (i in mAdapter.data) {
            (i as TemplateItem).isCheckedOption =
                false
        }

        (mAdapter.data[position] as TemplateItem).isCheckedOption =
            true

        // A full refresh is used because both the old and the new checked rows change.
        mAdapter.notifyDataSetChanged()
    }

    override fun onCallCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        viewBinding = UiFragmentTemplateLayoutBinding.inflate(inflater)
        onCreateInitView()
        return viewBinding.root
    }

    override fun onCallCreateData(savedInstanceState: Bundle?) {
        // A missing bundle or list ends setup here, so the adapter shows only its empty view.
        val liveData = arguments?.getParcelableArrayList<TemplateItem>("titleList") ?: return

        // A check already set by the caller is kept, and the first item is preselected only when
        // none is checked.
        if(liveData.none { it.isCheckedOption }){
            liveData.getOrNull(0)?.apply {
                mTemplateId = value
                isCheckedOption = true
            }
        }

        mAdapter.addData(liveData)
        mAdapter.notifyDataSetChanged()
    }
}
