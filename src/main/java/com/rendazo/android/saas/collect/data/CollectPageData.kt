/*
 * Describes one collect page: its title, type codes, buttons, module list, formula field mapping
 * and linked ids. getOperationMap turns formulaFieldMap into OperationCustomData values under the
 * same keys.
 */
package com.rendazo.android.saas.collect.data

import com.rendazo.android.saas.base.data.BusinessInspectionTransData

data class CollectPageData(
    val pageTitle: String?,
    val brandType: Int?,
    val collectSubType: Int?,
    var id: Int?,
    var bigDataTaskId: Long?,
    val buttonList: List<com.rendazo.android.saas.collect.data.ButtonData>?,
    val itemConfigRespList: MutableList<com.rendazo.android.saas.collect.data.CollectModuleData>?,
    //参数映射关系
    val formulaFieldMap: Map<String, String>?,
    var createTime:String,
    //商圈
    var customerBindDemandId: Int?,//客户绑定的需求id
    var bunkBindContractId: Int?,//商圈绑定的合同id
    var mCollectSourceId: Int?,  //来源id
    var mAssociatedBunkId: Int?,//关联的商圈id
    var mCollectionTemplateId: String,
    var mCollectType: String,
    var templateType: Int?,//收数类型
    var stageType: Int?,
    var inspectionTransData: BusinessInspectionTransData?
) {

    companion object {

        /**
         * Each constant carries an integer in value, and the numbers are not contiguous; nothing
         * here maps an Int back to a constant.
         */
        enum class CollectType(val value: Int) {
            TYPE_BUNK(3),
            TYPE_SHOP(4),
            TYPE_GATHER(5),
            TYPE_BASICS(6),
            TYPE_CUSTOMER(8),
            TYPE_CLUE(9),
            TYPE_CONTRACT(11);
        }

        /**
         * Follows the same pattern as CollectType, but some names carry different numbers:
         * TYPE_BUNK is 3 there and 1 here.
         */
        enum class TemplateType(val value: Int) {
            TYPE_BUNK(1),
            TYPE_COMPETE_SHOP(2),
            TYPE_SYNERGY_SHOP(3),
            TYPE_DIRECT_SHOP(4),
            TYPE_DIRECT_GATHER(5),
            TYPE_BASAL_DISC(6),
            TYPE_ALLIANCE(8),
            TYPE_CLUE(9),
            TYPE_CONTRACT(11),//sop 合同
            TYPE_INSPECTION(12),//sop 巡检记录
            TYPE_DEMAND(17);
        }
    }

    //公式map
    fun getOperationMap(): Map<String, OperationCustomData> {
        // Both null and empty give a new empty map, so callers never receive null.
        if (formulaFieldMap.isNullOrEmpty()) {
            return mutableMapOf()
        }
        val map = mutableMapOf<String, OperationCustomData>()
        // formulaFieldMap is a val, so the check above smart-casts it to non-null; for example
        // {"k1": "v1"} becomes {"k1": OperationCustomData("v1")}.
        this.formulaFieldMap.forEach { (key, value) ->
            val data = OperationCustomData(value)
            map[key] = data
        }
        // A new map is built on each call and keeps the source map's iteration order.
        return map
    }

}
