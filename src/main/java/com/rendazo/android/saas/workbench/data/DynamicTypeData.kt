package com.rendazo.android.saas.workbench.data

/**
 * Description: 编辑动态 筛选分组
 *
 * groupId                  : 类型:integer(int32)
 * groupKey                 : 分组key(其他客户/动态分类)  例如ownerType/dynamicTypeList    类型:string
 * groupName                : 分组名称(其他客户/动态分类)    类型:string
 */
data class DynamicTypeData(
    val filterList: List<DynamicTypeEntity>,
    val groupId: Int,
    val groupName: String,
    val groupKey: String
) {
    companion object {
        /**
         * Each value matches a server groupKey, such as dynamicTypeList, to tell the filter groups
         * apart.
         */
        enum class DynamicKeyValue(val value: String) {
            TYPE_OWNER("ownerType"),
            TYPE_DYNAMIC("dynamicTypeList"),
        }
    }
}
