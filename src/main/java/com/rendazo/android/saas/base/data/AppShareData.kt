/*
 * Describes one share channel and what it shares, either a web page (url, title, description) or a
 * mini program (cover, type, id, path, thumbnail), and doubles as a selectable list option.
 */
package com.rendazo.android.saas.base.data

import com.rendazo.android.saas.base.ui.listener.SelectableOption

data class AppShareData(
    val shareChannel: Int? = null,
    val channelValue: String? = null,
    val shareType: Int? = null,
    // 网页链接地址
    val webpageUrl: String? = null,
    // 网页链接地址，标题
    val title: String? = null,
    // 网页链接地址，描述
    val description: String? = null,
    // 小程序封面
    var coverImg: String? = null,
    // 小程序：跳转到小程序类型
    var miniprogramType: Int? = null,
    // 小程序：小程序原始ID
    var userName: String? = null,
    // 小程序：小程序页面路径
    var path: String? = null,
    // 小程序缩略图
    var thumbData: String? = null,
    var isCustomView: Boolean? = false,
    var bizId: Long? = null,
    var bizType: Int? = null,
    // 自定义参数
    var customParams: String? = null,
    var isSelect: Boolean = false, // UI选中状态
) : SelectableOption {
    override fun getDisplayText(): String
        {
            // A null channelValue shows as an empty string.
            return channelValue.orEmpty()
        }

    override fun isCheckedOption(): Boolean {
        return isSelect
    }

    /**
     * Selection state lives in the mutable isSelect field, which isCheckedOption reads back.
     */
    override fun setCheckedOption(isChecked: Boolean) {
        isSelect = isChecked
    }
}
