/*
 * Shows a bottom-anchored dialog that lists POI options, and picking a row reports that row's
 * index and closes the dialog. getInstance stores the context and copies the given options into
 * poiList before the fragment is shown. bindView then hands poiList to the adapter once the view
 * exists. A row click goes through onPoiItemClick to the listener set with
 * setOnItemSelectListener; with no listener set, a click only dismisses.
 */
package com.rendazo.android.saas.base.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendazo.android.saas.base.R
import com.rendazo.android.saas.base.ui.BaseDialogFragment
import com.rendazo.android.saas.base.ui.adapter.PoiItemAdapter
import com.rendazo.android.saas.base.ui.listener.PoiSelectableOption
import com.rendazo.android.saas.base.utils.anti.setAntiClickListener

/**
 * POI单选弹窗
 */
class PoiListDialog<T : PoiSelectableOption> : BaseDialogFragment() {
    companion object {
        /**
         * The elements are copied into the dialog's own list, so adding to or removing from the
         * caller's list afterwards does not change what is shown.
         */
        fun <T : PoiSelectableOption> getInstance(context: Context, poiLists: List<T>): PoiListDialog<T> {
            return PoiListDialog<T>().apply {
                this.mContext = context
                this.poiList.addAll(poiLists)
            }
        }
    }

    private var mContext: Context? = null
    private lateinit var recyclerView: RecyclerView
    private val adapter by lazy { PoiItemAdapter<T>() }
    private var onItemSelectListener: OnItemSelectListener? = null
    private val poiList = mutableListOf<T>()


    override fun getLayoutRes(): Int = R.layout.lib_base_dialog_poi_list_layout

    override fun bindView(view: View) {
        view.findViewById<TextView>(R.id.cancel_tv).setAntiClickListener { dialog?.dismiss() }
        recyclerView = view.findViewById(R.id.recycleView)
        recyclerView.layoutManager = LinearLayoutManager(dialog?.context)
        recyclerView.adapter = adapter
        // poiList, filled by getInstance, reaches the adapter only here, after the RecyclerView
        // has been found and given its adapter.
        adapter.addData(poiList)
        adapter.setOnItemClickListener { _, _, position ->
            onPoiItemClick(position)
        }
    }

    private fun onPoiItemClick(position: Int) {
        // The listener gets the clicked row's adapter position, and the caller maps it back to its
        // own options.
        onItemSelectListener?.OnPoiSelect(position)
        dialog?.dismiss()
    }

    override fun getDimAmount(): Float = 0.6f

    override fun getGravity(): Int = Gravity.BOTTOM

    fun setOnItemSelectListener(itemSelectInterface: OnItemSelectListener): PoiListDialog<T> {
        onItemSelectListener = itemSelectInterface
        return this
    }

    interface OnItemSelectListener {
        fun OnPoiSelect(position: Int)
    }
}
