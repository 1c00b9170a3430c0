/*
 * Renders a person-or-department picker row: a wrapping flexbox of chosen entries, each removable,
 * plus a button that opens a selection page and takes back what was chosen there. Both paths,
 * removing an entry and returning from the page, recompute itemData.value as a JSON set of person
 * ids. Each department is expanded into its members through depMap, and the shown entries are
 * stored as JSON in itemData.sourceData. On bind, sourceData is parsed back to redisplay earlier
 * choices. depMap is filled only from the selection page's result, so a department whose members
 * were never returned contributes no ids.
 */
package com.rendazo.android.saas.common.ui.provider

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
import com.rendazo.android.saas.common.data.ScreenModuleChildDataType
import com.rendazo.android.saas.common.data.ScreenModuleMultiEntity
import com.xiaojinzi.component.forwardForResult
import com.xiaojinzi.component.impl.Router

/**
 * sourceType is passed unchanged to the selection page as an int extra.
 */
class PersonnelAdapter(private val sourceType: Int) :
    BaseItemProvider<ScreenModuleMultiEntity>() {
    override val itemViewType: Int get() {
        return ScreenModuleChildDataType.TYPE_PERSON.value
    }

    override val layoutId: Int get() {
        return R.layout.ui_item_screen_mudule_personnel_layout
    }

    /**
     * Registers the choose button's id for the provider's child-click handling; convert separately
     * sets a direct click listener on the same view.
     */
    init {
        addChildClickViewIds(R.id.choose_personal_tv)
    }

    /**
     * Maps a department id, as a string, to the person ids in that department. There is one map
     * per provider instance, so it is shared by every row this provider binds and keeps its
     * contents across binds.
     */
    internal var depMap = HashMap<String, MutableList<Long>>()

    fun getMSourceType(): Int {
        return sourceType
    }

    override fun convert(helper: BaseViewHolder, item: ScreenModuleMultiEntity) {
        helper.setText(R.id.title_tv, item.itemData.title)
        val recycleView = helper.getView<RecyclerView>(R.id.personal_recycle_view)
        val itemAdapter = PersonalItemAdapter()

        val manager = FlexboxLayoutManager(context)
        manager.flexDirection = FlexDirection.ROW
        manager.flexWrap = FlexWrap.WRAP
        manager.justifyContent = JustifyContent.FLEX_START
        recycleView.layoutManager = manager
        recycleView.adapter = itemAdapter
        itemAdapter.addChildClickViewIds(R.id.close_img)
        // After the tapped entry is removed, the id set is rebuilt from all remaining entries.
        // LinkedHashSet keeps first-seen order and drops duplicates, so a person listed alone and
        // also inside a listed department counts once.
        itemAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.close_img) {
                itemAdapter.data.removeAt(position)
                itemAdapter.notifyDataSetChanged()
                val idSet: MutableSet<Long> = LinkedHashSet()
                for (children in itemAdapter.data) {
                    if (children.type == ChildrenType.TYPE_PER.type) {
                        children.id?.let { idSet.add(it.toLong()) }
                    } else if (children.type == ChildrenType.TYPE_DEP.type) {
                        val list = depMap[children.id.toString()]
                        list?.let { idSet.addAll(it) }
                    }
                }
                // Example: entries person 7 and department "3" with depMap["3"] = [7, 9] give
                // value "[7,9]". An empty set nulls both fields even if entries remain, so entries
                // that yield no ids are not kept for redisplay.
                if (idSet.isNotEmpty()) {
                    item.itemData.value = GsonUtils.toJson(idSet)
                    item.itemData.sourceData = GsonUtils.toJson(itemAdapter.data)
                } else {
                    item.itemData.value = null
                    item.itemData.sourceData = null
                }
            }
        }
        // 回显
        val listData: ArrayList<Children> = ArrayList()
        // When sourceData is null or malformed, the parser or the !! throws and the catch leaves
        // the list empty.
        try {
            val resultList: java.util.ArrayList<Children>? =
                GsonUtils.fromJson<java.util.ArrayList<Children>>(
                    item.itemData.sourceData,
                    object : TypeToken<java.util.ArrayList<Children>>() {}.type
                )
            listData.addAll(resultList!!)
            itemAdapter.addData(listData)
            itemAdapter.notifyDataSetChanged()
        } catch (e: java.lang.Exception) {
            // 解析list出错
        }
        helper.getView<TextView>(R.id.choose_personal_tv)
            .setOnClickListener {
                // The request code is the current time in milliseconds truncated to Int.
                Router.with(ActivityUtils.getTopActivity())
                    .host(ModuleConfig.Common.Host.value)
                    .path(ModuleConfig.Common.SelectPersonnelPage.value)
                    .putInt(
                        ModuleConfig.Common.SourceType.value,
                        sourceType
                    )
                    .requestCode(System.currentTimeMillis().toInt())
                    .forwardForResult { activityResult ->
                        if (activityResult.resultCode == Activity.RESULT_OK) {
                            // The entries chosen on the page replace the shown list entirely
                            // further down.
                            val dataList = activityResult.data?.getParcelableArrayListExtra<Children>(
                                "SELECT_ORG_UI_DATA"
                            ) as ArrayList<Children>
                            // If the map extra is absent or is not a HashMap, the cast throws and
                            // depMap keeps its previous contents. Otherwise it is merged in: every
                            // person row shares depMap, and a department's members are the same
                            // whichever row asked.
                            try {
                                depMap.putAll(
                                    activityResult.data?.getSerializableExtra(
                                        "DEP_MAP_DATA"
                                    ) as HashMap<String, MutableList<Long>>
                                )
                            } catch (e: Exception) {

                            }
                            // Unlike the removal path, value is always set here, so an empty
                            // selection stores "[]" rather than null.
                            val idSet: MutableSet<Long> = LinkedHashSet()
                            for (children in dataList) {
                                if (children.type == ChildrenType.TYPE_PER.type) {
                                    children.id?.let { idSet.add(it.toLong()) }
                                } else if (children.type == ChildrenType.TYPE_DEP.type) {
                                    val list = depMap[children.id.toString()]
                                    list?.let { idSet.addAll(it) }
                                }
                            }
                            item.itemData.value = GsonUtils.toJson(idSet)
                            item.itemData.sourceData = GsonUtils.toJson(dataList)
                            itemAdapter.data.clear()
                            itemAdapter.addData(dataList)
                            itemAdapter.notifyDataSetChanged()
                        }
                    }
            }
    }
}
