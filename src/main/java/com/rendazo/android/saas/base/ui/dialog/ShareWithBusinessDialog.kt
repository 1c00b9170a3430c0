/*
 * Shows a dialog with a horizontal row of options and an optional line of joined text; tapping an
 * option hands that option object to the listener and closes the dialog. getInstance fills items
 * and displayTexts, treating null lists as empty. bindView builds the view from them, and the
 * cancel button is routed through onViewClick. ShareBusinessItemAdapter renders each option with
 * its getDisplayText.
 */
package com.rendazo.android.saas.base.ui.dialog

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.base.R
import com.rendazo.android.saas.base.ui.BaseDialogFragment
import com.rendazo.android.saas.base.ui.listener.SelectableOption
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener

class ShareWithBusinessDialog<T : SelectableOption> : BaseDialogFragment(), OnAntiShakeClickListener {
    companion object {
        fun <T : SelectableOption> getInstance(
            optionList: List<T>?,
            displayTexts: List<String>?
        ): ShareWithBusinessDialog<T> {
            return ShareWithBusinessDialog<T>().apply {
                // A null list becomes empty, so getInstance(null, null) yields a dialog with no
                // options and the text group hidden.
                this.items.addAll(optionList ?: emptyList())
                this.displayTexts.addAll(displayTexts ?: emptyList())
            }
        }
    }

    private val items = mutableListOf<T>()
    private val displayTexts = mutableListOf<String>()
    private var listener: OnShareBusinessListener<T>? = null

    override fun getLayoutRes(): Int = R.layout.lib_base_dialog_share_with_business_layout

    override fun bindView(view: View) {
        view.findViewById<TextView>(R.id.cancel_tv).setOnClickListener(this)
        val group = view.findViewById<Group>(R.id.group)
        // With no display texts the whole group is hidden, so only the option row and cancel
        // button remain.
        group.visibility = if (displayTexts.isEmpty()) View.GONE else View.VISIBLE
        val tvFieldValue = view.findViewById<TextView>(R.id.tv_field_value)
        // The texts are joined with a full-width comma, so ["A", "B"] becomes "A，B".
        tvFieldValue.text = displayTexts.joinToString("，")
        val recycleView = view.findViewById<RecyclerView>(R.id.recycle_view)
        recycleView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        val adapter = ShareBusinessItemAdapter<T>()
        recycleView.adapter = adapter
        adapter.addData(items)
        adapter.setOnItemClickListener { _, _, position ->
            listener?.onItemSelect(items[position])
            dialog?.dismiss()
        }
    }

    /**
     * Only the cancel view is wired to this handler, so any other id falls through with no effect.
     */
    override fun onViewClick(v: View) {
        val id = v.id
        if (id == R.id.cancel_tv) {
            dialog?.dismiss()
        }
    }

    fun setOnShareBusinessListener(inter: OnShareBusinessListener<T>): ShareWithBusinessDialog<T> {
        listener = inter
        return this
    }

    interface OnShareBusinessListener<T> {
        fun onItemSelect(item: T?)
    }

    class ShareBusinessItemAdapter<T : SelectableOption>
        : BaseQuickAdapter<T?, BaseViewHolder>(R.layout.lib_base_item_share_business_layout) {
        override fun convert(holder: BaseViewHolder, item: T?) {
            // A null item sets null text on the row.
            holder.setText(R.id.text, item?.getDisplayText())
        }
    }
}
