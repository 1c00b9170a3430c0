/*
 * Tests list entries against a picker selection held since construction; a null or empty
 * selection, or an entry without media, never matches.
 */
package com.rendazo.android.saas.common.ui.module.approve

import com.luck.picture.lib.entity.LocalMedia
import com.rendazo.android.saas.common.data.ApproveEntity

/**
 * @Description: 增加媒体库中文件的过滤
 *
 */
class ResultFilterPredicate(
    private val result: ArrayList<LocalMedia>?
) : (ApproveEntity) -> Boolean {
    override fun invoke(it: ApproveEntity): Boolean {
        // 条目的媒体文件已不在选择结果中时返回 true
        return if (!result.isNullOrEmpty() && it.itemData?.localMedia != null) {
            // Membership depends on how LocalMedia defines equality.
            !result.contains(it.itemData?.localMedia)
        } else {
            false
        }
    }

}
