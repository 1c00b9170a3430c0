/*
 * Walks a page's item configs, then each item's rows, then each row's content entries, in nested
 * order, skipping any list that is null.
 */
package com.rendazo.android.saas.collect.model.dispose

import com.rendazo.android.saas.collect.data.CollectPageData

internal object DataSourceDispose {

    //遍历页面中的所有内容数据
    fun doDisposeData(pageData: CollectPageData) {
        pageData.itemConfigRespList?.forEachIndexed { _, item ->
            item.headAndContents?.forEachIndexed { _, rowItem ->
                rowItem.contentRespList?.forEachIndexed { _, data ->
                }
            }
        }
    }
}
