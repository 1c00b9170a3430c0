/*
 * Builds static lookup tables that map business status codes to display colours, and in two tables
 * to drawable resource ids. Each table is a Kotlin mutable map that keeps insertion order. It is
 * keyed by the code from the matching enum's getValue or getStatus, or by a string code for gather
 * types, and is filled once when the class loads. Each getter returns the same map instance, so a
 * caller that changes it changes it for all callers. A code with no entry makes get return null,
 * so callers must handle a miss.
 */
package com.rendazo.android.saas.base.data;

import com.rendazo.android.saas.base.R;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

/**
 * description:颜色状态数据集合
 */
public final class BaseColorsDataKt {

    //地图任务的状态数据统一
    @NotNull
    private static final Map<Integer, MapStatusColorData> mMapBusinessTaskColors =MapsKt.mutableMapOf(
            TuplesKt.to(MapBusinessTaskType.TYPE_TASK_UN_PRINTED.getValue(), new MapStatusColorData(0xffff7c89,0xffffeaec)),
            TuplesKt.to(MapBusinessTaskType.TYPE_TASK_UN_DERWAY.getValue(), new MapStatusColorData(0xff7e92ff,0xffeaedff)),
            TuplesKt.to(MapBusinessTaskType.TYPE_TASK_COMPLETED.getValue(), new MapStatusColorData(0xff22bbf6,0xffdbf4fd))
    );

    /**
     * Three task entries keyed by MapBusinessTaskType codes, each a MapStatusColorData of two ARGB
     * ints. A code outside these three returns null.
     */
    @NotNull
    public static final Map<Integer, MapStatusColorData> getMMapBusinessTaskColors() {
        return mMapBusinessTaskColors;
    }
    //底册基础点的状态数据统一
    @NotNull
    private static final Map<Integer, MapStatusColorData> mMapBusinessBasalColors = MapsKt.mutableMapOf(
            TuplesKt.to(MapBusinessBasalDisc.TYPE_BASAL_ABORTED.getValue(), new MapStatusColorData(0xffffa83f,0xfffff1dc)),
            TuplesKt.to(MapBusinessBasalDisc.TYPE_BASAL_COLLECT.getValue(), new MapStatusColorData(0xffffa83f,0xfffff1dc))
    );
    /**
     * Both base-point codes, 0 and 1, map to the identical colour pair, so ignored and collected
     * points get the same colours despite their different codes.
     */
    @NotNull
    public static final Map<Integer, MapStatusColorData> getMMapBusinessBasalColors() {
        return mMapBusinessBasalColors;
    }
    //地图 bunk 图标及点位颜色数据
     @NotNull
     private static final Map<Integer, MapStatusColorData> mMapBusinessBunkTColors = MapsKt.mutableMapOf(
             TuplesKt.to(MapBusinessBunkType.TYPE_BUNK_ABORTED.getValue(), new MapStatusColorData(0xffffa83f,0xfffff1dc)),
             TuplesKt.to(MapBusinessBunkType.TYPE_BUNK_COLLECT.getValue(), new MapStatusColorData(0xffffa83f,0xfffff1dc)),
             TuplesKt.to(MapBusinessBunkType.TYPE_BUNK_INTENTION.getValue(), new MapStatusColorData(0xff0ec973, 0xffdbf7ea)),
             TuplesKt.to(MapBusinessBunkType.TYPE_BUNK_SIGN_UP.getValue(), new MapStatusColorData(0xff8972ff, 0xffeeeaff)),
             TuplesKt.to(MapBusinessBunkType.TYPE_BUNK_PREPARED.getValue(), new MapStatusColorData(0xffff7024, 0xffffeade)),
             TuplesKt.to(MapBusinessBunkType.TYPE_BUNK_STORAGE.getValue(), new MapStatusColorData(0xff3bd6a7, 0xffdcfcf3)),
             TuplesKt.to(MapBusinessBunkType.TYPE_BUNK_CONTRACT.getValue(), new MapStatusColorData(0xff4791f4, 0xffe1edfd))
     );
    /**
     * Covers all seven MapBusinessBunkType codes. The codes jump from 2 to 7 and then 11 to 13, so
     * lookups must use the code, not a position. Ignored and collected share one pair.
     */
    @NotNull
    public static final Map<Integer, MapStatusColorData> getMMapBusinessBunkTColors() {
        return mMapBusinessBunkTColors;
    }
    //地图 shop 图标及点位颜色数据
    @NotNull
    private static final Map<Integer, MapStatusColorData> mMapBusinessShopColors = MapsKt.mutableMapOf(
         TuplesKt.to(MapBusinessShopType.TYPE_SHOP_SIGN_UP.getValue(), new MapStatusColorData(0xff4791f4, 0xffe1edfd)),
         TuplesKt.to(MapBusinessShopType.TYPE_SHOP_CONSTRUCTION.getValue(), new MapStatusColorData(0xffffa83f, 0xfffff1dc)),
         TuplesKt.to(MapBusinessShopType.TYPE_SHOP_BUSINESS.getValue(), new MapStatusColorData(0xff2db44d, 0xffe3fae9)),
         TuplesKt.to(MapBusinessShopType.TYPE_SHOP_STOP.getValue(), new MapStatusColorData(0xff999999, 0xffeeeeee))
    );
    /**
     * Four shop entries keyed by MapBusinessShopType codes. The TYPE_SHOP_CONSTRUCTION pair is the
     * same one used for ignored and collected bunks and base points.
     */
    @NotNull
    public static final Map<Integer, MapStatusColorData> getMMapBusinessShopColors() {
        return mMapBusinessShopColors;
    }
    //地图 gather  图标及点位颜色数据
    @NotNull
    private static final Map<Integer, MapStatusColorData> mMapBusinessGatherTColors = MapsKt.mutableMapOf(
            TuplesKt.to(MapBusinessGatherType.TYPE_GATHER_UPTOWN.getValue(), new MapStatusColorData(0xffff4c4b, 0x29ff4c4b))
    );
    /**
     * Only code 0 is mapped. Its second int has alpha byte 0x29 instead of 0xff, making it the one
     * partly transparent value among the map-point tables.
     */
    @NotNull
    public static final Map<Integer, MapStatusColorData> getMMapBusinessGatherTColors() {
        return mMapBusinessGatherTColors;
    }
    //审批流程结果统一的颜色
    @NotNull
    private static final Map<Integer, MapStatusColorData> mMapApproveColors = MapsKt.mutableMapOf(
            TuplesKt.to(ApproveType.PENDING_TYPE.getValue(),new MapStatusColorData(0xffffa83f,0xfffff1dc)),
            TuplesKt.to(ApproveType.APPROVE_ING_TYPE.getValue(),new MapStatusColorData(0xff0ec973,0xffdbf7ea)),
            TuplesKt.to(ApproveType.APPROVE_ED_TYPE.getValue(),new MapStatusColorData(0xff4791f4,0xffe1edfd)),
            TuplesKt.to(ApproveType.APPROVE_DISMISS_TYPE.getValue(),new MapStatusColorData(0xffff7024,0xffffeade)),
            TuplesKt.to(ApproveType.APPROVE_WITHDRAW_TYPE.getValue(),new MapStatusColorData(0xff5f6165,0xfff7f8fa)),
            TuplesKt.to(ApproveType.APPROVE_HAND_OVER_TYPE.getValue(),new MapStatusColorData(0xffffb347,0xfffff7ec))
    );

    /**
     * Covers all six ApproveType codes, including the gapped 10 and 30, so every ApproveType value
     * resolves to a colour pair.
     */
    @NotNull
    public static final Map<Integer, MapStatusColorData> getMMapApproveColors() {
        return mMapApproveColors;
    }
    //变更状态 types
    @NotNull
    private static final Map<Integer, MapStatusColorData> mMapChangeAuditColors =MapsKt.mutableMapOf(
            TuplesKt.to(ChangeAuditStatus.NOT_PROMOTED.getValue(),new MapStatusColorData(0xffff843f,0xfffff2eb)),
            TuplesKt.to(ChangeAuditStatus.APPROVE_ING_TYPE.getValue(),new MapStatusColorData(0xffff843f,0xfffff2eb)),
            TuplesKt.to(ChangeAuditStatus.APPROVE_DISMISS_TYPE.getValue(),new MapStatusColorData(0xfffc4a3f,0xfffeeceb))
    );
    /**
     * Holds codes 0, 1 and 3. Not-submitted and under-review share one pair; code 2 has no entry,
     * so get(2) returns null.
     */
    @NotNull
    public static final Map<Integer, MapStatusColorData> getMMapChangeAuditColors() {
        return mMapChangeAuditColors;
    }



    //审批状态类型
    @NotNull
    private static final Map<Integer, MapStatusColorIconData> mBusinessAuditStatusColors =MapsKt.mutableMapOf(
            TuplesKt.to(AuditStatusType.TYPE_PEND.getValue(),new MapStatusColorIconData(0xff6e87af, R.drawable.lib_base_business_audit_status_pend_icon)),
            TuplesKt.to(AuditStatusType.TYPE_AUDIT.getValue(),new MapStatusColorIconData(0xffff843f, R.drawable.lib_base_business_audit_status_audit_icon)),
            TuplesKt.to(AuditStatusType.TYPE_AUDIT_PASS.getValue(),new MapStatusColorIconData(0xff00cba1, R.drawable.lib_base_business_audit_status_pass_icon)),
            TuplesKt.to(AuditStatusType.TYPE_AUDIT_REJECT.getValue(),new MapStatusColorIconData(0xfffc4a3f, R.drawable.lib_base_business_audit_status_reject_icon))
    );
    /**
     * Pairs each AuditStatusType code, 0 to 3, with a MapStatusColorIconData of one ARGB int and
     * one drawable resource id, so one lookup yields both colour and icon.
     */
    @NotNull
    public static final Map<Integer, MapStatusColorIconData> getMBusinessAuditStatusColors() {
        return mBusinessAuditStatusColors;
    }
    //业务蓝 头部背景color
    @NotNull
    private static final Map<Integer, MapStatusColorData> mBusinessAuditStatusColor =MapsKt.mutableMapOf(
            TuplesKt.to(ApproveType.PENDING_TYPE.getValue(),new MapStatusColorData(0xffffffff,0x1a6e87af)),
            TuplesKt.to(ApproveType.APPROVE_ING_TYPE.getValue(),new MapStatusColorData(0xffffffff,0xffffb347)),
            TuplesKt.to(ApproveType.APPROVE_ED_TYPE.getValue(),new MapStatusColorData(0xffffffff,0xff2db44d)),
            TuplesKt.to(ApproveType.APPROVE_DISMISS_TYPE.getValue(),new MapStatusColorData(0xffffffff,0xffff7024))
    );
    /**
     * Keyed by ApproveType, but only codes 0 to 3: withdrawn (10) and handed-over (30) return
     * null. Each entry has 0xffffffff as its first int and differs only in the second.
     */
    @NotNull
    public static final Map<Integer, MapStatusColorData> getMBusinessAuditStatusColor() {
        return mBusinessAuditStatusColor;
    }
    //审核状态图标状态数据
    @NotNull
    private static final Map<Integer, Integer> mBusinessAuditStatusDrawable = MapsKt.mutableMapOf(
            TuplesKt.to(ApproveType.APPROVE_ING_TYPE.getValue(), R.drawable.lib_base_examine_in_icon),
            TuplesKt.to(ApproveType.APPROVE_ED_TYPE.getValue(), R.drawable.lib_base_examine_pass_icon),
            TuplesKt.to(ApproveType.APPROVE_DISMISS_TYPE.getValue(), R.drawable.lib_base_examine_turn_down_icon)
    );
    /**
     * Maps approval codes directly to drawable resource ids for codes 1, 2 and 3 only. A pending
     * item, code 0, gets null, which the caller must handle.
     */
    @NotNull
    public static final Map<Integer, Integer> getMBusinessAuditStatusDrawable() {
        return mBusinessAuditStatusDrawable;
    }
    //门店类型 自营 竞争 协同
    @NotNull
    private static final Map<Integer, MapStatusColorData> mStoreTypeColors = MapsKt.mutableMapOf(
            TuplesKt.to(StoreStatusType.TYPE_SELF.getValue(), new MapStatusColorData(0xffffffff,0x1a6e87af)),
            TuplesKt.to(StoreStatusType.TYPE_CONTEND.getValue(), new MapStatusColorData(0xffff5900, 0xffffdecc)),
            TuplesKt.to(StoreStatusType.TYPE_SYNERGY.getValue(), new MapStatusColorData(0xff3bd6a7, 0xffd8f7ed))
    );
    /**
     * Three entries keyed by StoreStatusType codes. The TYPE_SELF pair is the same as the pending
     * entry in the header colour table above.
     */
    @NotNull
    public static final Map<Integer, MapStatusColorData> getMStoreTypeColors() {
        return mStoreTypeColors;
    }
    //集客点对应的类型：小区;办公楼;商场;学校;医院;酒店;影院;KTV
    @NotNull
    private static final Map<String, MapStatusColorData> mGatherTypeColors = MapsKt.mutableMapOf(
            TuplesKt.to(GatherPointType.TYPE_HOUSE.getValue(), new MapStatusColorData(0xff42cb1c, 0xff42cb1c)),
            TuplesKt.to(GatherPointType.TYPE_OFFICES.getValue(), new MapStatusColorData(0xff007eff, 0xff007eff)),
            TuplesKt.to(GatherPointType.TYPE_SHOPPING.getValue(), new MapStatusColorData(0xffff7495, 0xffff7495)),
            TuplesKt.to(GatherPointType.TYPE_SCHOOL.getValue(), new MapStatusColorData(0xffffb347, 0xffffb347)),
            TuplesKt.to(GatherPointType.TYPE_HOSPITAL.getValue(), new MapStatusColorData(0xffff5959, 0xffff5959)),
            TuplesKt.to(GatherPointType.TYPE_HOTEL.getValue(), new MapStatusColorData(0xff1dbdfa, 0xff1dbdfa)),
            TuplesKt.to(GatherPointType.TYPE_CINEMA.getValue(), new MapStatusColorData(0xff727be7, 0xff727be7)),
            TuplesKt.to(GatherPointType.TYPE_KTV.getValue(), new MapStatusColorData(0xffb658ff, 0xffb658ff))
    );
    /**
     * The only table keyed by String, so a lookup must pass the exact GatherPointType code. Both
     * ints in every pair are equal, so one colour fills both slots of MapStatusColorData.
     */
    @NotNull
    public static final Map<String, MapStatusColorData> getMGatherTypeColors() {
        return mGatherTypeColors;
    }
    //底层合同状态数据；
    @NotNull
    private static final Map<Integer, MapStatusColorData> mContractStatusColors = MapsKt.mutableMapOf(
            TuplesKt.to(ContractStatus.ON.getStatus(),new MapStatusColorData(0xffff843f, 0xfffff2eb)),
            TuplesKt.to(ContractStatus.DONE.getStatus(),new MapStatusColorData(0xff00cba1, 0xffe5f9f5)),
            TuplesKt.to(ContractStatus.TURN_DOWN.getStatus(),new MapStatusColorData(0xfffc4a3f, 0xfffeeceb))
    );
    /**
     * Entries exist for ContractStatus ON, DONE and TURN_DOWN only. NOT, code 0, is absent, so
     * get(0) returns null.
     */
    @NotNull
    public static final Map<Integer, MapStatusColorData> getMContractStatusColors() {
        return mContractStatusColors;
    }

    //底层流量分析状态数据；
    @NotNull
    private static final Map<Integer, MapStatusColorData> mFlowAnalyseStatusColors = MapsKt.mutableMapOf(
            TuplesKt.to(FlowAnalyseStatus.NOT.getStatus(),new MapStatusColorData(0xfffc4a3f, 0xfffedbd9)),
            TuplesKt.to(FlowAnalyseStatus.ON.getStatus(),new MapStatusColorData(0xffff843f, 0xffffe6d9)),
            TuplesKt.to(FlowAnalyseStatus.DONE.getStatus(),new MapStatusColorData(0xff00cba1, 0xffccf5ec)),
            TuplesKt.to(FlowAnalyseStatus.FAIL.getStatus(),new MapStatusColorData(0xfffc4a3f, 0xfffeeceb))
    );
    /**
     * Covers every FlowAnalyseStatus code, 1 to 4. NOT and FAIL share the same first int but
     * differ in the second.
     */
    @NotNull
    public static final Map<Integer, MapStatusColorData> getMFlowAnalyseStatusColors() {
        return mFlowAnalyseStatusColors;
    }

    //业务需求（不区分城市需求）
    @NotNull
    private static final Map<Integer, MapStatusColorData> mDemandStatusColors = MapsKt.mutableMapOf(
            TuplesKt.to(DemandStatus.UNDER_WAY.getStatus(),new MapStatusColorData(0xff347fff, 0xfff5f8ff)),
            TuplesKt.to(DemandStatus.FINISH.getStatus(),new MapStatusColorData(0xff00cba1, 0xfff1fcfa))
    );
    /**
     * Codes 1 and 2 are every DemandStatus value, so any demand status resolves to a pair.
     */
    @NotNull
    public static final Map<Integer, MapStatusColorData> getMDemandStatusColors() {
        return mDemandStatusColors;
    }

}
