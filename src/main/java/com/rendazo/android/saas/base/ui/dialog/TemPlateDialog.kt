/*
 * Shows a list of template items and hands the chosen one back to a listener. newInstance packs
 * the item list and a title into the fragment arguments. bindView reads them back, fills the
 * lazily built adapter, and sets an empty-state layout for when nothing was added. Tapping a row
 * only records its position in the adapter's selectPosition. The confirm button then looks that
 * position up and reports the item through inter before closing.
 */
package com.rendazo.android.saas.base.ui.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendazo.android.saas.base.R
import com.rendazo.android.saas.base.TemPlateAdapter
import com.rendazo.android.saas.base.data.TemPlateDataItem
import com.rendazo.android.saas.base.ui.BaseDialogFragment
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.base.utils.anti.setAntiItemClickListener

class TemPlateDialog : BaseDialogFragment(), OnAntiShakeClickListener {
    interface TemPlateInter {
        fun onSuccess(item: TemPlateDataItem)
    }

    var inter: TemPlateInter? = null

    /**
     * Stores the listener and returns the same dialog so the call can be chained after
     * newInstance.
     */
    fun setTemPlateInter(inter: TemPlateInter): TemPlateDialog {
        this.inter = inter
        return this
    }

    companion object {
         fun newInstance(dataList: ArrayList<TemPlateDataItem>, title: String): TemPlateDialog {
            val fragment = TemPlateDialog()
            val args = Bundle()
            args.putParcelableArrayList("dataList", dataList)
            args.putString("title", title)
            fragment.arguments = args
            return fragment
        }
    }


    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.tv_success -> {
                // When the lookup at the stored position yields null, the listener is skipped, but
                // the dialog is dismissed either way.
                val result = adapter.getItemOrNull(adapter.selectPosition)
                result?.let {
                    inter?.onSuccess(it)
                }
                dismiss()
            }

            R.id.tv_cancel -> {
                dismiss()

            }
        }
    }

    private val adapter: TemPlateAdapter by lazy {
        TemPlateAdapter()
    }
    override fun getDialogHeight(): Int {
        // Uses two fifths of the screen height; for example, a 2000-pixel screen gives 800.
        return (getScreenHeight(requireContext()) / 2.5).toInt()
    }

    override fun getDimAmount(): Float {
        return super.getDimAmount()
    }

    override fun getLayoutRes(): Int = R.layout.lib_dialog_template

    override fun bindView(view: View) {
        view.findViewById<TextView>(R.id.tv_success).setOnClickListener(this)
        view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener(this)
        view.findViewById<TextView>(R.id.tv_title).text = "请选择${arguments?.getString("title")}模板"

        val recycleView = view.findViewById<RecyclerView>(R.id.recycle_view)
        recycleView.apply {
            layoutManager = LinearLayoutManager(context.applicationContext)
            // Qualified with the dialog label because inside apply a bare adapter would name the
            // RecyclerView's own property, not the lazy field.
            adapter = this@TemPlateDialog.adapter
        }
        adapter.setAntiItemClickListener { _, _, position ->
            adapter.selectPosition = position
        }
        arguments?.let {
            val dataList =
                it.getParcelableArrayList<TemPlateDataItem>("dataList")
            dataList?.let {
                adapter.addData(dataList)
            }
        }
        adapter.setEmptyView(R.layout.lib_base_view_no_content)
    }
}
