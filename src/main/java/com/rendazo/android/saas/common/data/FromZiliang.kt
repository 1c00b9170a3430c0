/*
 * Converts a collect-package MultiLevelData tree into ZLMultiLevelData, recursively.
 */
package com.rendazo.android.saas.common.data

import com.rendazo.android.saas.collect.data.MultiLevelData

fun MultiLevelData.toZLMultiLevelData(): ZLMultiLevelData { //适配zl拓扑数据模型类
    // Each child is converted recursively, and null children stay null rather than becoming empty.
    val childrenList =
        this.children?.map { item -> item.toZLMultiLevelData() }?.toMutableList()
    return ZLMultiLevelData(code, name, childrenList)
}
