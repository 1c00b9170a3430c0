/*
 * Shows a single-choice list with confirm, cancel and an optional clear button, preselecting the
 * first option marked as checked. getInstance stores the title, showClear and options. bindView
 * maps the options to display strings for SingleDialogAdapter and sets the initial selection. Row
 * taps only move the highlight, and the result is delivered in onViewClick when confirm or clear
 * is pressed: the listener receives the option and its index on confirm, or null and -1 on clear.
 */
package com.rendazo.android.saas.base.ui.dialog

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendazo.android.saas.base.R
import com.rendazo.android.saas.base.ui.BaseDialogFragment
import com.rendazo.android.saas.base.ui.adapter.SingleDialogAdapter
import com.rendazo.android.saas.base.ui.listener.SelectableOption
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.base.utils.anti.setAntiItemClickListener

class SingleDialog<T : SelectableOption> : BaseDialogFragment(), OnAntiShakeClickListener {

    companion object {
        fun <T : SelectableOption> getInstance(
            showClear: Boolean? = false,
            title: String? = null,
            options: List<T>?
        ): SingleDialog<T> {
            return SingleDialog<T>().apply {
                this.title = title
                this.showClear = showClear
                this.options = options
            }
        }
    }

    private lateinit var recyclerView: RecyclerView
    private var options: List<T>? = null
    private var title: String? = null
    private var showClear: Boolean? = false
    private var itemSelectListener: OnItemSelectListener<T>? = null
    private val adapter by lazy { SingleDialogAdapter() }

    override fun getLayoutRes(): Int = R.layout.lib_base_dialog_single

    override fun bindView(view: View) {
        title?.let {
            view.findViewById<TextView>(R.id.tv_title).visibility
            view.findViewById<TextView>(R.id.tv_title).text = it
        }

        // Clear is shown only when showClear is exactly true, so a null value hides it just as
        // false does.
        view.findViewById<TextView>(R.id.clear_tv).visibility = if (showClear == true) View.VISIBLE else View.GONE
        recyclerView = view.findViewById(R.id.single_recycle_view)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        options?.let {
            adapter.addData(it.map { option -> option.getDisplayText() } as MutableList<String>)
            // indexOfFirst gives -1 when no option is checked, which the confirm branch treats as
            // nothing chosen.
            adapter.setSelectPosition(it.indexOfFirst { option -> option.isCheckedOption() })
        }
        adapter.setEmptyView(R.layout.lib_base_view_no_content)

        // A tap only moves the highlighted row; nothing is reported until confirm is pressed.
        adapter.setAntiItemClickListener { _, _, prePosition ->
            adapter.setSelectPosition(prePosition)
        }
        view.findViewById<TextView>(R.id.cancel_tv).setOnClickListener(this)
        view.findViewById<TextView>(R.id.sure_tv).setOnClickListener(this)
        view.findViewById<TextView>(R.id.clear_tv).setOnClickListener(this)

    }

    override fun getDialogHeight(): Int {
        val context = requireContext()
        // The dialog takes two fifths of the screen height, so a 2000 px screen gives 800 px.
        return (getScreenHeight(context) / 2.5).toInt()
    }

    override fun onViewClick(view: View) {
        val id = view.id
        if (id == R.id.cancel_tv) {
            dialog?.dismiss()
        } else if (id == R.id.sure_tv) {
            // The dialog closes before the selection check, so confirming with nothing selected
            // still dismisses it, but without a callback.
            dialog?.dismiss()
            if (adapter.getSelectPosition() == -1) return
            // The selected index is applied directly to options, which matches the adapter rows
            // because those rows were built by mapping options in order.
            itemSelectListener?.onItemSelect(options?.get(adapter.getSelectPosition()), adapter.getSelectPosition())

        } else if (id == R.id.clear_tv) {
            dialog?.dismiss()
            // Clear reports a null option with position -1, whatever row is highlighted.
            itemSelectListener?.onItemSelect(null, -1)
        }
    }

    fun setOnItemSelectInter(inter: OnItemSelectListener<T>): SingleDialog<T> {
        this.itemSelectListener = inter
        return this
    }

    interface OnItemSelectListener<T : SelectableOption> {
        fun onItemSelect(option: T?, position: Int?)
    }
}
