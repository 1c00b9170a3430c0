/*
 * Models one field of a collection form module. It holds the field's definition (key, label, type,
 * input limits, required flag, conditions, formulas, standard) and the user's current value. Its
 * @Transient fields hold runtime-only state such as the owning group, bound views, location and
 * task context. The nested enums supply the string and integer codes that the definition fields
 * are matched against. The companion holds shared keys and defaults. Only limit, value, isShow and
 * the transient fields are var, so they are the only ones that can change after construction.
 */
package com.rendazo.android.saas.collect.data

import android.view.View
import android.view.ViewGroup
import com.amap.api.services.core.PoiItem
import com.rendazo.android.saas.base.data.BusinessInspectionTransData

/**
 * Because this is a data class, equals, hashCode, toString and copy cover every constructor
 * property, including the transient group and view references, so two items with the same
 * definition but different views are not equal.
 */
data class CollectModuleContentData(
    val remark: String?,
    val dataKey: String?,
    val dataText: String?,
    val dataType: String?,
    val unit: String?,
    val hint: String?,
    var limit: Int?,
    val inputType: String?,
    val maxLength: Int?,
    val isEdit: Boolean?,
    val require: Boolean?,
    val requireTips: String?,
    val help: CollectModuleTipsData?,
    val conditionList: List<CollectModuleKeyValueData>?,
    val standard: CollectModuleContentStandardData?,
    var value: String?,
    // 是否需要计算 0:不需要 1:需要
    val calEnabled: Int,
    val bigData: Boolean?,
    val ownFormula: Map<String, String>?,
    val variableFormula: Map<String, String>?,
    val isLocalPhotoUpload: Boolean?,
    var isShow: Boolean? = true,//显示隐藏
    val subCodeMap: Map<String, List<String>>? = null,//子选项id
    // 以下变量不用解析JsonObject
    @Transient var group: CollectModuleGroupContentData,// 所属组
    @Transient var location: PoiItem?,// 记录地址定位信息
    @Transient var attachedView: View?,//视图
    @Transient var lineView: View?,//视图
    @Transient var attachedViewGroup: ViewGroup?,//视图
    @Transient var upLoadStatusMsg: String?,// 上传视频状态
    @Transient var brandType: Int?,//默认模板类型0 ，1客流模板
    @Transient var id: Int?,//排序使用
    @Transient var isAntiCheatFlag: Boolean ,// 是否作弊打标
    @Transient var mTemplateType: Int?,// 主模板是否是餐饮补录模板
    @Transient var mCollectSourceId: Int?,// 采集来源id
    @Transient var mCollectEditBusinessType: Int?,// 采集业务类
    @Transient var mInspectionTransData: BusinessInspectionTransData?,// 探店任务通讯录
    @Transient var mBigDataValue: String?,
    @Transient var collectionTemplateId: Int?,// 本地草稿箱使用
) {
    // Shared constants; the three DayRangeKey strings are key names for a day-range entry's
    // display text, start date and end date.
    companion object {
        const val NetImage = "NetImage"
        const val INPUT_DEFAULT_MAX_LENGTH = 5
        const val DayRangeKeyDisplayText = "displayText"
        const val DayRangeKeyStartDate = "startDate"
        const val DayRangeKeyEndDate = "endDate"
        const val RANGE_YEAR_NUMBER = 100
    }

    // Each entry's value can differ from its name (Attachment is "attach", MultipleTile is
    // "multiple_tile"), so matching a dataType string must compare against value, not name.
    enum class Type(val value: String) {
        Location("location"),//地址
        LocationProvince("location_province"),// 地址 (省 市 区 街道)
        Input("input"),//文本输入
        InputInterval("input_interval"),// 多参响应
        Single("single"),//单选
        Multiple("multiple"),//多选
        Image("image"),//图片
        Video("video"),//视频
        Attachment("attach"),//附件上传
        Remark("remark"),//备注
        DayRange("dayRange"),// 日期选择template
        TextArea("textarea"),// 多行文本
        TextGroup("textGroup"),//多行文本组
        Tree("tree"),// 数仓id树
        MultipleTile("multiple_tile"), //矩阵多选
    }

    enum class InputType(val value: String) {
        Text("text"),//文本
        Number("number"),//数字
        Phone("phone"),//电话
        TextPassword("textPassword"),// 密码
        Float("float"),// 数字 2位小数点
        Amount("amount"),
    }

    enum class TreeType(val value: String) {
        Industry("industry"),// 行业树
        RegionSingle("region_single"),// 地址树
    }

    enum class DayRangeType(val value: String) {
        Range("range"),//区间
        TimeRange("timeRange"),//时间区间
        Year("year"),// 年份
        Date("date"),// 日期
        DataTime("datetime"),//日期时间
    }

    enum class SingleType(val value: String) {
        Text("text"),//文本
        Number("number"),//数字
        Brand("brand"),//品牌
        Collect("collect")//采集
    }

    // Mirrors calEnabled's integer codes; compare against type, because ordinal only happens to
    // match these two entries.
    enum class CalEnabledType(val type: Int) {
        NO(0),
        YEAH(1)
    }
}
