/*
 * Maps four invitation stages to the codes 1 through 4, each code being ordinal() plus one;
 * TIME_CONFIRM has ordinal 2 and status 3.
 */
package com.rendazo.android.saas.workbench.data;

public enum InvitationsStatus {
    INVITATION_CONFIRM(1),
    INVITATION_AWAIT(2),
    TIME_CONFIRM(3),
    INVITATION_RECORD(4);
    private final int status;

    InvitationsStatus(int status) {
        this.status = status;
    }

    public final int getStatus() {
        return this.status;
    }
}
