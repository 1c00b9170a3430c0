/*
 * Carries one audit record returned as a response. Its fields are immutable, set once through the
 * constructor and read through getters. Every field is nullable, so absent values stay null rather
 * than taking a default.
 */
package com.rendazo.android.saas.business.data;

import org.jetbrains.annotations.Nullable;

/**
 * @Description 审核记录
 */
public final class ShopAuditRecordResp {
    @Nullable
    private final String approvalComments;
    /**
     * Boxed Integer, so a missing status is null rather than 0; auditStatusName is kept
     * separately, and nothing here checks that the two agree.
     */
    @Nullable
    private final Integer auditStatus;
    @Nullable
    private final String auditStatusName;
    /**
     * Kept as the raw string; this class does no parsing or time zone handling.
     */
    @Nullable
    private final String auditTime;
    @Nullable
    private final String body;
    @Nullable
    private final String remark;

    /**
     * Arguments come in the same order as the fields are declared. Five of the six parameters are
     * Strings, so swapping two of them still compiles.
     */
    public ShopAuditRecordResp(@Nullable String approvalComments, @Nullable Integer auditStatus,
                               @Nullable String auditStatusName, @Nullable String auditTime,
                               @Nullable String body, @Nullable String remark) {
        this.approvalComments = approvalComments;
        this.auditStatus = auditStatus;
        this.auditStatusName = auditStatusName;
        this.auditTime = auditTime;
        this.body = body;
        this.remark = remark;
    }

    @Nullable
    public final String getApprovalComments() {
        return this.approvalComments;
    }

    @Nullable
    public final Integer getAuditStatus() {
        return this.auditStatus;
    }

    @Nullable
    public final String getAuditStatusName() {
        return this.auditStatusName;
    }

    @Nullable
    public final String getAuditTime() {
        return this.auditTime;
    }

    @Nullable
    public final String getBody() {
        return this.body;
    }

    @Nullable
    public final String getRemark() {
        return this.remark;
    }
}
