/*
 * Holds an item's id and link with a comment count that may be null.
 */
package com.rendazo.android.saas.workbench.data

import com.rendazo.android.saas.base.entities.Link

data class CommentNumRespData(
        /**
         * 评论数量
         */
        val commentNum: Int?,

        val id: Long,

        val link: Link,
)
