/*
 * Describes one row of the buriedPointData table: a recorded user action with its menu, page,
 * module and button ids, business fields, extra parameters, action name and trigger time.
 */
package com.rendazo.android.saas.database.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "buriedPointData"
)
data class BuriedPointData(
    @PrimaryKey(autoGenerate = true)
    val id: Int? = null,
    @ColumnInfo(name = "appId")
    val appId: Int? = 1,//固定为1
    @ColumnInfo(name = "menuId")
    val menuId: String?,//一级菜单id
    @ColumnInfo(name = "pageId")
    val pageId: String?,//二级菜单id
    @ColumnInfo(name = "moduleId")
    val moduleId: String?,//功能模块id
    @ColumnInfo(name = "buttonId")
    val buttonId: String?,//按钮id
    @ColumnInfo(name = "businessType")
    val businessType: String?,//机构纬度value
    @ColumnInfo(name = "businessId")
    val businessId: String?,//机构id
    @ColumnInfo(name = "extendParams")
    val extendParams: String?,//扩展纬度
    @ColumnInfo(name = "actionName")
    val actionName: String?,//操作类型
    @ColumnInfo(name = "triggerTime")
    val triggerTime: Long?,//触发时间
)
