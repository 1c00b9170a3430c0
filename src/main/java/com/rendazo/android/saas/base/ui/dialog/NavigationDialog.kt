/*
 * Shows a single-choice list of SelectableOption values in which one tap both picks an option and
 * closes the dialog. getInstance stores the options and an optional title. bindView fills the
 * adapter with each option's displayText in list order, so a tapped row's position indexes
 * straight back into options. The chosen item goes to the listener registered through
 * setOnItemSelectInter, and cancel closes the dialog without calling it.
 */
package com.rendazo.android.saas.base.ui.dialog

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendazo.android.saas.base.R
import com.rendazo.android.saas.base.ui.BaseDialogFragment
import com.rendazo.android.saas.base.ui.adapter.NavigationDialogAdapter
import com.rendazo.android.saas.base.ui.listener.SelectableOption
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.base.utils.anti.setAntiItemClickListener

class NavigationDialog<T : SelectableOption> : BaseDialogFragment(), OnAntiShakeClickListener {
    private lateinit var mRecycleView: RecyclerView
    private var options: List<T>? = null
    private var title: String? = null
    private var selectListener: OnItemSelectListener<T>? = null
    private val mAdapter by lazy { NavigationDialogAdapter() }

    override fun getLayoutRes(): Int {
        return R.layout.lib_base_dialog_navigation
    }

    override fun bindView(view: View) {

        mRecycleView = view.findViewById(R.id.recycle_view) as RecyclerView
        mRecycleView.layoutManager = LinearLayoutManager(requireContext())
        mRecycleView.adapter = mAdapter
        options?.let {
            // With no options there are no rows, so the empty view set below is what the user
            // sees.
            mAdapter.addData(it.map { selectableOption -> selectableOption.displayText } as MutableList<String>)
        }
        mAdapter.setEmptyView(R.layout.lib_base_view_no_content)
        mAdapter.setAntiItemClickListener { _, _, position ->
            selectListener?.onItemSelect(options?.get(position))
            dialog?.dismiss()
        }
        view.findViewById<TextView>(R.id.cancel_tv).setOnClickListener(this@NavigationDialog)
        view.findViewById<TextView>(R.id.prompt_tv).also {
            // The prompt line is hidden for both a null and an empty title.
            it.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
            it.text = title
        }
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.cancel_tv -> {
                dialog?.dismiss()
            }
        }
    }

    override fun onClick(view: View?) {
        super.onClick(view)
    }

    fun setOnItemSelectInter(inter: OnItemSelectListener<T>): NavigationDialog<T> {
        // Returns the dialog so the call can chain after getInstance, and a later call replaces
        // the earlier listener.
        selectListener = inter
        return this
    }

    interface OnItemSelectListener<T : SelectableOption> {
        fun onItemSelect(selected: T?)
    }

    companion object {
        /**
         * @param title 弹窗标题，默认不展示
         */
        fun <T : SelectableOption> getInstance(
            options: List<T>?,
            title: String? = null
        ): NavigationDialog<T> {
            val dialog = NavigationDialog<T>()
            dialog.options = options
            dialog.title = title
            return dialog
        }

    }
}
