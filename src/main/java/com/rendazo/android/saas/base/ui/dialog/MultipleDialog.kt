/*
 * Presents a list of SelectableOption values in a dialog and returns the ones the user picks.
 * getInstance stores the title, the clear-button flag and the options, and bindView later fills
 * the adapter with each option's displayText. bindView also pre-selects the options that report
 * isCheckedOption, and adapter positions match indices in options. Row taps only change the
 * selection inside the adapter. The confirm button maps the selected positions back to options and
 * hands them to the listener set by setOnItemSelectInter, while clear hands over an empty list.
 * With no listener set, nothing is reported.
 */
package com.rendazo.android.saas.base.ui.dialog

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendazo.android.saas.base.R
import com.rendazo.android.saas.base.ui.BaseDialogFragment
import com.rendazo.android.saas.base.ui.adapter.MultiPleDialogAdapter
import com.rendazo.android.saas.base.ui.listener.SelectableOption
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.base.utils.anti.setAntiItemClickListener

class MultipleDialog<T : SelectableOption> : BaseDialogFragment(), OnAntiShakeClickListener {
    private lateinit var recycleView: RecyclerView
    private var options: List<T>? = null
    private var title: String? = null
    private var selectListener: OnItemSelectListener<T>? = null
    private val mAdapter: MultiPleDialogAdapter by lazy { MultiPleDialogAdapter() }
    /**
     * Nullable flag: only an explicit true shows the clear button, so null behaves like false.
     */
    private var showClear: Boolean? = false

    override fun getLayoutRes(): Int {
        return R.layout.lib_base_multiple_dialog
    }

    override fun getDialogHeight(): Int {
        // Height is a fraction of screen height, so 2000 px becomes 800 px after division by 2.5
        // and truncation.
        return (getScreenHeight(requireContext()) / 2.5).toInt()
    }

    override fun bindView(view: View) {
        title?.let {
            view.findViewById<TextView>(R.id.tv_title).also { tv_title ->
                tv_title.text = it
            }
        }
        view.findViewById<View>(R.id.clear_tv).visibility =
            if (showClear == true) View.VISIBLE else View.GONE
        recycleView = view.findViewById(R.id.multiple_recycle_view) as RecyclerView
        recycleView.layoutManager = LinearLayoutManager(requireContext())
        recycleView.adapter = mAdapter
        options?.let {
            // Adapter rows are built in the same order as options, which lets selected positions
            // index back into options on confirm.
            mAdapter.addData(it.map { selectableOption -> selectableOption.displayText } as MutableList<String>)
            it.forEachIndexed { index, selectableOption ->
                // 筛选
                if (selectableOption.isCheckedOption()) {
                    // Each option reporting isCheckedOption has its index passed to the adapter's
                    // selection before the user interacts.
                    mAdapter.setSelectPosition(index)
                }
            }
        }
        mAdapter.setEmptyView(R.layout.lib_base_view_no_content)

        // A row tap only passes its position to the adapter's selection, and nothing is reported
        // until sure_tv is pressed.
        mAdapter.setAntiItemClickListener { _, _, position ->
            mAdapter.setSelectPosition(position)
        }
        view.findViewById<TextView>(R.id.cancel_tv).setOnClickListener(this@MultipleDialog)
        view.findViewById<TextView>(R.id.sure_tv).setOnClickListener(this@MultipleDialog)
        view.findViewById<TextView>(R.id.clear_tv).setOnClickListener(this@MultipleDialog)
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.cancel_tv -> {
                dialog?.dismiss()
            }

            R.id.sure_tv -> {
                val list = arrayListOf<T>()
                // Each selected position indexes options, so [A, B, C] with positions 0 and 2
                // yields [A, C], and nothing is added when options is null.
                mAdapter.getSelectPosition().forEach {
                    options?.let { optionList ->
                        optionList[it]?.let { option -> list.add(option) }
                    }
                }
                selectListener?.onItemSelect(list)
                dialog?.dismiss()
            }

            R.id.clear_tv -> {
                // Clear reports an empty list rather than null.
                selectListener?.onItemSelect(arrayListOf())
                dialog?.dismiss()
            }
        }


    }

    override fun onClick(view: View?) {
        super.onClick(view)
    }

    fun setOnItemSelectInter(inter: OnItemSelectListener<T>): MultipleDialog<T> {
        selectListener = inter
        return this
    }

    interface OnItemSelectListener<T : SelectableOption> {
        fun onItemSelect(selected: List<T>?)
    }

    companion object {
        /**
         * @param boolean Boolean= false：是否展示清除按钮，默认不展示
         * @param title 弹窗标题，默认不展示
         */
        fun <T : SelectableOption> getInstance(
            boolean: Boolean? = false,
            title: String? = null,
            options: List<T>?,
        ): MultipleDialog<T> {
            val dialog = MultipleDialog<T>()
            dialog.apply {
                this.title = title
                this.showClear = boolean
                this.options = options
            }
            return dialog
        }
    }
}
