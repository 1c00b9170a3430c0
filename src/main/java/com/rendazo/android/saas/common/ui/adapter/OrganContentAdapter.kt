/*
 * Binds a mixed list of department and person rows, each with a selection icon. In person mode a
 * department row walks its whole subtree to show how many people it holds and how many of them are
 * selected. The recursive helpers write into two shared counters, and convert zeroes these before
 * each department, so they only hold that row's figures right after countAll and countChecked have
 * run. setDataType switches between the two modes.
 */
package com.rendazo.android.saas.common.ui.adapter

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.common.R
import com.rendazo.android.saas.common.data.Children
import com.rendazo.android.saas.common.data.ChildrenType

/**
 * 部门，人列表
 */
class OrganContentAdapter : BaseQuickAdapter<Children, BaseViewHolder>(R.layout.ui_item_organ_content_layout) {

    /**
     * Display mode that convert compares against ChildrenType values. It starts in person mode, so
     * department counts are shown until setDataType changes the mode.
     */
    var mDataType: Int = ChildrenType.TYPE_PER.type
    /**
     * Scratch counters for the department currently being bound. They are fields that carry over
     * from row to row, which is why convert resets them before counting.
     */
    private var perTotal = 0//部门下人数总数
    private var perChecked = 0//选中的人数

    /**
     * Adds to perChecked by walking the subtree. A checked person counts as one, and a checked
     * department adds every person below it through countNested. An unchecked department or person
     * is searched further, in case something deeper is checked. A null node or a null child list
     * adds nothing.
     */
    private fun countChecked(dept: Children?) {
        if (dept == null) return
        dept.childrenList?.forEach {
            if (it.type == ChildrenType.TYPE_PER.type && it.isCheckedOption) {
                perChecked++
            } else {
                if (it.isCheckedOption) {
                    it.childrenList?.isNotEmpty()?.let { _ ->
                        it.childrenList?.count { sub -> sub.type == ChildrenType.TYPE_PER.type }
                    }
                    countNested(it)
                } else {
                    countChecked(it)
                }

            }
        }
    }

    /**
     * Adds every person in the subtree to perTotal, at any depth. Departments are only recursed
     * into and are never counted themselves.
     */
    private fun countAll(dept: Children?) {
        if (dept == null) return
        dept.childrenList?.forEach {
            if (it.type == ChildrenType.TYPE_PER.type) {
                perTotal++
            } else {
                countAll(it)
            }
        }

    }

    /**
     * Counts every person under a department that is already checked, regardless of each person's
     * own isCheckedOption, and recurses through nested departments.
     */
    private fun countNested(dept: Children?) {
        if (dept == null) return
        dept.childrenList?.forEach {
            if (it.type == ChildrenType.TYPE_PER.type) {
                perChecked++
            } else {
                it.childrenList?.isNotEmpty()?.let { _ ->
                    it.childrenList?.count { sub -> sub.type == ChildrenType.TYPE_PER.type }
                }
                countNested(it)
            }
        }
    }

    /**
     * A null argument leaves the current mode unchanged.
     */
    fun setDataType(int: Int?) {
        int?.let {
            mDataType = it
        }
    }

    override fun convert(holder: BaseViewHolder, item: Children) {
        holder.setText(R.id.name_tv, item.name)
        val selectImg = holder.getView<ImageView>(R.id.select_img)
        selectImg.background = ContextCompat.getDrawable(
            context,
            if (item.isCheckedOption) com.rendazo.android.saas.base.R.drawable.lib_base_square_grid_select_icon else com.rendazo.android.saas.base.R.drawable.lib_base_square_grid_un_select_icon
        )


        when (item.type) {
            ChildrenType.TYPE_DEP.type -> {
                // The subordinate entry is shown only when the department has children.
                holder.setGone(R.id.subordinate_layout, item.childrenList.isNullOrEmpty())
                if (mDataType == ChildrenType.TYPE_PER.type) {
                    holder.setGone(R.id.num_tv, false)
                    if (!item.childrenList.isNullOrEmpty()) {
                        // Both counters are reset here, and then countAll and countChecked refill
                        // them for this department alone.
                        perTotal = 0
                        perChecked = 0
                        countAll(item)
                        countChecked(item)

                        // Example: a department holds persons A (checked) and B, plus a checked
                        // sub-department with three persons. That gives perTotal 5 and perChecked
                        // 1 + 3 = 4, so the label reads （4 / 5）. If the department itself is
                        // checked, it reads （5 / 5）. With nothing checked, it reads just （5）.
                        when {
                            item.isCheckedOption -> {
                                holder.setText(R.id.num_tv, "（$perTotal / $perTotal）")
                            }

                            perChecked > 0 -> {
                                holder.setText(R.id.num_tv, "（$perChecked / $perTotal）")
                            }

                            else -> {
                                holder.setText(R.id.num_tv, "（$perTotal）")
                            }
                        }

                    } else {
                        // Clears any count that a recycled holder still shows from an earlier row.
                        holder.setText(R.id.num_tv, null)
                    }
                } else if (mDataType == ChildrenType.TYPE_DEP.type) holder.setGone(
                    R.id.num_tv,
                    true
                )
            }

            ChildrenType.TYPE_PER.type -> {//人员显示所属部门
                holder.setGone(R.id.subordinate_layout, true)
                holder.setText(R.id.num_tv, item.userDeptName)
            }
        }
    }
}
