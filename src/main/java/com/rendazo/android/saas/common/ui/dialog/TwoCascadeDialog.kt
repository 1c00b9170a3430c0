/*
 * Shows a three-column cascading picker over a tree fetched from the network, lets the user check
 * leaf items in the third column, and returns the checked leaves through a callback. getInstance
 * seeds previously selected keys and an optional limit. bindView looks up the views and calls
 * initData, which loads the tree on the IO dispatcher, marks the leaves whose code matches a
 * seeded key, and then wires the three lists on the main thread. Tapping a row in the first or
 * second column selects only that row and refills the columns to its right. Clear, the limit check
 * and confirm all walk the whole tree from firstAdapter.data, not just the rows that are visible.
 */
package com.rendazo.android.saas.common.ui.dialog

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.rendazo.android.saas.base.ui.BaseDialogFragment
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.collect.data.MultiLevelData
import com.rendazo.android.saas.collect.data.SelectItemData
import com.rendazo.android.saas.common.R
import com.rendazo.android.saas.common.api.RetrofitUtils
import com.rendazo.android.saas.common.ui.adapter.CascadeFirstAdapter
import com.rendazo.android.saas.common.ui.adapter.CascadeSecondAdapter
import com.rendazo.android.saas.common.ui.adapter.CascadeThreeAdapter
import com.rendazo.android.saas.network.NetworkRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TwoCascadeDialog : BaseDialogFragment(), OnAntiShakeClickListener {
    private var title: String? = null
    private var itemSelectInter: OnTwoCascadeInter? = null
    private lateinit var firstRecycleView: RecyclerView
    private lateinit var secondRecycleView: RecyclerView
    private lateinit var threeRecycleView: RecyclerView
    private val firstAdapter by lazy {
        CascadeFirstAdapter()
    }
    private val secondAdapter by lazy {
        CascadeSecondAdapter()
    }
    private val threeAdapter by lazy {
        CascadeThreeAdapter()
    }
    /**
     * A null or non-positive value means there is no limit, because exceedsMaxSelection treats
     * both as 0 and returns false.
     */
    private var maxSelectCount: Int? = null
    /**
     * Holds the first-level nodes. restoreCheckedState sets check flags on these nodes before they
     * are handed to the first adapter.
     */
    internal var cascadeData = mutableListOf<MultiLevelData>()
    /**
     * Holds only the keys to preselect. restoreCheckedState reads it and marks a leaf when its
     * code equals some item's key.
     */
    private var selectedItems = mutableListOf<SelectItemData>()

    companion object {
        fun getInstance(
            json: String? = null, maxSelect: Int? = null, titleText: String? = null,
        ): TwoCascadeDialog {
            val dialog = TwoCascadeDialog()
            json?.let {
                // If the JSON is malformed, the parse failure is swallowed and the dialog opens
                // with nothing preselected.
                runCatching {

                    val list: MutableList<SelectItemData> = GsonUtils.fromJson(
                        it,
                        object : TypeToken<MutableList<SelectItemData>>() {}.type
                    )

                    dialog.selectedItems.addAll(list)
                }.getOrNull()
            }
            dialog.maxSelectCount = maxSelect
            dialog.title = titleText
            return dialog
        }
    }

    private fun exceedsMaxSelection(): Boolean {
        val maxSelection = maxSelectCount ?: 0
        if (maxSelection <= 0) return false

        // Counts checked leaves under every branch, so leaves checked under other first- or
        // second-level rows count toward the limit too.
        val selected = mutableListOf<MultiLevelData>()
        firstAdapter.data.forEach { firstLevel ->
            firstLevel.children?.forEach { secondLevel ->
                secondLevel.children?.filter { it.isCheckedOption == true }?.let {
                    selected.addAll(it)
                }
            }
        }
        // This runs after the tap has toggled a leaf, so reaching the limit exactly is allowed.
        // For example, with a limit of 2, a third checked leaf gives 3 > 2.
        return selected.size > maxSelection
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun clearSelection() {
        firstAdapter.data.forEach { firstLevel ->
            firstLevel.children?.forEach { secondLevel ->
                secondLevel.children?.forEach { thirdLevel ->
                    thirdLevel.isCheckedOption = false
                }
            }
        }
        // Only the third column shows check marks on leaves, so it is the only column refreshed.
        threeAdapter.notifyDataSetChanged()
    }

    private fun confirmSelection() {
        val list = arrayListOf<MultiLevelData>()
        firstAdapter.data.forEach { firstLevel ->
            firstLevel.children?.forEach { secondLevel ->
                secondLevel.children?.forEach { thirdLevel ->
                    if (thirdLevel.isCheckedOption == true) {
                        list.add(thirdLevel)
                    }
                }
            }
        }
        // Delivers an empty list when nothing is checked. Nothing happens if no listener was set.
        itemSelectInter?.onItemSelect(list)
    }

    private fun initData() {
        showLoadingDialog("加载数据~")
        // The network request runs on IO. All adapter and view work is switched back to Main
        // below.
        CoroutineScope(Dispatchers.IO).launch {
            val resp = NetworkRepository.request {
                RetrofitUtils.appService.getIndustryData("3")
            }
            withContext(Dispatchers.Main) {
                // A code of 0 means success. Any other code shows the server message and closes
                // the dialog.
                if (resp.code == 0) {
                    dismissLoadingDialog()
                    cascadeData.clear()
                    resp.data?.let { data ->
                        cascadeData.addAll(data.toMutableList())
                    }
                    // Must run before the setup calls so the lists first render with the restored
                    // check flags.
                    restoreCheckedState()
                    // This call also fills the second and third adapters through showSecondLevel,
                    // so the next two calls only attach those adapters and their click handling.
                    setupFirstRecycler()
                    setupSecondRecycler()
                    setupThreeRecycler()
                } else {
                    CommonToast.toastError(resp.msg)
                    dismissLoadingDialog()
                    dismiss()
                }
            }
        }
    }

    internal fun restoreCheckedState() {
        cascadeData.forEach { firstLevel ->
            firstLevel.children?.forEach { secondLevel ->
                secondLevel.children?.forEach { thirdLevel ->
                    thirdLevel.isCheckedOption = selectedItems.any { it.key == thirdLevel.code }
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    internal fun setupFirstRecycler() {
        firstRecycleView.layoutManager = LinearLayoutManager(context)
        firstRecycleView.adapter = firstAdapter
        // Selects only the tapped first-level row, then rebuilds the second and third columns from
        // its children.
        firstAdapter.setOnItemClickListener { _, _, position ->
            firstAdapter.data.forEach { data ->
                data.isCheckedOption = false
            }
            firstAdapter.data[position].isCheckedOption = true
            firstAdapter.notifyDataSetChanged()
            showSecondLevel(firstAdapter.data[position].children)
        }
        // Expects at least one first-level node. The first row is selected by default and its
        // branch is shown.
        val v = cascadeData
        v[0].isCheckedOption = true
        showSecondLevel(v[0].children)
        firstAdapter.addAllData(v)
    }

    /**
     * Replaces the second column with the given nodes, marks its first node as selected, and shows
     * that node's children in the third column.
     */
    private fun showSecondLevel(list1: List<MultiLevelData>?) {
        secondAdapter.data.clear()
        list1?.let { dataList ->
            dataList.firstOrNull()?.let { data ->
                data.isCheckedOption = true
            }
        }
        secondAdapter.addAllData(list1)
        showThirdLevel(secondAdapter.data.firstOrNull()?.children)
    }

    @SuppressLint("NotifyDataSetChanged")
    internal fun setupSecondRecycler() {
        secondRecycleView.layoutManager = LinearLayoutManager(context)
        secondRecycleView.adapter = secondAdapter
        // Works like the first column: selects only the tapped row, then replaces the third column
        // with its children.
        secondAdapter.setOnItemClickListener { _, _, pos ->
            secondAdapter.data.forEach { data ->
                data.isCheckedOption = false
            }
            secondAdapter.data[pos].isCheckedOption = true
            secondAdapter.notifyDataSetChanged()
            showThirdLevel(secondAdapter.data[pos].children)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    internal fun setupThreeRecycler() {
        threeRecycleView.layoutManager = LinearLayoutManager(context)
        threeRecycleView.adapter = threeAdapter
        threeAdapter.setOnItemClickListener { _, _, pos ->
            threeAdapter.data[pos].isCheckedOption = !(threeAdapter.data[pos].isCheckedOption)
            if (exceedsMaxSelection()) {
                CommonToast.toastError("最多选择${maxSelectCount ?: 0}个外卖类型")
                // Restores the previous flag. The early return skips the refresh, so the row keeps
                // its old appearance.
                threeAdapter.data[pos].isCheckedOption = !(threeAdapter.data[pos].isCheckedOption)
                return@setOnItemClickListener
            }
            threeAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Clears the third column and fills it with the chosen second-level node's leaves. Those
     * leaves keep their own check flags.
     */
    private fun showThirdLevel(list1: List<MultiLevelData>?) {
        threeAdapter.data.clear()
        threeAdapter.addAllData(list1)
    }

    override fun bindView(view: View) {
        // The layout's title text is kept unless a non-empty title was given.
        if (!title.isNullOrEmpty())
            view.findViewById<TextView>(R.id.title_tv).text = title
        view.findViewById<TextView>(R.id.cancel_tv).setOnClickListener(this)
        view.findViewById<TextView>(R.id.confirm_tv).setOnClickListener(this)
        view.findViewById<TextView>(R.id.clear_tv).setOnClickListener(this)
        firstRecycleView = view.findViewById<RecyclerView>(R.id.first_recycle_view)
        secondRecycleView = view.findViewById<RecyclerView>(R.id.second_recycle_view)
        threeRecycleView = view.findViewById<RecyclerView>(R.id.three_recycle_view)
        // Must come after the lateinit lists are assigned, because the setup steps that initData
        // triggers use them.
        initData()
    }

    override fun getDialogHeight(): Int {
        // Sets the dialog height to 45% of the screen height, for example 864 px on a 1920 px
        // screen.
        return (getScreenHeight(requireContext()) * 0.45).toInt()
    }

    override fun getLayoutRes(): Int {
        return R.layout.ui_dialog_two_cascade_layout
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.cancel_tv -> {
                dialog?.dismiss()
            }

            R.id.confirm_tv -> {
                // The dialog closes first, but confirmSelection still reads the tree from the
                // adapter, so the selection is not lost.
                dialog?.dismiss()
                confirmSelection()
            }

            R.id.clear_tv -> {
                clearSelection()
            }
        }
    }

    override fun getDimAmount(): Float {
        return 0.6f
    }

    /**
     * Returns the dialog so this call can be chained onto getInstance.
     */
    fun setOnItemSelectInter(inter: OnTwoCascadeInter): TwoCascadeDialog {
        this.itemSelectInter = inter
        return this
    }

    interface OnTwoCascadeInter {
        /**
         * Receives the checked third-level nodes from every branch.
         */
        fun onItemSelect(list: List<MultiLevelData>?)
    }
}
