package com.rendazo.android.saas.common.data;

import com.rendazo.android.saas.base.utils.BasePageTracker;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class ApproveEntityKt {

/**
 * Keyed by BusinessType.getValue(), not by the enum. TYPE_INVITE_RECORD (10) has no entry, so
 * get(10) returns null.
 */
@NotNull
private static final Map<Integer, BasePageTracker.PageData> mBusinessTrackMap = MapsKt.mutableMapOf(
        TuplesKt.to(BusinessType.TYPE_FOLLOW_UP_RECORDS.getValue(), new BasePageTracker.PageData("D_GG", "S_XGJ")),
        TuplesKt.to(BusinessType.TYPE_APPROVE.getValue(), new BasePageTracker.PageData("D_SY", "S_QRTG")),
        TuplesKt.to(BusinessType.TYPE_SCHEDULE.getValue(), new BasePageTracker.PageData("D_YW", "S_CJJDXZ")),
        TuplesKt.to(BusinessType.TYPE_COMMENT.getValue(), new BasePageTracker.PageData("D_GG", "S_XPL")),
        TuplesKt.to(BusinessType.TYPE_CLOCK_IN.getValue(), new BasePageTracker.PageData("D_YW", "S_SYXJDK")),
        TuplesKt.to(BusinessType.TYPE_COM_RECORD.getValue(), new BasePageTracker.PageData("D_YW", "S_TJGTJL")),
        TuplesKt.to(BusinessType.TYPE_APPROVE_COMMENT.getValue(), new BasePageTracker.PageData("D_GG", "S_SPXPL")),
        TuplesKt.to(BusinessType.TYPE_APPROVE_CARE.getValue(), new BasePageTracker.PageData("D_SY", "S_ZJ")));

/**
 * Keyed by StoreType.getType(), holding StoreType.getValue(). Only three store kinds are present;
 * other keys return null.
 */
@NotNull
private static final Map<Integer, String> mStoreTypeMap = MapsKt.mutableMapOf(TuplesKt.to(StoreType.Store_SELF.getType(), StoreType.Store_SELF.getValue()),
        TuplesKt.to(StoreType.Store_CONTEND.getType(), StoreType.Store_CONTEND.getValue()),
        TuplesKt.to(StoreType.Store_SYNERGY.getType(), StoreType.Store_SYNERGY.getValue()));

/**
 * Returns the shared mutable map itself, so a change made by one caller is seen by every other
 * caller.
 */
@NotNull
public static final Map<Integer, BasePageTracker.PageData> getMBusinessTrackMap() {
    return mBusinessTrackMap;
}

@NotNull
public static final Map<Integer, String> getMStoreTypeMap() {
    return mStoreTypeMap;
}
}
