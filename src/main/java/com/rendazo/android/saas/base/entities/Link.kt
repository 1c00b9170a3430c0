package com.rendazo.android.saas.base.entities

/**
 * description:服务端下发的跳转描述，由LinkUtils.go解析
 * type: 5 原生页面, 6 H5页面 (见LinkUtils.DESTINATION_*)；url: 页面路径；id/params/ext/title: 透传给目标页面
 */
data class Link(
    var type: Int? = null,
    var url: String? = null,
    var id: String? = null,
    var params: String? = null,
    var ext: String? = null,
    var title: String? = null,
    var templateId: Int = 0
)
