package com.rendazo.android.saas.common.ui.provider

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.gson.reflect.TypeToken
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.common.R
import com.rendazo.android.saas.common.data.Children
import com.rendazo.android.saas.common.data.ChildrenType
import com.rendazo.android.saas.common.data.ScreenModuleCustomMultiEntity
import com.rendazo.android.saas.common.data.ScreenModuleCustomType
import com.rendazo.android.saas.common.data.ScreenModuleRuleType
import com.xiaojinzi.component.forwardForResult
import com.xiaojinzi.component.impl.Router

/**
 * Binds the multi-personnel filter row. mSourceType is passed unchanged to the selection page.
 */
class MultiPersonnelProvider(val mSourceType: Int) : BaseItemProvider<ScreenModuleCustomMultiEntity>() {

    init {
        addChildClickViewIds(R.id.choose_personal_tv)
    }

    override val itemViewType: Int get() {
        return ScreenModuleCustomType.TYPE_EMPLOYEE_MULTIPLE.value
    }

    override val layoutId: Int get() {
        return R.layout.ui_item_screen_mudule_personnel_layout
    }

    @Suppress("UNCHECKED_CAST")
    @SuppressLint("NotifyDataSetChanged")
    override fun convert(helper: BaseViewHolder, item: ScreenModuleCustomMultiEntity) {
        //默认设置为“包含”
        item.itemData.ruleType = ScreenModuleRuleType.TYPE_IN.type
        helper.setText(R.id.title_tv, item.itemData.dataText)
        val personalRecycleView = helper.getView<RecyclerView>(R.id.personal_recycle_view)
        // A new chip adapter is built on every bind, so the chips shown always come from
        // item.itemData.showUiValue. Nothing else carries over between binds.
        val selectPersonalItemAdapter = SelectPersonalItemAdapter()
        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.justifyContent = JustifyContent.FLEX_START
        personalRecycleView.layoutManager = layoutManager
        personalRecycleView.adapter = selectPersonalItemAdapter
        selectPersonalItemAdapter.addChildClickViewIds(R.id.close_img)
        selectPersonalItemAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.close_img) {
                val removed = selectPersonalItemAdapter.data.removeAt(position)
                selectPersonalItemAdapter.notifyDataSetChanged()
                // Person ids are rebuilt from the chips that remain. A person chip adds its own
                // id, and a department chip adds the ids listed for it in depMap. A department
                // depMap does not know (a saved filter restored into a new screen) keeps the ids
                // the row already stored, less the removed chip's own: a person's id, or a
                // department's depMap entry if known. The set drops duplicates, so someone chosen
                // both directly and through a department is counted once.
                val removedIds = if (removed.type == ChildrenType.TYPE_PER.type) listOfNotNull(removed.id?.toLong())
                    else depMap[removed.id.toString()].orEmpty()
                val validTotalPerIds = mutableSetOf<Long>()
                selectPersonalItemAdapter.data.forEach {
                    if (it.type == ChildrenType.TYPE_PER.type) {
                        it.id?.let { id ->
                            validTotalPerIds.add(id.toLong())
                        }
                    }else if (it.type == ChildrenType.TYPE_DEP.type){
                        // depMap is keyed by the department id as a string. A department missing
                        // from depMap falls back to the stored value, a JSON array of id strings.
                        val perIds =  depMap[it.id.toString()] ?: GsonUtils.fromJson<List<String>?>(
                            item.itemData.value,
                            object : TypeToken<List<String>>() {}.type
                        )?.map { id -> id.toLong() }?.minus(removedIds)
                        perIds?.let {
                            validTotalPerIds.addAll(it)
                        }
                    }
                }
                // When no ids remain, value and showUiValue are both set to null.
                if (validTotalPerIds.isNotEmpty()){
                    // Ids are stored as a JSON array of strings, e.g. ids 3 and 7 become
                    // ["3","7"].
                    item.itemData.value = GsonUtils.toJson(validTotalPerIds.map { it.toString() })
                    item.itemData.showUiValue = GsonUtils.toJson(selectPersonalItemAdapter.data)
                }else{
                    item.itemData.value = null
                    item.itemData.showUiValue = null
                }
            }
        }
        val tempChildren = arrayListOf<Children>()
        try {
            // If showUiValue is null or does not parse as a Children list, the exception is
            // swallowed and the chip list starts empty.
            val childList = GsonUtils.fromJson<ArrayList<Children>>(
                item.itemData.showUiValue,
                object : TypeToken<ArrayList<Children>>() {}.type
            )
            tempChildren.addAll(childList)
            selectPersonalItemAdapter.addData(tempChildren)
            selectPersonalItemAdapter.notifyDataSetChanged()
        } catch (e: Exception) { }
        helper.getView<TextView>(R.id.choose_personal_tv).setOnClickListener { view ->
            Router.with(ActivityUtils.getTopActivity())
                .host(ModuleConfig.Common.Host.value)
                .path(ModuleConfig.Common.SelectPersonnelPage.value)
                .putInt(
                    ModuleConfig.Common.SourceType.value,
                    mSourceType
                )
                .requestCode(System.currentTimeMillis().toInt())
                .forwardForResult { result ->
                    if (result.resultCode == Activity.RESULT_OK) {
                        // On RESULT_OK this extra must be present. A null makes the cast throw.
                        val resultData = result.data?.getParcelableArrayListExtra<Children>(
                            "SELECT_ORG_UI_DATA"
                        ) as ArrayList<Children>
                        // DEP_MAP_DATA is merged into depMap only when it is present and casts.
                        // It is one map per provider, shared by every row it binds, so a result
                        // adds to it and never drops another row's departments: a department's
                        // members are the same whichever row asked.
                        try {
                            result.data?.getSerializableExtra("DEP_MAP_DATA")
                                ?.let {
                                    depMap.putAll(it as HashMap<String, MutableList<Long>>)
                                }
                        } catch (e: Exception) { }

                        // Same expansion as the removal path: person ids directly, department ids
                        // through depMap, but without its fallback to the stored value, which this
                        // result replaces.
                        val totalPerIds = mutableSetOf<Long>()
                        resultData.forEach {
                            if (it.type == ChildrenType.TYPE_PER.type) {
                                it.id?.let { id ->
                                    totalPerIds.add(id.toLong())
                                }
                            } else if (it.type == ChildrenType.TYPE_DEP.type) {
                                val perIds = depMap[it.id.toString()]
                                perIds?.let {
                                    totalPerIds.addAll(it)
                                }
                            }
                        }
                        // This path always writes both fields, even when no ids were found.
                        item.itemData.value = GsonUtils.toJson(totalPerIds.map { it.toString() })
                        item.itemData.showUiValue = GsonUtils.toJson(resultData)

                        // The returned selection replaces the current chips instead of adding to
                        // them.
                        selectPersonalItemAdapter.data.clear()
                        selectPersonalItemAdapter.addData(resultData)
                        selectPersonalItemAdapter.notifyDataSetChanged()
                    }
                }
        }
    }

    //部门 id 对应的人员 id 列表
    var depMap  = hashMapOf<String, MutableList<Long>>()
}
