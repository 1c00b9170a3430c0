/*
 * Hosts a list of inspection items in a frame view and routes taps on them. Tapping a reported
 * item opens its link on the top activity. Tapping any other item marks it as clicked in the
 * adapter and notifies the registered OnInspectionReportClickListener. submitSuccess later turns
 * matching items into reported ones and drops them from the adapter's selection, and
 * getSelectedItems reads that selection back as data items.
 */
package com.rendazo.android.saas.collect.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rendazo.android.common.utils.anti.OnAntiShakeItemClickListener
import com.rendazo.android.saas.base.utils.link.LinkUtils
import com.rendazo.android.saas.collect.R
import com.rendazo.android.saas.collect.data.InspectionDetailData
import com.rendazo.android.saas.collect.ui.adapter.InspectionDetailListAdapter

/**
 * Built only in code with its data passed in, so there is no XML constructor, and the lint warning
 * about that is suppressed.
 */
@SuppressLint("ViewConstructor")
class InspectionDetailListView(context: Context, data: List<InspectionDetailData>?) :
    FrameLayout(context) {

    /**
     * Nullable; when it is unset, taps on unreported items still mark the position but notify no
     * one.
     */
    private var clickListener: OnInspectionReportClickListener? = null

    private val adapter = InspectionDetailListAdapter()

    init {
        val rootView = LayoutInflater.from(context)
            .inflate(R.layout.collect_layout_inspection_detail_list, this, false)
        val recyclerView: RecyclerView = rootView.findViewById(R.id.recycler_view)
        adapter.setOnItemClickListener(object : OnAntiShakeItemClickListener {
            override fun onAntiShakeItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // Items whose submitStatus equals the Reported value navigate through LinkUtils;
                // every other status, including null, takes the else branch.
                if (this@InspectionDetailListView.adapter.getItem(position).submitStatus == InspectionDetailData.Companion.Status.Reported.value) {
                    LinkUtils.go(ActivityUtils.getTopActivity(), this@InspectionDetailListView.adapter.getItem(position).link)
                } else {
                    this@InspectionDetailListView.adapter.setClickedPosition(position)
                    clickListener?.onClick(this@InspectionDetailListView)
                }
            }
        })
        // A null list leaves the adapter empty, so the no-content view set below is shown.
        if (data != null) {
            adapter.data.addAll(data)
        }
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context)
        adapter.setEmptyView(com.rendazo.android.saas.base.R.layout.lib_base_view_no_content)
        addView(rootView)
    }

    /**
     * Marks every item whose non-null id is in ids as reported, removes its position from the
     * selection and redraws that row; items with a null id are skipped.
     */
    fun submitSuccess(ids:Set<Long>){
        for (item in adapter.data) {
            if(item.id!=null&&ids.contains(item.id)){
                // indexOf returns the first item equal to this one, and that index is the row
                // passed to notifyItemChanged.
                val position=adapter.data.indexOf(item)
                item.submitStatus= InspectionDetailData.Companion.Status.Reported.value
                adapter.selectedPositions.remove(position)
                adapter.notifyItemChanged(position)
            }
        }
    }

    /**
     * Builds the result in the iteration order of selectedPositions, reading each position through
     * getItem.
     */
    fun getSelectedItems(): List<InspectionDetailData> {
        val selectedItems = mutableListOf<InspectionDetailData>()
        for (position in adapter.selectedPositions) {
            selectedItems.add(adapter.getItem(position))
        }
        return selectedItems
    }

    interface OnInspectionReportClickListener {
        fun onClick(listView: InspectionDetailListView)
    }

    fun setOnInspectionReportClickListener(listener: OnInspectionReportClickListener?) {
        this.clickListener = listener
    }

}
