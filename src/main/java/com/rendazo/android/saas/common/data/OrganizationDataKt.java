package com.rendazo.android.saas.common.data;

import com.rendazo.android.saas.base.utils.BasePageTracker;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class OrganizationDataKt {

/**
 * Keyed by ChildrenType.getType(); all three types have an entry.
 */
@NotNull
private static final Map<Integer, BasePageTracker.PageData> mMapChildrenTypeTrack = MapsKt.mutableMapOf(TuplesKt.to(ChildrenType.TYPE_PER.getType(), new BasePageTracker.PageData("D_GG", "S_XZTS")),
        TuplesKt.to(ChildrenType.TYPE_DEP.getType(), new BasePageTracker.PageData("D_GG", "S_XZBM")),
        TuplesKt.to(ChildrenType.TYPE_ROLE.getType(), new BasePageTracker.PageData("D_GG", "S_XZJS")));

/**
 * TYPE_ROLE (2) has no entry here, so get(2) returns null.
 */
@NotNull
private static final Map<Integer, BasePageTracker.PageData> mMapOrganiTypeTrack = MapsKt.mutableMapOf(TuplesKt.to(ChildrenType.TYPE_PER.getType(), new BasePageTracker.PageData("D_GG", "S_TSZZJG")),
        TuplesKt.to(ChildrenType.TYPE_DEP.getType(), new BasePageTracker.PageData("D_GG", "S_BMZZJG")));

/**
 * Both getters return the shared mutable maps, so a caller's change affects every reader.
 */
@NotNull
public static final Map<Integer, BasePageTracker.PageData> getMMapChildrenTypeTrack() {
    return mMapChildrenTypeTrack;
}

@NotNull
public static final Map<Integer, BasePageTracker.PageData> getMMapOrganiTypeTrack() {
    return mMapOrganiTypeTrack;
}
}
